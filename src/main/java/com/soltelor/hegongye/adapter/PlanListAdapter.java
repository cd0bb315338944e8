/*
 * Binds a list of FinishTaskBean records to cards built from item_dianchan_plan_list. Each card
 * shows a 1-based number with the job type, the add time, vehicle, driver, loading and discharge
 * names, the stone name and a status badge from StatusUtils. The constructor keeps the caller's
 * list by reference in mList, and every count and bind reads it directly, so a caller that changes
 * it must notify the adapter. Tapping a card opens TaskDetailActivity with the record's subId.
 */
package com.soltelor.hegongye.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.FinishTaskBean;
import com.soltelor.hegongye.ui.TaskDetailActivity;
import com.soltelor.hegongye.utils.StatusUtils;

import java.util.List;

public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.HOLDER> {

    /**
     * Public and shared with the caller; a null list fails on the first getItemCount.
     */
    public List<FinishTaskBean> mList;
    private Context mContext;

    public PlanListAdapter(FragmentActivity activity, List<FinishTaskBean> list) {
        mContext = activity;
        mList = list;
    }


    @NonNull
    @Override
    public PlanListAdapter.HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the layout params apply while RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dianchan_plan_list, parent, false);
        return new PlanListAdapter.HOLDER(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanListAdapter.HOLDER holder, int position) {
        FinishTaskBean msg = mList.get(position);
        // Position 2 with job type text X shows "3 X".
        holder.tvNum.setText((position + 1) + " " + msg.getJobTypeStr());
        holder.tvDate.setText(msg.addTime);
        holder.tvCarNum.setText(msg.vehicleNum);
        holder.tvCarDriver.setText(msg.driverName);
        holder.tvUpPosition.setText(msg.loadingName);
        // The stone name goes into tvGoodsType, which HOLDER looks up under R.id.tv_driver.
        holder.tvGoodsType.setText(msg.stoneName);
        holder.tvDown.setText(msg.dischargeName);
        // Same status call that HOLDER.bindData makes.
        StatusUtils.setStatus(holder.statusIcon, holder.tvStatus, msg.jobStatus);
        // The listener is replaced on every bind, so a recycled card opens the subId of the record
        // it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TaskDetailActivity.class);
            intent.putExtra("dian_chan_detail_data", msg.subId);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Looks up each child view once per inflated card so that binds repeat no findViewById calls.
     */
    public class HOLDER extends RecyclerView.ViewHolder {
        TextView tvNum;
        TextView tvDate;
        TextView tvCarDriver;
        TextView tvCarNum;
        TextView tvGoodsType;
        TextView tvUpPosition;
        TextView tvDown;
        View lineBottom;
        View statusIcon;
        TextView tvStatus;
        TextView tvDetail;

        public HOLDER(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvCarDriver = itemView.findViewById(R.id.tv_car_driver);
            tvCarNum = itemView.findViewById(R.id.tv_car_num);
            tvGoodsType = itemView.findViewById(R.id.tv_driver);
            tvUpPosition = itemView.findViewById(R.id.tv_up_position);
            tvDown = itemView.findViewById(R.id.tv_down_position);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            statusIcon = itemView.findViewById(R.id.view_status_icon);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDetail = itemView.findViewById(R.id.tv_detail);

        }

        /**
         * Sets only the status badge from jobStatus; none of the text fields change.
         */
        public void bindData(FinishTaskBean data) {
            StatusUtils.setStatus(statusIcon, tvStatus, data.jobStatus);

        }
    }
}
