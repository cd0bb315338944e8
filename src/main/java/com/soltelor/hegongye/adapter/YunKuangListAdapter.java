/*
 * Lists YunKuangPlanBean plans in item_yunkuang_plan_list cards, in one of two modes fixed at
 * construction. In the default mode the status row is hidden and an add button opens
 * AddMinePlanActivity with the plan. That button is greyed and made unclickable once the plan's
 * ckPlanCars count reaches its carNum. In monitor mode the add button is hidden, and setStatus
 * shows a coloured status from jobStatus plus an edit icon that opens
 * YunKuangOtherPlanEditActivity. In both modes the detail link opens AddMinePlanActivity with
 * is_detail set to true.
 */
package com.soltelor.hegongye.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.DianChanPlanBean;
import com.soltelor.hegongye.bean.YunKuangPlanBean;
import com.soltelor.hegongye.ui.AddMinePlanActivity;
import com.soltelor.hegongye.ui.YunKuangOtherPlanEditActivity;
import com.soltelor.hegongye.utils.StringUtils;

import java.util.List;

public class YunKuangListAdapter extends RecyclerView.Adapter<YunKuangListAdapter.HOLDER> {
    /**
     * Held by reference from the caller; count and binds read it directly.
     */
    public List<YunKuangPlanBean> mList;
    private Context mContext;
    /**
     * Chooses per adapter whether cards show the add button or the status row.
     */
    private final boolean mIsMonitor;

    /**
     * This constructor always builds the non-monitor mode.
     */
    public YunKuangListAdapter(FragmentActivity activity, List<YunKuangPlanBean> list) {
        mContext = activity;
        mList = list;
        mIsMonitor = false;
    }

    public YunKuangListAdapter(FragmentActivity activity, List<YunKuangPlanBean> list, boolean isMonitor) {
        mContext = activity;
        mList = list;
        mIsMonitor = isMonitor;
    }


    @NonNull
    @Override
    public HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yunkuang_plan_list, parent, false);
        return new HOLDER(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HOLDER holder, int position) {
        YunKuangPlanBean msg = mList.get(position);
        // 1-based row number as text: position 0 shows "1".
        holder.tvNum.setText(position + 1 + "");
        holder.tvDate.setText(msg.createTime);
        holder.tvTime.setText(msg.classesName);
        holder.tvCarNum.setText(msg.fromAddress);
        holder.tvDriver.setText(msg.tractorDriverName);
        holder.tvGoodsType.setText(msg.goodsKindName);
        holder.tvDown.setText(msg.toAddress);
        // Set before the clickable checks below: setOnClickListener makes a view clickable again,
        // so calling it after them would undo setClickable(false).
        holder.tvAddPlan.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AddMinePlanActivity.class);
            intent.putExtra("mine_id", msg);
            mContext.startActivity(intent);
        });
        // Both branches set the visibility of every view they toggle, because a recycled holder
        // keeps whatever the previous bind left.
        if (mIsMonitor) {
            setStatus(holder, msg);
            holder.tvAddPlan.setVisibility(View.GONE);
        } else {
            holder.tvAddPlan.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.GONE);
            holder.statusEdit.setVisibility(View.GONE);
            // With carNum "3" and three ckPlanCars entries, the button is greyed and disabled. A
            // null ckPlanCars list always leaves it enabled.
            if (msg.ckPlanCars != null && msg.ckPlanCars.size() >= StringUtils.str2int(msg.carNum)) {
                holder.tvAddPlan.setBackgroundResource(R.drawable.shape_add_plan_false);
                holder.tvAddPlan.setClickable(false);
            } else {
                holder.tvAddPlan.setBackgroundResource(R.drawable.shape_add_plan);
                holder.tvAddPlan.setClickable(true);
            }
        }
        // Opens the same screen as the add button, but with is_detail set to true.
        holder.tvDetail.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AddMinePlanActivity.class);
            intent.putExtra("mine_id", msg);
            intent.putExtra("is_detail", true);
            mContext.startActivity(intent);
        });

    }


    /**
     * 设置状态
     *
     * @param holder
     * @param msg
     */
    private void setStatus(HOLDER holder, YunKuangPlanBean msg) {
        // Runs in monitor mode only. It makes the status row visible, then maps jobStatus through
        // the DianChanPlanBean constants to type 1 to 4, or to -1 for any other value.
        holder.statusIcon.setVisibility(View.VISIBLE);
        holder.tvStatus.setVisibility(View.VISIBLE);
        holder.statusEdit.setVisibility(View.VISIBLE);
        int type = 0;
        switch (msg.jobStatus) {
            case DianChanPlanBean.JOB_STATUS_UN_START:
                type = 1;
                break;
            case DianChanPlanBean.JOB_STATUS_ING:
                type = 2;
                break;
            case DianChanPlanBean.JOB_STATUS_FINISH:
                type = 3;
                break;
            case DianChanPlanBean.JOB_STATUS_ERROR:
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        // Second step turns the type into an icon, a label and a text colour.
        switch (type) {
            case 1:
                holder.statusIcon.setBackgroundResource(R.mipmap.status_un_start);
                holder.tvStatus.setText("未开始");
                holder.tvStatus.setTextColor(Color.parseColor("#FF5F5F"));
                break;
            case 2:
                holder.statusIcon.setBackgroundResource(R.mipmap.status_ing);
                holder.tvStatus.setText("进行中");
                holder.tvStatus.setTextColor(Color.parseColor("#007BFF"));
                break;
            case 3:
                holder.statusIcon.setBackgroundResource(R.mipmap.status_complete);
                holder.tvStatus.setText("已完成");
                holder.tvStatus.setTextColor(Color.parseColor("#55B92B"));
                break;
            // The error status reuses the not-started icon, with red text.
            case 4:
                holder.statusIcon.setBackgroundResource(R.mipmap.status_un_start);
                holder.tvStatus.setText("异常");
                holder.tvStatus.setTextColor(Color.parseColor("#ff0000"));
                break;
        }
        // The edit listener is attached only here, where the edit icon is visible; it passes the
        // plan alone, with no type.
        holder.statusEdit.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, YunKuangOtherPlanEditActivity.class);
            intent.putExtra("yunkuang_data", msg);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list as it is now.
        return mList.size();
    }


    /**
     * Caches the card's child views once per inflation, including the status row and edit icon
     * used only in monitor mode.
     */
    public class HOLDER extends RecyclerView.ViewHolder {
        TextView tvNum;
        TextView tvDate;
        TextView tvTime;
        TextView tvCarNum;
        TextView tvDriver;
        TextView tvGoodsType;
        TextView tvDown;
        TextView tvAddPlan;
        View lineBottom;
        View statusIcon;
        TextView tvStatus;
        ImageView statusEdit;
        TextView tvDetail;

        public HOLDER(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCarNum = itemView.findViewById(R.id.tv_car_num);
            tvDriver = itemView.findViewById(R.id.tv_driver);
            tvGoodsType = itemView.findViewById(R.id.tv_goods_type);
            tvDown = itemView.findViewById(R.id.tv_down);
            tvAddPlan = itemView.findViewById(R.id.tv_add_plan);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            statusIcon = itemView.findViewById(R.id.view_status_icon);
            tvStatus = itemView.findViewById(R.id.tv_status);
            statusEdit = itemView.findViewById(R.id.view_edit);
            tvDetail = itemView.findViewById(R.id.tv_detail);

        }
    }
}
