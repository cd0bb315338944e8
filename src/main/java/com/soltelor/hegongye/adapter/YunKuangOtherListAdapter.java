/*
 * Lists YunKuangPlanBean plans as cards whose look depends on a type string and a monitor flag,
 * both fixed at construction. Type "2" gets the transport dot and shows goods kind and origin; any
 * other type gets the other dot and hides them. Each card joins the plan's cars and drivers into
 * two separate 、-joined strings. In monitor mode setStatus shows a bottom line, a coloured status
 * and an edit icon that opens YunKuangOtherPlanEditActivity. Otherwise those views are hidden. The
 * detail link opens TransportPlanDetailActivity with the plan and the type.
 */
package com.soltelor.hegongye.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.soltelor.hegongye.ui.TransportPlanDetailActivity;
import com.soltelor.hegongye.ui.YunKuangOtherPlanEditActivity;

import java.util.List;

/**
 * @说明: 运矿 计划列表
 */

public class YunKuangOtherListAdapter extends RecyclerView.Adapter<YunKuangOtherListAdapter.HOLDER> {
    /**
     * Shared with the caller by reference; count and binds read it directly.
     */
    public List<YunKuangPlanBean> mList;
    private Context mContext;
    /**
     * Compared with "2" on each bind through TextUtils.equals, so a null type selects the
     * non-transport look.
     */
    private final String mType;
    private final boolean mIsMonitor;


    /**
     * This constructor always builds the non-monitor mode.
     */
    public YunKuangOtherListAdapter(String type, FragmentActivity activity, List<YunKuangPlanBean> list) {
        mContext = activity;
        mList = list;
        mType = type;
        mIsMonitor = false;
    }

    public YunKuangOtherListAdapter(String type, FragmentActivity activity, List<YunKuangPlanBean> list, boolean isMonitor) {
        mContext = activity;
        mType = type;
        mList = list;
        mIsMonitor = isMonitor;
    }

    @NonNull
    @Override
    public HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yunkuang_other_plan_list, parent, false);
        return new HOLDER(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HOLDER holder, int position) {
        YunKuangPlanBean msg = mList.get(position);
        // Each branch sets every view it toggles, since a recycled holder keeps the previous row's
        // visibility.
        boolean isTransport = TextUtils.equals(mType, "2");
        if (isTransport) {
            holder.viewPoint.setBackgroundResource(R.drawable.shape_yunkuang_transport_num_point);
            holder.tvGoodsType.setVisibility(View.VISIBLE);
            holder.tvGoodsTypeLabel.setVisibility(View.VISIBLE);
            holder.tvUp.setVisibility(View.VISIBLE);
            holder.tvUpLabel.setVisibility(View.VISIBLE);
        } else {
            holder.viewPoint.setBackgroundResource(R.drawable.shape_yunkuang_other_num_point);
            holder.tvGoodsType.setVisibility(View.GONE);
            holder.tvGoodsTypeLabel.setVisibility(View.GONE);
            holder.tvUp.setVisibility(View.GONE);
            holder.tvUpLabel.setVisibility(View.GONE);
        }
        // 1-based row number: position 0 shows "1".
        holder.tvNum.setText(position + 1 + "");
        holder.tvDate.setText(msg.createTime);
        holder.tvTime.setText(msg.classesName);
        // Text is set even on views the non-transport branch hides.
        holder.tvGoodsType.setText(msg.goodsKindName);
        holder.tvDown.setText(msg.toAddress);
        holder.tvUp.setText(msg.fromAddress);
        // Appends 、 after every entry but the last: cars A and B give "A、B", one car gives "A". A
        // null or empty list gives empty strings, which also clears text a recycled holder still
        // shows. A null carNo or driver name appears as the text null.
        StringBuilder carBuilder = new StringBuilder();
        StringBuilder driverBuilder = new StringBuilder();
        if (msg.ckPlanCars != null) {
            for (int i = 0; i < msg.ckPlanCars.size(); i++) {
                if (i == msg.ckPlanCars.size() - 1) {
                    carBuilder.append(msg.ckPlanCars.get(i).carNo);
                    driverBuilder.append(msg.ckPlanCars.get(i).carDriverName);
                } else {
                    carBuilder.append(msg.ckPlanCars.get(i).carNo).append("、");
                    driverBuilder.append(msg.ckPlanCars.get(i).carDriverName).append("、");
                }
            }
        }
        holder.tvCarNum.setText(carBuilder.toString());
        holder.tvDriver.setText(driverBuilder.toString());
        // Only this branch shows lineBottom again after the other branch hid it.
        if (mIsMonitor) {
            setStatus(holder, msg);
        } else {
            holder.lineBottom.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.GONE);
            holder.statusEdit.setVisibility(View.GONE);
        }
        // The receiving screen must read the type under the key exactly as spelled here.
        holder.tvDetail.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, TransportPlanDetailActivity.class);
            intent.putExtra("transport_data", msg);
            intent.putExtra("tansport_detail_work_type", mType);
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
        // Shows the bottom line and status row, then maps jobStatus through the DianChanPlanBean
        // constants to type 1 to 4, or to -1 for any other value.
        holder.lineBottom.setVisibility(View.VISIBLE);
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
            // The error status reuses the not-started icon with red text, under a longer label
            // than YunKuangListAdapter uses.
            case 4:
                holder.statusIcon.setBackgroundResource(R.mipmap.status_un_start);
                holder.tvStatus.setText("异常结束");
                holder.tvStatus.setTextColor(Color.parseColor("#ff0000"));
                break;
        }
        // Unlike YunKuangListAdapter's edit link, this one also passes mType under
        // yunkuang_data_type.
        holder.statusEdit.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, YunKuangOtherPlanEditActivity.class);
            intent.putExtra("yunkuang_data", msg);
            intent.putExtra("yunkuang_data_type", mType);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Caches each card's child views once per inflation, including the labels that are toggled
     * with their values.
     */
    public class HOLDER extends RecyclerView.ViewHolder {
        View viewPoint;
        TextView tvNum;
        TextView tvDate;
        TextView tvTime;
        TextView tvCarNum;
        TextView tvDriver;
        TextView tvGoodsTypeLabel;
        TextView tvGoodsType;
        TextView tvDown;
        TextView tvUp;
        TextView tvUpLabel;
        View lineBottom;
        View statusIcon;
        TextView tvStatus;
        ImageView statusEdit;
        TextView tvDetail;


        public HOLDER(View itemView) {
            super(itemView);
            viewPoint = itemView.findViewById(R.id.view_point);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCarNum = itemView.findViewById(R.id.tv_car_num);
            tvDriver = itemView.findViewById(R.id.tv_driver);
            tvGoodsTypeLabel = itemView.findViewById(R.id.tv_goods_type_label);
            tvGoodsType = itemView.findViewById(R.id.tv_goods_type);
            tvDown = itemView.findViewById(R.id.tv_down);
            tvUp = itemView.findViewById(R.id.tv_up);
            tvUpLabel = itemView.findViewById(R.id.tv_up_label);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            statusIcon = itemView.findViewById(R.id.view_status_icon);
            tvStatus = itemView.findViewById(R.id.tv_status);
            statusEdit = itemView.findViewById(R.id.view_edit);
            tvDetail = itemView.findViewById(R.id.tv_detail);
        }
    }
}
