/*
 * Lets the user pick a device type from a fixed two-entry list and passes the chosen label to a
 * callback before closing. loadPartData makes no request: it builds the list locally and hands it
 * straight to setData, which installs the adapter. It uses the same title-and-list layout and row
 * layout as the other pickers.
 */
package com.soltelor.hegongye.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceTypeDialog extends BaseDialogFragment {
    private static String TAG = SelectDeviceTypeDialog.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    /**
     * May be null through the no-argument constructor; a row tap then only dismisses.
     */
    private final CallBack mCallBack;
    /**
     * Bound to et_num and used only to show the fixed title.
     */
    private TextView mEtNum;

    public interface CallBack {
        void onClick(String name);
    }

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectDeviceTypeDialog() {
        this(null);
    }

    public SelectDeviceTypeDialog(CallBack callBack) {
        this.mCallBack = callBack;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_select_goods_type, container, false);
        initView(v);
        initListener();
        // Runs after initView, because setData needs the RecyclerView that initView binds.
        loadPartData();
        return v;
    }

    /**
     * List order is display order, and each entry is the exact string the callback receives.
     */
    private void loadPartData() {
        List<String> data = new ArrayList<>();
        data.add("挖掘机");
        data.add("运矿车");
        setData(data);
    }


    /**
     * Runs once per view creation, and each call installs a new adapter over the given list.
     */
    private void setData(List<String> data) {
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                // The listener captures this label, so a tap reports exactly the bound entry.
                String bean = data.get(position);
                holder.tvName.setText(bean);
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(bean);
                    }
                    // The callback runs before dismissing, so the caller has the choice before the
                    // dialog closes.
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart, when the window is ready; it is centred at 350 by 300 dp,
        // converted to pixels.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//对齐方式
        lp.width = DisplayUtil.dip2px(350);//设置宽度
        lp.height = DisplayUtil.dip2px(300);
        window.setAttributes(lp);
        getDialog().setCancelable(mCanTouchDismiss);
        // Both cancel modes follow the base class's mCanTouchDismiss flag.
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ivClose = view.findViewById(R.id.iv_close);
        mEtNum = view.findViewById(R.id.et_num);
        mEtNum.setText("选择设备类型");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Caches the row's label view for binding.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
