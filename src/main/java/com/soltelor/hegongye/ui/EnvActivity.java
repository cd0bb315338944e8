/*
 * Shows environmental readings for the user's site in a swipeable pager with one page per
 * monitoring station. Below the pager sit a row of dot indicators and a header with the current
 * station's name and alarm text. onCreate builds the adapter and page listener first, then
 * loadData requests the station list for the stored siteId. On success, setData fills envList,
 * refreshes the pager and adds one dot per station. envList is shared state: the adapter reads it
 * for the page count and page content, and the page listener reads it to update the dots and the
 * header.
 */
package com.soltelor.hegongye.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.EnvironmentDeviceBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 环境监测详情界面
 */
public class EnvActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.vp_info)
    ViewPager vpInfo;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Created in the constructor, so getCount returns 0 and the pager is empty until the network
     * result arrives.
     */
    private List<EnvironmentDeviceBean> envList;
    private PagerAdapter mInfoAdapter;

    public EnvActivity() {
        envList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_env);
        super.onCreate(savedInstanceState);
        initView();

        loadData();
    }

    private void initView() {
        // Pages are inflated fresh whenever the pager asks for one and removed when it discards
        // them, so nothing is cached between swipes.
        mInfoAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return envList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflates with attachToRoot false and then adds the view explicitly, because
                // instantiateItem must both attach the page and return it.
                View view = LayoutInflater.from(EnvActivity.this).inflate(R.layout.item_home_info, container, false);
                // Each page shows the tmEnvironmentOut readings of the station at the same index.
                setInfo(view, envList.get(position).tmEnvironmentOut);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough.
                return view == object;
            }
        };
        vpInfo.setAdapter(mInfoAdapter);
        vpInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Dots are indexed like pages because setData adds them in station order. For example,
            // moving to page 2 of 3 selects dot 2 and deselects dots 0 and 1.
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < llContainer.getChildCount(); i++) {
                    View point = llContainer.getChildAt(i);
                    if (i == position) {
                        point.setSelected(true);
                    } else {
                        point.setSelected(false);
                    }
                }

                tvLocation.setText(envList.get(position).stationName);
                // Only isAlarm equal to 1 shows the station's alarm text; any other value shows
                // the no-alarm message.
                if (envList.get(position).isAlarm == 1) {
                    tvDesc.setText(envList.get(position).tmEnvironmentOut.alarmInfo);
                } else {
                    tvDesc.setText("暂无报警");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // At this point envList is still empty, and onPageSelected is not called for the starting
        // page, so setData fills the header for station 0 itself.
        vpInfo.setCurrentItem(0);
    }

    /**
     * Appends a unit to each raw reading, so a pm25 of 35 shows as "35μg/m³". If a reading is a
     * null reference, the concatenation shows the text "null" before the unit.
     */
    private void setInfo(View view, EnvironmentDeviceBean.TmEnvironmentOutBean bean) {
        ((TextView) view.findViewById(R.id.tv_pm25)).setText(bean.pm25 + "μg/m³");
        ((TextView) view.findViewById(R.id.tv_humidity)).setText(bean.humidity + "%");
        ((TextView) view.findViewById(R.id.tv_pm10)).setText(bean.pm10 + "μg/m³");
        ((TextView) view.findViewById(R.id.tv_temperature)).setText(bean.temper + "℃");
        ((TextView) view.findViewById(R.id.tv_wind_direct)).setText(bean.directionStr);
        ((TextView) view.findViewById(R.id.tv_wind_speed)).setText(bean.wind + "m/s");
        ((TextView) view.findViewById(R.id.tv_noise)).setText(bean.noise + "db");
        ((TextView) view.findViewById(R.id.tv_air_pressure)).setText(bean.atmos + "KPA");
    }

    private void loadData() {
        // Every showLoading here is matched by a hideLoading in both the success and the failure
        // callback.
        showLoading();
        Map<String, String> map = NetWork.getMap();
        // The station list is filtered by the siteId stored with the logged-in user's info.
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .selectEnvStationList(map)
                .enqueue(new BaseCallback<BaseDataBean<List<EnvironmentDeviceBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<EnvironmentDeviceBean>> bean) {
                        hideLoading();
                        LogUtil.d(bean.toString());

                        setData(bean);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        hideLoading();
                        toast(errorMsg);
                    }
                });
    }

    private void setData(BaseDataBean<List<EnvironmentDeviceBean>> bean) {
        // Clearing before addAll makes the list match only the latest response rather than
        // accumulate across loads.
        if (envList.size() != 0) {
            envList.clear();
        }
        envList.addAll(bean.data);
        // Makes the pager ask getCount again and build pages for the new stations.
        mInfoAdapter.notifyDataSetChanged();

        for (int i = 0; i < envList.size(); i++) {
            View pointView = new View(this);
            pointView.setBackgroundResource(R.drawable.selector_home_info_point);
            // Adding the dot to the LinearLayout first gives it LinearLayout.LayoutParams, so the
            // cast below works; before addView, getLayoutParams would return null.
            llContainer.addView(pointView);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pointView.getLayoutParams();
            // Each dot is a 6dp square with a 10dp gap before it. The first dot has no left
            // margin, so the row starts flush.
            params.height = DisplayUtil.dip2px(6);
            params.width = DisplayUtil.dip2px(6);
            pointView.setSelected(false);
            params.leftMargin = DisplayUtil.dip2px(10);
            if (i == 0) {
                params.leftMargin = DisplayUtil.dip2px(0);
                pointView.setSelected(true);
            }
            pointView.setLayoutParams(params);
            // Fills the header for the first station here, because the pager starts on page 0 and
            // the page listener only reacts to later page changes.
            if (i == 0) {
                tvLocation.setText(envList.get(i).stationName);
                if (envList.get(i).isAlarm == 1) {
                    tvDesc.setText(envList.get(i).tmEnvironmentOut.alarmInfo);
                } else {
                    tvDesc.setText("暂无报警");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_desc})
    public void onViewClicked(View view) {
        // Both iv_back and tv_desc are routed here, but only iv_back acts; a tv_desc click reaches
        // the default branch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
