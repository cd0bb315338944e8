/*
 * Builds a vehicle inspection checklist for the driver's stored vehicle and submits the results.
 * loadDefaultData fetches the checklist items, marks every item as passed and shows them. Only
 * after that does loadData fetch any check already saved for today, which replaces the defaults
 * when it has rows. The submit button checks mList and posts it with vehicle, date and inspector
 * details, closing the screen on success. The same list object given to the adapter is the one
 * sent to the server.
 */
package com.soltelor.hegongye.driver.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarCheckBean;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.driver.adapter.CarCheckAdapter;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.BaseActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;
import com.soltelor.hegongye.view.SmartRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarCheckActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.refresh_layout)
    SmartRecyclerView refreshLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Items currently shown and submitted, kept in group order.
     */
    private List<CarCheckBean> mList = new ArrayList<>();
    private List<CarCheckBean> paramList = new ArrayList<>();
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_check);
        super.onCreate(savedInstanceState);
        tvName.setText(SharePreferenceUtil.getUserInfo().realname);
        loadDefaultData();
    }

    private void loadDefaultData() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        // Standard type "2" is requested when the driver type is exactly "运矿司机", and "1" for any
        // other type; loadData applies the same rule.
        map.put("standardType", TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.driverType, "运矿司机") ? "2" : "1");
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().selectCheckList(map).enqueue(new BaseCallback<BaseDataBean<List<List<CarCheckBean>>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<List<CarCheckBean>>> baseDataBean) {
                hideLoading();
                LogUtil.d(baseDataBean.toString());
                setDefaultData(baseDataBean.data);
                // loadData runs only after the defaults are in place, so a saved record can
                // replace them and an empty one leaves them showing. If this request fails,
                // loadData never runs.
                loadData();
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }

    private void setDefaultData(List<List<CarCheckBean>> data) {
        // Each inner list is one group, and its 1-based position becomes the type of its items:
        // for [[a, b], [c]], a and b get "1" and c gets "2". Every item starts with checkResult
        // "1".
        for (int i = 0; i < data.size(); i++) {
            String type = String.valueOf(i + 1);
            List<CarCheckBean> list = data.get(i);
            for (CarCheckBean bean : list) {
                bean.type = type;
                bean.checkResult = "1";
                mList.add(bean);
            }
        }
        tvName.setText(SharePreferenceUtil.getUserInfo().realname);
        refreshLayout.setAdapter(new CarCheckAdapter(this, mList));
    }

    private void loadData() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("standardType", TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.driverType, "运矿司机") ? "2" : "1");
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("checkTime", mFormat.format(System.currentTimeMillis()));
        map.put("vehicleId", SharePreferenceUtil.getCarInfo().vehicleId);
        NetWork.getInstance().getService().selectCdVehicleCheckByVehicleId(map).enqueue(new BaseCallback<BaseDataBean<List<List<CarCheckBean>>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<List<CarCheckBean>>> baseDataBean) {
                hideLoading();
                LogUtil.d(baseDataBean.toString());
                // An empty answer means nothing is saved for today, so the defaults stay on
                // screen.
                if (baseDataBean.data.size() == 0) {
                    return;
                }
                setData(baseDataBean.data);
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }

    private void setData(List<List<CarCheckBean>> data) {
        // Clearing first makes the saved rows replace the defaults instead of being appended to
        // them.
        mList.clear();
        for (int i = 0; i < data.size(); i++) {
            String type = String.valueOf(i + 1);
            List<CarCheckBean> list = data.get(i);
            for (CarCheckBean bean : list) {
                // Only an explicit "0" is kept. Any other value, null or empty included, becomes
                // "1", so every loaded item has a result.
                bean.checkResult = TextUtils.equals("0", bean.checkResult) ? "0" : "1";
                bean.type = type;
                mList.add(bean);
            }
        }
        tvName.setText(SharePreferenceUtil.getUserInfo().realname);
        refreshLayout.setAdapter(new CarCheckAdapter(this, mList));
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }

    private void submitData() {
        paramList.clear();
        for (CarCheckBean bean : mList) {
            // Any item without a result stops the whole submit with a toast, before any request is
            // sent.
            if (TextUtils.isEmpty(bean.checkResult)) {
                ToastUtils.show("请完成所有选择");
                return;
            }
        }
        for (CarCheckBean bean : mList) {
            // Items with result "1" have checkContent blanked, so only items marked "0" send text
            // to the server. This changes the beans inside mList itself.
            if (TextUtils.equals(bean.checkResult, "1")) {
                bean.checkContent = "";
            }
            paramList.add(bean);
        }
        showLoading();
        // The map holds plain Objects because the body mixes strings, integers and the item list.
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        CarStatusBean carInfo = SharePreferenceUtil.getCarInfo();
        map.put("vehicleId", carInfo.vehicleId);
        map.put("vehicleType", carInfo.vehicleType);
        map.put("vehicleNum", carInfo.vehicleNum);
        map.put("checkYear", Calendar.getInstance().get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so January gives 0 and is sent as 1.
        map.put("checkMonth", Calendar.getInstance().get(Calendar.MONTH) + 1);
        map.put("checkTime", mFormat.format(System.currentTimeMillis()));
        map.put("checkPerson", SharePreferenceUtil.getUserInfo().realname);
        map.put("checkStandardList", mList);
        NetWork.getInstance().getService().vehicleCheckCommit(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> baseDataBean) {
                hideLoading();
                LogUtil.d(baseDataBean.toString());
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }
}
