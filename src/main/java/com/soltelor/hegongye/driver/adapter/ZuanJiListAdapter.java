/*
 * Lists drilling plans (ZuanJiPlanBean) for a driver, one row each, and lets the row's buttons
 * change the plan on the server. setStatus decides from jobStatus which buttons and badges a row
 * shows. The finish, coast, stop and fault buttons first open a dialog, and only the dialog's
 * callback sends a request. startOrFinish, stopOrCoast and upFaultData share one pattern on the
 * host ExcavatorTaskListActivity: show its loading state, enqueue the call, then hide loading and
 * either reload the list through loadData or toast the failure message. A successful start also
 * opens ZuanjiPerformTaskActivity for that plan.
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
import com.soltelor.hegongye.bean.ZuanJiPlanBean;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.dialog.driver.CoastZuanJiDialog;
import com.soltelor.hegongye.dialog.driver.DeviceFaultZuanJiDialog;
import com.soltelor.hegongye.dialog.driver.FinishDialog;
import com.soltelor.hegongye.dialog.driver.StopCheckZuanJiDialog;
import com.soltelor.hegongye.driver.ui.ExcavatorTaskListActivity;
import com.soltelor.hegongye.driver.ui.ZuanjiPerformTaskActivity;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.ZuanJiPlanDetailActivity;
import com.soltelor.hegongye.utils.LogUtil;

import java.util.List;
import java.util.Map;

public class ZuanJiListAdapter extends RecyclerView.Adapter<ZuanJiListAdapter.HOLDER> {

    private ExcavatorTaskListActivity mContext;
    public List<ZuanJiPlanBean> mList;
    /**
     * Set only in the constructors; the two-argument form stores false.
     */
    private final boolean mIsMonitor;

    public ZuanJiListAdapter(ExcavatorTaskListActivity context, List<ZuanJiPlanBean> list) {
        mContext = context;
        mList = list;
        mIsMonitor = false;
    }

    public ZuanJiListAdapter(ExcavatorTaskListActivity context, List<ZuanJiPlanBean> list, boolean isMonitor) {
        mContext = context;
        mList = list;
        mIsMonitor = isMonitor;
    }

    @NonNull
    @Override
    public HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zuanji_plan_list_driver, parent, false);
        return new HOLDER(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HOLDER holder, int position) {
        // Every listener below is reassigned on each bind and captures this bean, so a recycled
        // holder never acts on the plan it showed before.
        ZuanJiPlanBean bean = mList.get(position);
        holder.tvNum.setText("" + (position + 1));
        holder.tvDate.setText(bean.createTime);
        holder.tvTime.setText(bean.classesName);
        holder.tvCarNum.setText(bean.drillNo);
        holder.tvDriver.setText(bean.drillDriverName);
        holder.tvAngle.setText(bean.workAngle);
        holder.tvDepth.setText(bean.planOutput);
        setStatus(holder, bean);

        // Start sends jobStatus "1" at once. Finish sends "2" only after FinishDialog's ok. These
        // match the "1" and "2" cases in setStatus.
        holder.tvStart.setOnClickListener(v -> startOrFinish("1", bean));
        holder.tvFinish.setOnClickListener(v -> new FinishDialog(new CallBack() {
            @Override
            public void ok() {
                super.ok();
                startOrFinish("2", bean);
            }
        }).show(mContext.getSupportFragmentManager(), "结束"));
        // The coast dialog must deliver at least two values, read as oil and then power
        // consumption, while the stop time is sent empty. A dialog giving fewer values would throw
        // ArrayIndexOutOfBoundsException here.
        holder.tvCoast.setOnClickListener(v -> new CoastZuanJiDialog(bean, new CallBack() {
            @Override
            public void onCall(String... msg) {
                super.onCall(msg);
                stopOrCoast("", msg[0], msg[1], bean.planId);
            }
        }).show(mContext.getSupportFragmentManager(), "油耗"));
        // The stop dialog's first value becomes the stop-check time, and oil and power are sent
        // empty.
        holder.tvStop.setOnClickListener(v -> new StopCheckZuanJiDialog(bean, new CallBack() {
            @Override
            public void onCall(String... msg) {
                super.onCall(msg);
                stopOrCoast(msg[0], "", "", bean.planId);
            }
        }).show(mContext.getSupportFragmentManager(), "检查"));
        // The plan's planId is sent as threePartId, with the dialog's first value as the fault
        // text.
        holder.tvFault.setOnClickListener(v -> new DeviceFaultZuanJiDialog(bean, new CallBack() {
            @Override
            public void onCall(String... msg) {
                super.onCall(msg);
                upFaultData(msg[0], bean.planId);
            }
        }).show(mContext.getSupportFragmentManager(), "油耗"));

        // Tapping the row itself opens the perform screen only while jobStatus is "1"; rows in any
        // other state ignore the tap.
        holder.itemView.setOnClickListener(v -> {
            if (TextUtils.equals(bean.jobStatus, "1")) {
                Intent intent = new Intent(mContext, ZuanjiPerformTaskActivity.class);
                intent.putExtra("intent_extra", bean);
                mContext.startActivity(intent);
            }
        });
        // The whole bean goes along as an extra under "zuanji_detail_data".
        holder.tvDetail.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ZuanJiPlanDetailActivity.class);
            intent.putExtra("zuanji_detail_data", bean);
            mContext.startActivity(intent);
        });
    }

    /**
     * Adds threePartId and faultMsg to the map from NetWork.getMap(). On success the list is
     * reloaded so row states come from the server. On failure only the server message is shown,
     * and the rows keep their current state.
     */
    final void upFaultData(String faultMsg, String threePartId) {
        mContext.showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("threePartId", threePartId);
        map.put("faultMsg", faultMsg);
        NetWork.getInstance().getService().vehicleFaultCdpZj(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> bean) {
                mContext.hideLoading();
                LogUtil.d(bean.toString());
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
     * The coast and stop dialogs both land here, passing empty strings for the fields they do not
     * fill. So one endpoint, updateCdpZj, serves both, and the caller decides whether
     * stopCheckTime or the two consumption values carry data.
     */
    final void stopOrCoast(String stopTime, String oilConsumption, String powerConsumption, String planId) {
        mContext.showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("planId", planId);
        map.put("stopCheckTime", stopTime);
        map.put("oilConsumption", oilConsumption);
        map.put("powerConsumption", powerConsumption);
        NetWork.getInstance().getService().updateCdpZj(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> bean) {
                mContext.hideLoading();
                LogUtil.d(bean.toString());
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
     * type is the jobStatus to set: "1" to start, "2" to finish.
     */
    final void startOrFinish(String type, ZuanJiPlanBean planBean) {
        mContext.showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("planId", planBean.planId);
        map.put("jobStatus", type);
        NetWork.getInstance().getService().startOrEndWorkCdpZj(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> bean) {
                mContext.hideLoading();
                LogUtil.d(bean.toString());
                // loadData runs before the navigation. The started screen receives planBean as
                // captured at bind time, so its jobStatus is still the value from before the start
                // request.
                mContext.loadData();
                if (TextUtils.equals(type, "1")) {
                    Intent intent = new Intent(mContext, ZuanjiPerformTaskActivity.class);
                    intent.putExtra("intent_extra", planBean);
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
     * Rows are recycled, so every badge and button is hidden first and each case turns on only its
     * own. Without this, a row could keep buttons from the plan it showed before. A jobStatus
     * outside "0" to "3" leaves everything hidden, and a null one makes the String switch throw
     * NullPointerException.
     */
    private void setStatus(HOLDER holder, ZuanJiPlanBean bean) {
        holder.statusIcon.setVisibility(View.GONE);
        holder.tvComplete.setVisibility(View.GONE);

        holder.tvStart.setVisibility(View.GONE);
        holder.tvFinish.setVisibility(View.GONE);
        holder.tvStop.setVisibility(View.GONE);
        holder.tvFault.setVisibility(View.GONE);
        holder.tvCoast.setVisibility(View.GONE);
        holder.tvDetail.setVisibility(View.GONE);
        switch (bean.jobStatus) {
            case "0":
                //待开始
                holder.tvStart.setVisibility(View.VISIBLE);
                holder.tvStart.setVisibility(View.VISIBLE);
                holder.tvDetail.setVisibility(View.VISIBLE);
                break;
            case "1":
                //执行中
                holder.tvFinish.setVisibility(View.VISIBLE);
                holder.tvStop.setVisibility(View.VISIBLE);
                holder.tvFault.setVisibility(View.VISIBLE);
                holder.tvCoast.setVisibility(View.VISIBLE);
                break;
            case "2":
                //已完成
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.tvComplete.setVisibility(View.VISIBLE);

                holder.statusIcon.setBackgroundResource(R.mipmap.status_complete);
                holder.tvComplete.setText("已完成");
                holder.tvComplete.setTextColor(Color.parseColor("#55B92B"));
                break;
            case "3":
                //异常结束
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.tvComplete.setVisibility(View.VISIBLE);

                holder.statusIcon.setBackgroundResource(R.mipmap.status_un_start);
                holder.tvComplete.setText("异常结束");
                holder.tvComplete.setTextColor(Color.parseColor("#ff0000"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list each time, so it tracks changes made by the list's
        // owner; a null list would throw here.
        return mList.size();
    }

    /**
     * Caches the row's child views once per inflated layout. The fields have no access modifier,
     * so the adapter sets them directly while binding.
     */
    public class HOLDER extends RecyclerView.ViewHolder {
        TextView tvNum;
        TextView tvDate;
        TextView tvTime;
        TextView tvCarNum;
        TextView tvDriver;
        TextView tvAngle;
        TextView tvDepth;
        View lineBottom;
        View statusIcon;
        TextView tvComplete;
        TextView tvStart;
        TextView tvFinish;
        TextView tvFault;
        TextView tvCoast;
        TextView tvStop;
        TextView tvDetail;

        public HOLDER(@NonNull View view) {
            super(view);
            tvNum = view.findViewById(R.id.tv_num);
            tvDate = view.findViewById(R.id.tv_date);
            tvTime = view.findViewById(R.id.tv_time);
            tvCarNum = view.findViewById(R.id.tv_car_num);
            tvDriver = view.findViewById(R.id.tv_driver);
            tvAngle = view.findViewById(R.id.tv_angle);
            tvDepth = view.findViewById(R.id.tv_depth);

            lineBottom = view.findViewById(R.id.line_bottom);
            statusIcon = view.findViewById(R.id.view_status_icon);
            tvComplete = view.findViewById(R.id.tv_complete);
            tvStart = view.findViewById(R.id.tv_start);
            tvFinish = view.findViewById(R.id.tv_finish);
            tvFault = view.findViewById(R.id.tv_fault);
            tvCoast = view.findViewById(R.id.tv_coast);
            tvStop = view.findViewById(R.id.tv_stop);
            tvDetail = view.findViewById(R.id.tv_detail);
        }
    }
}
