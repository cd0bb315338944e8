/*
 * Shows a list of ClassGroupBean entries supplied by the caller in a centred dialog, and reports
 * the index of the tapped row to a CallBack before closing. The list is bound once, when the view
 * is created, and the caller maps the index back into its own list.
 */
package com.soltelor.hegongye.dialog;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.utils.DisplayUtil;

import java.util.List;

/**
 * 计划项选择
 */
public class SelectPlanItemDialog extends BaseDialogFragment {
    private static String TAG = SelectPlanItemDialog.class.getSimpleName();
    private final CallBack mCallBack;
    /**
     * The caller's list, which the adapter reads directly; the index passed back follows this
     * list's order.
     */
    private final List<ClassGroupBean> mList;
    private RecyclerView mRecyclerView;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectPlanItemDialog() {
        this(null, null);
    }

    public SelectPlanItemDialog(List<ClassGroupBean> list, CallBack callBack) {
        this.mCallBack = callBack;
        this.mList = list;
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

    /**
     * The adapter has no copy of its own: both the item count and each binding read the given list
     * at the moment they run.
     */
    private void setData(List<ClassGroupBean> data) {
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_plan_item, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                ClassGroupBean classGroupBean = data.get(position);

                // The label is the first non-empty field among paramName, goodsName and
                // driverName, with driverType appended to the driver name. If all three are empty,
                // it shows vehicleNum and vehicleType. Paired fields are joined by three spaces,
                // so vehicleNum "A12" with vehicleType "truck" gives "A12   truck".
                if (TextUtils.isEmpty(classGroupBean.paramName)) {
                    if (TextUtils.isEmpty(classGroupBean.goodsName)) {
                        if (TextUtils.isEmpty(classGroupBean.driverName)) {
                            holder.tvName.setText(classGroupBean.vehicleNum + "   " + classGroupBean.vehicleType);
                        } else {
                            holder.tvName.setText(classGroupBean.driverName + "   " + classGroupBean.driverType);
                        }
                    } else {
                        holder.tvName.setText(classGroupBean.goodsName);
                    }
                } else {
                    holder.tvName.setText(classGroupBean.paramName);
                }
                // The callback gets the bound position before the dialog closes, so the caller can
                // act on the choice while the dialog is still attached.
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
        lp.width = DisplayUtil.dip2px(350);// 宽度
        // The height wraps the content, so a short list gives a short dialog, unlike the pickers
        // with a fixed height.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Rows are stacked in a vertical linear list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }


    /**
     * Receives the position of the tapped row within the list passed to the constructor.
     */
    public interface CallBack {
        void onClick(int i);
    }

}
