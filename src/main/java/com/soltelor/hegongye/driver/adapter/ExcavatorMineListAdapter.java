/*
 * Lists vehicle entries for ExcavatorTaskDetailActivity, each with a row number, a job-type label,
 * a vehicle number and a completion state, and lets the user cancel entries that are not finished.
 * Cancelling posts the entry's subId to the server. On success the bean is marked "cancel" in
 * place and the list is redrawn, so nothing is refetched.
 */
package com.soltelor.hegongye.driver.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.FinishTaskBean;
import com.soltelor.hegongye.driver.ui.ExcavatorTaskDetailActivity;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class ExcavatorMineListAdapter extends RecyclerView.Adapter<ExcavatorMineListAdapter.HOLDER> {

    /**
     * The activity supplies the loading view and the toast used around the cancel request.
     */
    private ExcavatorTaskDetailActivity mContext;

    public List<FinishTaskBean> mList;

    public ExcavatorMineListAdapter(ExcavatorTaskDetailActivity context, List<FinishTaskBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_excavator_mine_list, parent, false);
        return new HOLDER(root);
    }

    @Override
    public void onBindViewHolder(@NonNull HOLDER holder, int position) {
        FinishTaskBean bean = mList.get(position);
        holder.tvNum.setText(position + 1 + "");
        // jobType "1" gets the normal label; every other value, including null, gets the temporary
        // label.
        if (TextUtils.equals(bean.jobType, "1")) {
            holder.viewType.setBackgroundResource(R.drawable.normal_label);
        } else {
            holder.viewType.setBackgroundResource(R.drawable.temp_label);
        }

        holder.tvCarNum.setText(bean.vehicleNum);
        // Only operatorSts "finish" and "cancel" hide the cancel button; any other value,
        // including null, counts as unfinished and keeps the button visible.
        if (TextUtils.equals(bean.operatorSts, "finish")) {
            holder.tvDeviceStatus.setText("已完成");
            holder.tvStart.setVisibility(View.GONE);
        } else if (TextUtils.equals(bean.operatorSts, "cancel")) {
            holder.tvDeviceStatus.setText("已取消");
            holder.tvStart.setVisibility(View.GONE);
        } else {
            holder.tvDeviceStatus.setText("未完成");
            holder.tvStart.setVisibility(View.VISIBLE);
        }

        // tvStart acts as the cancel button here, and its click calls cancelTask without any
        // confirmation.
        holder.tvStart.setOnClickListener(v -> {
            cancelTask(bean);
        });

        holder.itemView.setOnClickListener(view -> {
        });
    }

    private void cancelTask(FinishTaskBean bean) {
        mContext.showLoading();

        Map<String, String> map = NetWork.getMap();
        map.put("subId", bean.subId);
        NetWork.getInstance().getService().cancel(map).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> result) {
                mContext.hideLoading();
                ToastUtils.show("取消成功");
                // Updating the bean locally and calling notifyDataSetChanged rebinds the row,
                // which then reads "cancel" and hides the button without a server reload.
                bean.operatorSts = "cancel";
                notifyDataSetChanged();
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure the bean keeps its status, so the cancel button stays available for
                // another try.
                mContext.hideLoading();
                mContext.toast(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * View references for one row, looked up once when the row is inflated.
     */
    public class HOLDER extends RecyclerView.ViewHolder {
        TextView tvNum;
        View viewType;
        TextView tvCarNum;
        View viewStatusPoint;
        TextView tvDeviceStatus;
        TextView tvStart;

        public HOLDER(@NonNull View itemView) {
            super(itemView);

            tvNum = itemView.findViewById(R.id.tv_num);
            viewType = itemView.findViewById(R.id.view_type);
            tvCarNum = itemView.findViewById(R.id.tv_car_num);
            viewStatusPoint = itemView.findViewById(R.id.view_status_point);
            tvDeviceStatus = itemView.findViewById(R.id.tv_device_status);
            tvStart = itemView.findViewById(R.id.tv_start);
        }
    }
}
