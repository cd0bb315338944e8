/*
 * Fills a RecyclerView with one row per FinishTaskBean from a list the host activity passes in.
 * Each bind numbers the row from one, picks a label background from jobType and a status text from
 * jobStatus. It also wires the row's start view to open ExcavatorTaskDetailActivity for that
 * entry's subId.
 */
package com.soltelor.hegongye.driver.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.FinishTaskBean;
import com.soltelor.hegongye.driver.ui.ExcavatorTaskDetailActivity;
import com.soltelor.hegongye.driver.ui.ExcavatorTaskListActivity;

import java.util.List;

public class ExcavatorTaskListAdapter extends RecyclerView.Adapter<ExcavatorTaskListAdapter.HOLDER> {

    private ExcavatorTaskListActivity mContext;
    /**
     * Stored as passed, not copied, so getItemCount and binding read whatever the list holds at
     * the time they run.
     */
    public List<FinishTaskBean> mList;

    public ExcavatorTaskListAdapter(ExcavatorTaskListActivity context, List<FinishTaskBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_excavator_task_list, parent, false);
        return new HOLDER(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HOLDER holder, int position) {
        // Position is zero-based, so the first row shows 1. jobType "1" selects normal_label, and
        // any other value, null included, selects temp_label.
        FinishTaskBean bean = mList.get(position);
        holder.tvNum.setText("" + (position + 1));
        if (TextUtils.equals(bean.jobType, "1")) {
            holder.viewType.setBackgroundResource(R.drawable.normal_label);
        } else {
            holder.viewType.setBackgroundResource(R.drawable.temp_label);
        }
        holder.tvCarNum.setText((bean.vehicleNum));
        // Only the exact jobStatus "load_weight" gives "已完成"; every other value, null included,
        // shows "未完成".
        if (TextUtils.equals(bean.jobStatus, "load_weight")) {
            holder.tvDeviceStatus.setText("已完成");
        } else {
            holder.tvDeviceStatus.setText("未完成");
        }
        // The listener is replaced on every bind, so a recycled holder always opens the entry it
        // now shows. subId travels under the key "intent_extra".
        holder.tvStart.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ExcavatorTaskDetailActivity.class);
            intent.putExtra("intent_extra", bean.subId);
            mContext.startActivity(intent);
        });
        holder.itemView.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's child views once when the row is inflated, so binding only has to set
     * values.
     */
    public class HOLDER extends RecyclerView.ViewHolder {
        TextView tvNum;
        View viewType;
        TextView tvCarNum;
        View viewStatusPoint;
        TextView tvDeviceStatus;
        TextView tvStart;

        public HOLDER(@NonNull View view) {
            super(view);

            tvNum = view.findViewById(R.id.tv_num);
            viewType = view.findViewById(R.id.view_type);
            tvCarNum = view.findViewById(R.id.tv_car_num);
            viewStatusPoint = view.findViewById(R.id.view_status_point);
            tvDeviceStatus = view.findViewById(R.id.tv_device_status);
            tvStart = view.findViewById(R.id.tv_start);
        }
    }
}
