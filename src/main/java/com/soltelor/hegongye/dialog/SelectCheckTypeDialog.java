/*
 * Shows a fixed list of check types and reports the tapped entry and its index to a callback
 * before closing. The labels live in the static typeList array, and getCheckType lets other code
 * turn a stored index back into its label. No request is made; the adapter is installed once, when
 * the view is created.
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

public class SelectCheckTypeDialog extends BaseDialogFragment {
    private static String TAG = SelectCheckTypeDialog.class.getSimpleName();
    /**
     * Order is significant: callbacks report positions into this array and getCheckType maps them
     * back, so reordering or inserting entries changes which label a stored index means.
     */
    public static final String[] typeList = new String[]{
            "消防安全", "从业人员操作行为", "场所环境", "生产设备设施及工艺", "特种设备现场管理", "职业卫生现场安全", "有限空间现场安全", "辅助动力系统",
            "相关方现场管理", "资质证照", "职业卫生", "特种设备", "应急管理", "安全生产", "教育培训", "安全操作规程", "其他管理"
    };

    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    private final CallBack mCallBack;

    public interface CallBack {
        void onClick(String name, int position);
    }

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectCheckTypeDialog() {
        this(null);
    }

    public SelectCheckTypeDialog(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Any index outside 0 to length-1 falls back to the last entry. With the 17 entries,
     * getCheckType(17) and getCheckType(-1) both return typeList[16], the same value as
     * getCheckType(16).
     */
    public static String getCheckType(int index) {
        if (index < 0 || index > typeList.length - 1) {
            return typeList[typeList.length - 1];
        }
        return typeList[index];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the same dialog layout as the vehicle picker, but here its search field and search
        // button are left untouched.
        View v = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        initView(v);
        initListener();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//对齐方式
        lp.width = DisplayUtil.dip2px(350);//设置宽度
        // At 550 dp this dialog is taller than the other pickers, which fits the longer fixed
        // list.
        lp.height = DisplayUtil.dip2px(550);
        window.setAttributes(lp);
        // Both cancel modes follow the base class's mCanTouchDismiss flag.
        getDialog().setCancelable(mCanTouchDismiss);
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

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The data never changes, so the adapter is set only here and is never replaced or
        // notified.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.tvName.setText(typeList[position]);
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        // The bound position equals the array index because the adapter's contents
                        // never change, so the name and index reported always match.
                        mCallBack.onClick(typeList[position], position);
                    }
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return typeList.length;
            }
        });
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
