/*
 * Driver home screen that shows today's work totals, shows a warning marker when a temporary plan
 * is pending for the driver's vehicle, and routes its two buttons to a task screen or the plan
 * list. Each switch to visible makes loadData start a polling loop on the temporary plan flag and
 * makes loadTotalData fetch a one-day report once. Both requests read site, user and vehicle ids
 * from SharePreferenceUtil, so that stored info must exist before the fragment is shown. The
 * polling reply reposts mTempPlanPoll on viewWarning.
 */
package com.soltelor.hegongye.driver.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.DriverReportBean;
import com.soltelor.hegongye.driver.ui.ExcavatorTaskDetailActivity;
import com.soltelor.hegongye.driver.ui.MineCartTaskDetailActivity;
import com.soltelor.hegongye.fragment.BaseFragment;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.PlanListActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * 首页
 */
public class ExcavatorHomeFragment extends BaseFragment {

    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_num_last_day)
    TextView tvTotalNumLastDay;
    @BindView(R.id.tv_total_rate)
    TextView tvTotalRate;
    @BindView(R.id.tv_total_rate_label)
    TextView tvTotalRatePlanLabel;
    @BindView(R.id.tv_total_rate_plan)
    TextView tvTotalRatePlan;

    /**
     * {@link #loadData()}方法字段
     */
    @BindView(R.id.view_warning)
    View viewWarning;


    /**
     * Day-only pattern; loadTotalData formats the current time with it for both ends of the report
     * range.
     */
    private SimpleDateFormat mFormat;
    /**
     * The next poll of the temporary plan flag. A reply drops the one already pending before it
     * posts it again, so showing the home again does not start a second polling chain.
     */
    private final Runnable mTempPlanPoll = () -> loadData();

    public ExcavatorHomeFragment() {
        mFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_excavator;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each switch to visible refreshes the totals and restarts polling; the removeCallbacks in
        // loadData keeps repeated shows from stacking polls.
        if (!hidden) {
            loadData();
            loadTotalData();
        }
    }

    @OnClick({R.id.tv_start_work, R.id.tv_task_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_work:
                // Only the exact driver type "运矿司机" opens MineCartTaskDetailActivity; any other
                // value, null included, opens ExcavatorTaskDetailActivity.
                if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.driverType, "运矿司机")) {
                    // 运矿进入
                    startActivity(new Intent(getActivity(), MineCartTaskDetailActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ExcavatorTaskDetailActivity.class));
                }
                break;
            case R.id.tv_task_list:
                startActivity(new Intent(getActivity(), PlanListActivity.class));
                break;
        }
    }

    /**
     * Polls the temporary plan flag. Each reply, success or failure, schedules the next call 5 s
     * later through mTempPlanPoll, so the loop keeps running until the guard below sees the
     * activity finishing or destroyed.
     */
    public void loadData() {
        // Once the host activity is gone no request is sent and nothing is reposted, so the
        // polling loop ends here.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            LogUtil.e("had finish, do nothing...");
            return;
        }

        // The three ids pick the site, vehicle and driver the flag is checked for, all taken from
        // stored login and car info.
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("wjjId", SharePreferenceUtil.getCarInfo().vehicleId);
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        NetWork.getInstance().getService().selectWjjHasTempPlan(
                map)
                .enqueue(new BaseCallback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> bean) {
                        hideLoading();
                        LogUtil.d(bean.toString());

                        // Only the exact string "true" shows the marker; null, "false" or any
                        // other text hides it.
                        viewWarning.setVisibility(TextUtils.equals(bean.data, "true") ? View.VISIBLE : View.GONE);

                        // The delay is 5 * 1000 = 5000 ms.
                        viewWarning.removeCallbacks(mTempPlanPoll);
                        viewWarning.postDelayed(mTempPlanPoll, 5 * 1000);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        hideLoading();
                        toast(message);

                        // A failed request keeps the loop alive on the same 5000 ms schedule, so a
                        // brief network outage only delays the marker update.
                        viewWarning.removeCallbacks(mTempPlanPoll);
                        viewWarning.postDelayed(mTempPlanPoll, 5 * 1000);
                    }
                });
    }


    /**
     * Fetches today's report once per show and does not repeat.
     */
    private void loadTotalData() {
        Map<String, String> map = NetWork.getMap();

        // selectType is "2" for driver type "运矿司机" and "1" for every other type; the same test
        // picks the labels in onSuccess.
        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.driverType, "运矿司机")) {
            map.put("selectType", "2");
        } else {
            map.put("selectType", "1");
        }
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);

        // Start and end are the same yyyy-MM-dd string of the current day, so the report covers
        // one day; format(Object) takes the long as epoch milliseconds.
        map.put("startTime", mFormat.format(System.currentTimeMillis()));
        map.put("endTime", mFormat.format(System.currentTimeMillis()));

        NetWork.getInstance().getService().selectAppReportForSj(
                map)
                .enqueue(new BaseCallback<BaseDataBean<DriverReportBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<DriverReportBean> bean) {
                        hideLoading();
                        LogUtil.d(bean.toString());

                        tvTotalNum.setText(bean.data.completeNum);
                        tvTotalRate.setText(bean.data.transNum);
                        // Both branches show the same transNumComparePer value; only the label and
                        // the unit differ (次 for mine cart drivers, 车 otherwise).
                        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.driverType, "运矿司机")) {
                            tvTotalRatePlan.setText("较昨日" + bean.data.transNumComparePer + "次");
                            tvTotalRatePlanLabel.setText("今日运输次数");
                        } else {
                            tvTotalRatePlanLabel.setText("今日装料车数");
                            tvTotalRatePlan.setText("较昨日" + bean.data.transNumComparePer + "车");
                        }
                        // Example: a completeNumComparePer of 12 shows "较昨日12%".
                        tvTotalNumLastDay.setText("较昨日" + bean.data.completeNumComparePer + "%");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // A failed report leaves the previous numbers on screen and shows no
                        // message.
                        hideLoading();
                    }
                });
    }

}
