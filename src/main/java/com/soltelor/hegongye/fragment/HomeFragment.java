/*
 * Home screen fragment with two tappable entries: tv_overhaul opens InspectListActivity and
 * tv_work opens RepairReportActivity. Clicks are wired through ButterKnife's @OnClick, and the
 * initView and initData overrides only delegate to BaseFragment.
 */
package com.soltelor.hegongye.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.ui.InspectListActivity;
import com.soltelor.hegongye.ui.RepairReportActivity;

public class HomeFragment extends BaseFragment {



    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Both ids route into this one handler, and the switch on the clicked view's id picks the
     * activity to start.
     */
    @OnClick({R.id.tv_overhaul, R.id.tv_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_overhaul:

                startActivity(new Intent(getActivity(), InspectListActivity.class));

                break;
            case R.id.tv_work:
                //报修
                startActivity(new Intent(getActivity(), RepairReportActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
