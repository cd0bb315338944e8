/*
 * Owner home screen that requests today's output figures for the stored site and fills four text
 * views with them each time it becomes visible. Its three buttons open AddNewTaskActivity,
 * PlanListActivity or WorkPointListActivity. loadData is the only network call, and it runs once
 * per show with no polling.
 */
package com.soltelor.hegongye.driver.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.HomeBean;
import com.soltelor.hegongye.fragment.BaseFragment;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.AddNewTaskActivity;
import com.soltelor.hegongye.ui.PlanListActivity;
import com.soltelor.hegongye.ui.WorkPointListActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页
 */
public class OwnerHomeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_owner;
    }

    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_num_last_day)
    TextView tvTotalNumLastDay;
    @BindView(R.id.tv_total_rate)
    TextView tvTotalRate;
    @BindView(R.id.tv_total_rate_plan)
    TextView tvTotalRatePlan;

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
        // Refreshes on every switch to visible; hiding sends nothing.
        if (!hidden) {
            loadData();
        }
    }

    private void loadData() {
        // The spinner shown here is hidden in both onSuccess and onFail.
        showLoading();

        // Only siteId is sent, built in a fresh HashMap instead of NetWork.getMap().
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().selectIndexInfoForApp(map)
                .enqueue(new BaseCallback<BaseDataBean<HomeBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<HomeBean> bean) {
                        hideLoading();
                        LogUtil.d(bean.toString());

                        // Example: upYesterdayPer 8 gives "较昨日增长8%" and dayPlan 1200 gives
                        // "计划产量1200kg"; dayOutput and dayPlanPer are shown as received.
                        tvTotalNum.setText(bean.data.dayOutput);
                        tvTotalNumLastDay.setText("较昨日增长" + bean.data.upYesterdayPer + "%");
                        tvTotalRate.setText(bean.data.dayPlanPer);
                        tvTotalRatePlan.setText("计划产量" + bean.data.dayPlan + "kg");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        hideLoading();
                        // On failure the server message is toasted and the old figures stay on
                        // screen.
                        toast(message);
                    }
                });
    }

    @OnClick({R.id.tv_linshidiaodu, R.id.tv_work, R.id.tv_zuoyedian})
    public void onViewClicked(View view) {
        // Each id maps to one screen; ids not listed do nothing.
        switch (view.getId()) {
            case R.id.tv_linshidiaodu:
                startActivity(new Intent(getActivity(), AddNewTaskActivity.class));
                break;
            case R.id.tv_work:
                startActivity(new Intent(getActivity(), PlanListActivity.class));
                break;
            case R.id.tv_zuoyedian:
                startActivity(new Intent(getActivity(), WorkPointListActivity.class));
                break;
        }
    }

}
