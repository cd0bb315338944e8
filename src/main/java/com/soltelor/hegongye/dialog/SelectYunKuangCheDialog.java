/*
 * Shows a centred dialog that lists truck numbers from a list handed in by the caller, without any
 * network call. onCreateView runs initView to set the title and the close button, then builds the
 * adapter over that list. Tapping a row reports the row's position rather than its bean, so the
 * caller indexes the same list it passed in. The dialog closes after each pick.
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
import com.soltelor.hegongye.bean.YunKuangPlanBean;
import com.soltelor.hegongye.utils.DisplayUtil;

import java.util.List;

public class SelectYunKuangCheDialog extends BaseDialogFragment {
    private static String TAG = SelectYunKuangCheDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    /**
     * Optional; when it is null, a tap only closes the dialog.
     */
    private final CallBack mCallBack;
    /**
     * Not copied; the adapter reads the caller's list object directly.
     */
    private final List<YunKuangPlanBean> mList;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectYunKuangCheDialog() {
        this(null, null);
    }

    public SelectYunKuangCheDialog(List<YunKuangPlanBean> list, CallBack mCallBack) {
        this.mCallBack = mCallBack;
        this.mList = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_plan_item, container, false);
        initView(view);
        // initView must come first, so mRecyclerView is set before the adapter is attached.
        setData(mList);
        return view;
    }


    /**
     * 设置数据
     */
    private void setData(List<YunKuangPlanBean> data) {
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_plan_item, parent, false);
                return new Holder(itemView);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                YunKuangPlanBean planBean = data.get(position);


                // Each row shows only the carNo of its plan.
                holder.tvName.setText(planBean.carNo);
                // The callback receives the position captured at bind time; for example, tapping
                // the third row reports 2.
                holder.itemView.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(position);
                    }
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
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DisplayUtil.dip2px(350); // 宽度
        // This dialog is 350 by 250 dp, shorter than the 300 dp used by the other pickers.
        lp.height = DisplayUtil.dip2px(250); // 高度
        dialogWindow.setAttributes(lp);
        getDialog().setCancelable(mCanTouchDismiss);
        // Both the back key and a touch outside follow the inherited mCanTouchDismiss flag.
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        // The et_num view serves as a fixed title here.
        TextView tv = view.findViewById(R.id.et_num);
        tv.setText("选择运矿车");
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface CallBack {
        /**
         * position is an index into the list given to the constructor.
         */
        void onClick(int position);
    }
}
