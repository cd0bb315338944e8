/*
 * Binds a list of ZuanJiPlanBean records into rows of the item_zuanji_plan_list layout for a
 * RecyclerView. Each row shows a 1-based row number, the shift name, drill number, driver, angle
 * and planned output. onCreateViewHolder inflates a row, and HOLDER looks up its views once.
 * onBindViewHolder fills them and, when the adapter was built in monitor mode, calls setStatus to
 * show a status badge and an edit button. Tapping the detail text opens ZuanJiPlanDetailActivity
 * and tapping edit opens ZuanJiPlanEditActivity, each receiving the row's bean as an intent extra.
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
import com.soltelor.hegongye.bean.ZuanJiPlanBean;
import com.soltelor.hegongye.ui.ZuanJiPlanDetailActivity;
import com.soltelor.hegongye.ui.ZuanJiPlanEditActivity;

import java.util.List;

public class ZuanJiListAdapter extends RecyclerView.Adapter<ZuanJiListAdapter.HOLDER> {

    /**
     * Fixed at construction: when true every bound row shows the bottom line, status icon, status
     * text and edit button, otherwise all four are hidden.
     */
    private final boolean mIsMonitor;
    private Context mContext;

    /**
     * Assigned by reference in both constructors, so the caller's list and this field are the same
     * object; getItemCount and onBindViewHolder read it directly, so it must not be null.
     */
    public List<ZuanJiPlanBean> mList;

    /**
     * Plain list form: monitor mode stays off, so rows never show status or edit controls.
     */
    public ZuanJiListAdapter(FragmentActivity context, List<ZuanJiPlanBean> list) {
        this.mContext = context;
        mList = list;
        mIsMonitor = false;
    }

    public ZuanJiListAdapter(FragmentActivity context, List<ZuanJiPlanBean> list, boolean isMonitor) {
        this.mContext = context;
        mList = list;
        mIsMonitor = isMonitor;
    }

    @NonNull
    @Override
    public HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the RecyclerView's layout
        // params while the RecyclerView itself decides when to attach it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zuanji_plan_list, parent, false);

        return new HOLDER(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HOLDER holder, int position) {
        ZuanJiPlanBean zuanJiPlanBean = mList.get(position);
        // Java evaluates left to right, so position + 1 is added before the string concatenation:
        // position 0 shows "1", not "01".
        holder.tvNum.setText(position + 1 + "");
        holder.tvDate.setText(zuanJiPlanBean.createTime);
        holder.tvTime.setText(zuanJiPlanBean.classesName);
        holder.tvCarNum.setText(zuanJiPlanBean.drillNo);
        holder.tvDriver.setText(zuanJiPlanBean.drillDriverName);
        holder.tvAngle.setText(zuanJiPlanBean.workAngle);
        holder.tvDepth.setText(zuanJiPlanBean.planOutput);

        // Each branch sets the visibility of all four status views, so what a row shows depends
        // only on mIsMonitor and not on the layout's default visibility.
        if (mIsMonitor) {
            setStatus(holder, zuanJiPlanBean);
        } else {
            holder.lineBottom.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.GONE);
            holder.statusEdit.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and captures the current row's bean, so a
        // recycled holder never opens the detail screen for an item it showed earlier.
        holder.tvDetail.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ZuanJiPlanDetailActivity.class);
            intent.putExtra("zuanji_detail_data", zuanJiPlanBean);
            mContext.startActivity(intent);
        });
    }

    /**
     * Shows the four status views, then maps jobStatus to an icon, label and text colour by
     * comparing it with DianChanPlanBean's JOB_STATUS constants; a null jobStatus makes the string
     * switch throw NullPointerException.
     */
    private void setStatus(@NonNull HOLDER holder, ZuanJiPlanBean zuanJiPlanBean) {
        holder.lineBottom.setVisibility(View.VISIBLE);
        holder.statusIcon.setVisibility(View.VISIBLE);
        holder.tvStatus.setVisibility(View.VISIBLE);
        holder.statusEdit.setVisibility(View.VISIBLE);

        // Unknown job status leaves the status icon and text unchanged
        int statusCode = -1;
        // First turns the status text into an int code, then the second switch picks the look; for
        // example "2" gives code 2, the complete icon and green "已完成" text.
        switch (zuanJiPlanBean.jobStatus) {
            case DianChanPlanBean.JOB_STATUS_UN_START:
                statusCode = 0;
                break;
            case DianChanPlanBean.JOB_STATUS_ING:
                statusCode = 1;
                break;
            case DianChanPlanBean.JOB_STATUS_FINISH:
                statusCode = 2;
                break;
            case DianChanPlanBean.JOB_STATUS_ERROR:
                statusCode = 3;
                break;
        }
        if (statusCode != -1) {
            switch (statusCode) {
                case 0:
                    holder.statusIcon.setBackgroundResource(R.mipmap.status_un_start);
                    holder.tvStatus.setText("未开始");
                    holder.tvStatus.setTextColor(Color.parseColor("#FF5F5F"));
                    break;
                case 1:
                    holder.statusIcon.setBackgroundResource(R.mipmap.status_ing);
                    holder.tvStatus.setText("进行中");
                    holder.tvStatus.setTextColor(Color.parseColor("#007BFF"));
                    break;
                case 2:
                    holder.statusIcon.setBackgroundResource(R.mipmap.status_complete);
                    holder.tvStatus.setText("已完成");
                    holder.tvStatus.setTextColor(Color.parseColor("#55B92B"));
                    break;
                // The error state reuses the not-started icon and differs from it only by its "异常"
                // label and a brighter red text colour.
                case 3:
                    holder.statusIcon.setBackgroundResource(R.mipmap.status_un_start);
                    holder.tvStatus.setText("异常");
                    holder.tvStatus.setTextColor(Color.parseColor("#ff0000"));
                    break;
            }
        }


        // Set only in monitor mode; in the other mode the edit button is hidden, so no tap can
        // reach it.
        holder.statusEdit.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ZuanJiPlanEditActivity.class);
            intent.putExtra("zuan_ji_data", zuanJiPlanBean);
            mContext.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // Follows the current size of the shared list, so changes made through mList show up once
        // the adapter is notified.
        return mList.size();
    }

    /**
     * Caches the twelve child views of one inflated row so each bind reuses them instead of
     * repeating findViewById.
     */
    public class HOLDER extends RecyclerView.ViewHolder {


        TextView tvNum;
        TextView tvDate;
        /**
         * Filled with the bean's classesName in onBindViewHolder.
         */
        TextView tvTime;
        TextView tvCarNum;
        TextView tvDriver;
        TextView tvAngle;
        /**
         * Filled with the bean's planOutput in onBindViewHolder.
         */
        TextView tvDepth;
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
            tvAngle = itemView.findViewById(R.id.tv_angle);
            tvDepth = itemView.findViewById(R.id.tv_depth);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            statusIcon = itemView.findViewById(R.id.view_status_icon);
            tvStatus = itemView.findViewById(R.id.tv_status);
            statusEdit = itemView.findViewById(R.id.view_edit);
            tvDetail = itemView.findViewById(R.id.tv_detail);
        }
    }
}
