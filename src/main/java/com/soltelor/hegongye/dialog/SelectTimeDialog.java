/*
 * Lists clock times one hour apart around the current moment and returns the tapped one to a
 * CallBack as an "HH:mm:ss" string. The list is rebuilt every time the view is created and is
 * scrolled so that the current time shows. It reuses the plan-item layouts and relabels the
 * dialog's header field.
 */
package com.soltelor.hegongye.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择
 */
public class SelectTimeDialog extends BaseDialogFragment {
    private static String TAG = SelectTimeDialog.class.getSimpleName();
    private final CallBack mCallBack;
    private RecyclerView mRecyclerView;
    private final List<String> mList = new ArrayList<>();
    /**
     * Formats in the device's default time zone and shows only the time of day, so entries 24
     * hours apart carry the same label.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectTimeDialog() {
        this(null);
    }

    public SelectTimeDialog(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_plan_item, container, false);
        initView(view);
        setData(mList);

        return view;
    }

    private void setData(List<String> data) {
        // Filled anew each time the view is created, so a dialog shown again lists no hour twice.
        data.clear();
        long timeMillis = System.currentTimeMillis();

        //当前时间前后30小时，每小时一项
        for (long i = timeMillis - 1000 * 3600 * 30; i <= timeMillis + 1000 * 3600 * 30; i = i + 1000 * 3600) {

            data.add(mFormat.format(i));
        }

        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_plan_item, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {

                holder.tvName.setText(data.get(position));
                holder.itemView.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        // The label string is passed back as shown; no date or millisecond value
                        // goes with it.
                        mCallBack.onClick(data.get(position));
                    }
                    dismiss();
                });


            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });

        // Index 30 is the 31st of the 61 entries, which is the current time itself, so the list
        // opens with now in view.
        mRecyclerView.scrollToPosition(30);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DisplayUtil.dip2px(350);// 宽度
        lp.height = DisplayUtil.dip2px(250);
        dialogWindow.setAttributes(lp);
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The shared layout's close icon dismisses the dialog without calling back.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        ( (TextView)view.findViewById(R.id.et_num)).setText("选择时间");
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }


    public interface CallBack {
        void onClick(String s);
    }

}
