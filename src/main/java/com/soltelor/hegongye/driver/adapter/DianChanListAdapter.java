/*
 * Shows one row per plan in a list owned by ExcavatorTaskListActivity and turns the row buttons
 * into server requests on that plan. setStatus chooses which buttons are visible from jobStatus.
 * Start, finish, consumption, stop-check and fault actions pass through a check, a confirmation or
 * an input dialog, then call startOrFinish, stopOrCoast or upFaultData. Each request shows the
 * activity's loading view and posts a map built from NetWork.getMap(). On success it calls
 * mContext.loadData() so the activity refetches and rebinds the list; a failure only hides loading
 * and toasts the server message.
 */
package com.soltelor.hegongye.driver.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.DianChanPlanBean;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.dialog.driver.CoastDialog;
import com.soltelor.hegongye.dialog.driver.DeviceFaultDialog;
import com.soltelor.hegongye.dialog.driver.FinishDialog;
import com.soltelor.hegongye.dialog.driver.StopCheckDialog;
import com.soltelor.hegongye.driver.ui.DianChanPerformTaskActivity;
import com.soltelor.hegongye.driver.ui.ExcavatorTaskListActivity;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.TaskDetailActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class DianChanListAdapter extends RecyclerView.Adapter<DianChanListAdapter.HOLDER>{
    /**
     * Typed as the concrete activity because the adapter calls its loading, toast, loadData and
     * fragment manager methods.
     */
    private ExcavatorTaskListActivity mContext;
    public List<DianChanPlanBean> mList;
    private final boolean mIsMonitor;

    public DianChanListAdapter(ExcavatorTaskListActivity context, List<DianChanPlanBean> list,
            boolean isMonitor) {
        mContext = context;
        mList = list;
        mIsMonitor = isMonitor;
    }

    @NonNull
    @Override
    public HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_dianchan_plan_list_driver, parent, false);
        return new HOLDER(root);
    }

    @Override
    public void onBindViewHolder(@NonNull HOLDER holder, int position) {
        DianChanPlanBean bean = mList.get(position);
        // Shows a 1-based row number, e.g. position 0 displays "1".
        holder.tvNum.setText(position  + 1 + "");
        holder.tvDate.setText(bean.createTime);
        holder.tvTime.setText(bean.classesName);
        holder.tvCarNum.setText(bean.tractorNo);
        holder.tvDriver.setText(bean.tractorDriverName);
        holder.tvGoodsType.setText(bean.goodsKindName);
        holder.tvDown.setText(bean.toAddress);
        setStatus(holder, bean);

        // Starting is refused with a toast when the plan has no configured vehicles (ckPlanCars
        // null or empty); otherwise jobStatus "1" is sent.
        holder.tvStart.setOnClickListener(v -> {
            if (bean.ckPlanCars == null || bean.ckPlanCars.size() == 0) {
                ToastUtils.show("请先配置车辆，或者刷新数据");
                return;
            }
            startOrFinish("1", bean);
        });

        // Finishing needs a confirmation in FinishDialog, and only its ok() sends jobStatus "2".
        holder.tvFinish.setOnClickListener(v -> {
            new FinishDialog(new CallBack() {
                @Override
                public void ok() {
                    super.ok();
                    startOrFinish("2", bean);
                }
            }).show(mContext.getSupportFragmentManager(), "结束");
        });

        // CoastDialog returns two values through onCall: args[0] goes to oilConsumption and
        // args[1] to powerConsumption, while stopCheckTime is sent empty.
        holder.tvCoast.setOnClickListener(v -> {
            new CoastDialog(bean, new CallBack() {
                @Override
                public void onCall(String... args) {
                    super.onCall(args);
                    stopOrCoast("", args[0], args[1], bean.plainId);
                }
            }).show(mContext.getSupportFragmentManager(), "油耗");
        });

        // StopCheckDialog returns the stop time in args[0] and both consumption fields are sent
        // empty, so one update request serves both dialogs.
        holder.tvStop.setOnClickListener(v -> {
            new StopCheckDialog(bean, new CallBack() {
                @Override
                public void onCall(String... args) {
                    super.onCall(args);
                    stopOrCoast(args[0], "", "", bean.plainId);
                }
            }).show(mContext.getSupportFragmentManager(), "检查");
        });

        // DeviceFaultDialog returns the fault text in args[0], which is reported against this
        // plan's plainId.
        holder.tvFault.setOnClickListener(v -> {
            new DeviceFaultDialog(bean, new CallBack() {
                @Override
                public void onCall(String... args) {
                    super.onCall(args);
                    upFaultData(args[0], bean.plainId);
                }
            }).show(mContext.getSupportFragmentManager(), "油耗");
        });

        // Tapping the row opens the task screen only for plans in progress (jobStatus "1"); rows
        // in other states ignore the tap.
        holder.itemView.setOnClickListener(v -> {
            if (TextUtils.equals(bean.jobStatus, "1")) {
                Intent intent = new Intent(mContext, DianChanPerformTaskActivity.class);
                intent.putExtra("intent_extra", bean);
                mContext.startActivity(intent);
            }
        });

        // The detail screen receives only the plan id, not the whole bean.
        holder.tvDetail.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TaskDetailActivity.class);
            intent.putExtra("dian_chan_detail_data", bean.plainId);
            mContext.startActivity(intent);
        });
    }

    /**
     * Reports a fault by sending the plan id under threePartId together with the message; on
     * success the list is reloaded, so any status change comes from the server.
     */
    final void upFaultData(String faultMsg, String planId) {
        mContext.showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("threePartId", planId);
        map.put("faultMsg", faultMsg);
        NetWork.getInstance().getService()
                .vehicleFaultCppDc(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> result) {
                mContext.hideLoading();
                LogUtil.d(result.toString());
                mContext.loadData();
            }

            @Override
            public void onFail(String code, String msg) {
                mContext.hideLoading();
                mContext.toast(msg);
            }
        });
    }

    /**
     * Shared by the stop-check and consumption dialogs; callers pass empty strings for the fields
     * they do not fill.
     */
    final void stopOrCoast(String stopTime, String oilConsumption, String powerConsumption, String planId) {
        mContext.showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("plainId", planId);
        map.put("stopCheckTime", stopTime);
        map.put("oilConsumption", oilConsumption);
        map.put("powerConsumption", powerConsumption);

        NetWork.getInstance().getService()
                .updateCppDc(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> result) {
                mContext.hideLoading();
                LogUtil.d(result.toString());
                mContext.loadData();
            }

            @Override
            public void onFail(String code, String msg) {
                mContext.hideLoading();
                mContext.toast(msg);
            }
        });
    }

    /**
     * Sends jobStatus exactly as given, "1" to start and "2" to finish.
     */
    final void startOrFinish(String type, DianChanPlanBean dianChanPlanBean) {
        mContext.showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("plainId", dianChanPlanBean.plainId);
        map.put("jobStatus", type);
        NetWork.getInstance().getService()
                .startOrEndWorkCppDc(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> result) {
                mContext.hideLoading();
                LogUtil.d(result.toString());
                // loadData starts the refresh, and for a start the task screen opens right away
                // with the bean captured at click time, without waiting for the new data.
                mContext.loadData();
                if (TextUtils.equals(type, "1")) {
                    Intent intent = new Intent(mContext, DianChanPerformTaskActivity.class);
                    intent.putExtra("intent_extra", dianChanPlanBean);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                mContext.hideLoading();
                mContext.toast(msg);
            }
        });
    }

    /**
     * Every status view and button is hidden first because holders are recycled and would
     * otherwise keep views that were shown for an earlier row's status.
     */
    private void setStatus(@NonNull HOLDER holder, DianChanPlanBean bean) {
        //任务状态（0 未开始 1进行中 2已完成 3 异常）
        holder.statusIcon.setVisibility(View.GONE);
        holder.tvComplete.setVisibility(View.GONE);

        holder.tvStart.setVisibility(View.GONE);
        holder.tvFinish.setVisibility(View.GONE);
        holder.tvStop.setVisibility(View.GONE);
        holder.tvFault.setVisibility(View.GONE);
        holder.tvCoast.setVisibility(View.GONE);
        holder.tvDetail.setVisibility(View.GONE);

        // Status "0" shows start and detail, "1" shows the four in-progress actions, and "2" and
        // "3" show detail plus a status icon and colored label; any other value leaves the row
        // with no buttons. jobStatus must be non-null, as switching on a null String throws
        // NullPointerException.
        switch (bean.jobStatus) {
            case "0": {
                holder.tvStart.setVisibility(View.VISIBLE);
                holder.tvDetail.setVisibility(View.VISIBLE);

                break;
            }
            case "1": {
                holder.tvFinish.setVisibility(View.VISIBLE);
                holder.tvStop.setVisibility(View.VISIBLE);
                holder.tvFault.setVisibility(View.VISIBLE);
                holder.tvCoast.setVisibility(View.VISIBLE);

                break;
            }
            case "2": {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.tvComplete.setVisibility(View.VISIBLE);
                holder.statusIcon.setBackgroundResource(R.mipmap.status_complete);
                holder.tvComplete.setText("已完成");
                holder.tvComplete.setTextColor(Color.parseColor("#55B92B"));

                break;
            }
            case "3": {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.tvComplete.setVisibility(View.VISIBLE);
                holder.statusIcon.setBackgroundResource(R.mipmap.status_un_start);
                holder.tvComplete.setText("异常");
                holder.tvComplete.setTextColor(Color.parseColor("#ff0000"));

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds view references looked up once per inflated row, so binding avoids repeated
     * findViewById calls.
     */
    public class HOLDER extends RecyclerView.ViewHolder{
        TextView tvNum;
        TextView tvDate;
        TextView tvTime;
        TextView tvCarNum;
        TextView tvDriver;
        TextView tvGoodsType;
        TextView tvDown;
        View lineBottom;
        View statusIcon;
        TextView tvComplete;
        TextView tvStart;
        TextView tvFinish;
        TextView tvFault;
        TextView tvCoast;
        TextView tvStop;
        TextView tvDetail;

        public HOLDER(@NonNull View itemView) {
            super(itemView);

            tvNum = itemView.findViewById(R.id.tv_num);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCarNum = itemView.findViewById(R.id.tv_car_num);
            tvDriver = itemView.findViewById(R.id.tv_driver);
            tvGoodsType = itemView.findViewById(R.id.tv_goods_type);
            tvDown = itemView.findViewById(R.id.tv_down_position);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            statusIcon = itemView.findViewById(R.id.view_status_icon);
            tvComplete = itemView.findViewById(R.id.tv_complete);
            tvStart = itemView.findViewById(R.id.tv_start);
            tvFinish = itemView.findViewById(R.id.tv_finish);
            tvFault = itemView.findViewById(R.id.tv_fault);
            tvCoast = itemView.findViewById(R.id.tv_coast);
            tvStop = itemView.findViewById(R.id.tv_stop);
            tvDetail = itemView.findViewById(R.id.tv_detail);
        }
    }
}
