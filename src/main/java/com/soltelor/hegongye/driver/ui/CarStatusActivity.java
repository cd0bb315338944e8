/*
 * Loads the driver's vehicle for the day, shows its number and first picture, and lets the driver
 * submit its repair state or pick another vehicle from a number dialog. At start it also registers
 * the push client id against the driver, in parallel with the vehicle load. The vehicle bean and
 * mRepairStatus are shared by the load, the picker and the submit, while the work state passes
 * through the available_sts preference. A submit whose server result is 1 stores the bean as JSON
 * under car_info, opens MainActivity with it and finishes this screen.
 */
package com.soltelor.hegongye.driver.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.dialog.SelectCarNumDialog;
import com.soltelor.hegongye.dialog.TitleBarDialog;
import com.soltelor.hegongye.dialog.callback.TitleBarCallBack;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.BaseActivity;
import com.soltelor.hegongye.ui.LoginActivity;
import com.soltelor.hegongye.utils.GsonUtils;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.igexin.sdk.PushManager;

import java.util.Map;

public class CarStatusActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.setting)
    ImageView ivSetting;
    @BindView(R.id.et_num)
    TextView etNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Overwritten by the server value in setStatus, or by a vehicle picked from the number dialog.
     * A value of "2" or "3" blocks submitting unless the stored available_sts is "off".
     */
    private String mRepairStatus = "1";
    /**
     * Null until a load succeeds or a vehicle is picked, and submitCarStatus refuses to send while
     * it is null; it is the object handed to MainActivity.
     */
    private CarStatusBean mCarStatusBean;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_status);
        super.onCreate(savedInstanceState);
        loadData();
        bindCid();
    }

    @Override
    public int getActionBarColor() {
        return Color.parseColor("#277ff9");
    }

    /**
     * Sends the driver id together with the client id from PushManager; success is only logged and
     * failure only hides the loading indicator, so nothing on screen depends on this call.
     */
    private void bindCid() {
        Map<String, String> map = NetWork.getMap();
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("cid", PushManager.getInstance().getClientid(this));
        showLoading();
        NetWork.getInstance().getService().bindCid(map).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> response) {
                hideLoading();
                LogUtil.d(TAG, "绑定cid成功");
                LogUtil.d(TAG, response.toString());
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.btn_submit, R.id.et_num, R.id.setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting:
                // Of the popup's three actions only exit does anything: it opens LoginActivity and
                // finishes this screen, while home and personal are empty.
                TitleBarDialog.showPop(ivSetting, new TitleBarCallBack() {
                    @Override
                    public void onHome() {

                    }

                    @Override
                    public void onPersonal() {

                    }

                    @Override
                    public void onExit() {
                        startActivity(new Intent(CarStatusActivity.this, LoginActivity.class));
                        finish();
                    }
                });
                break;
            case R.id.btn_submit:
                submitCarStatus();
                break;
            case R.id.et_num:
                // With no driver type stored, only an error is logged and no dialog opens.
                if (TextUtils.isEmpty(SharePreferenceUtil.getUserInfo().extMap.driverType)) {
                    LogUtil.e("类型为空");
                    return;
                }
                // A driver type containing the ore-hauling word opens the truck list; any other
                // non-empty type opens the excavator list.
                String type = SharePreferenceUtil.getUserInfo().extMap.driverType.contains("运矿") ? "运矿车" : "挖掘机";
                new SelectCarNumDialog(type, bean -> {
                    etNum.setText(bean.vehicleNum);
                    // A vehicle picked here replaces the loaded bean, so the next submit uses its
                    // planId, and is checked and sent with its own repair and work states.
                    mCarStatusBean = bean;
                    mRepairStatus = bean.getRepairSts();
                    SharePreferenceUtil.setString("available_sts", bean.getAvailableSts());
                }).show(getSupportFragmentManager(), "选择车号");
                break;
        }
    }

    /**
     * On failure mCarStatusBean stays null and a toast about no dispatch plan for today is shown,
     * so a later submit stops at the null check.
     */
    private void loadData() {
        Map<String, String> map = NetWork.getMap();
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        showLoading();
        NetWork.getInstance().getService().selectCarInfoByDriverId(map).enqueue(new BaseCallback<BaseDataBean<CarStatusBean>>() {
            @Override
            public void onSuccess(BaseDataBean<CarStatusBean> response) {
                hideLoading();
                LogUtil.d(TAG, response.toString());
                mCarStatusBean = response.data;
                // Saved to preferences rather than a field. submitCarStatus reads it back, so the
                // check uses the last value stored by any load or vehicle pick.
                SharePreferenceUtil.setString("available_sts", response.data.getAvailableSts());
                setStatus(response.data);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                hideLoading();
                toast("今日未分配派车计划");
            }
        });
    }

    /**
     * Example: available_sts "on" with mRepairStatus "2" is refused, "off" with "3" is sent, and
     * "on" with "1" is sent.
     */
    private void submitCarStatus() {
        if (mCarStatusBean == null) {
            ToastUtils.show("数据异常，请退出重新登录。");
            return;
        }
        //车辆已经开始作业不能修改车辆状态
        if (!TextUtils.equals(SharePreferenceUtil.getString("available_sts"), "off")
                && (TextUtils.equals(mRepairStatus, "2") || TextUtils.equals(mRepairStatus, "3"))) {
            ToastUtils.show("当前车辆已开始作业，无法修改车辆状态");
            return;
        }
        Map<String, String> map = NetWork.getMap();
        // The plan id comes from whichever bean was set last, the loaded one or the one picked in
        // the dialog.
        map.put("planId", mCarStatusBean.planId);
        map.put("repairSts", mRepairStatus);
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        showLoading();
        NetWork.getInstance().getService().updateCarInfo(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> response) {
                hideLoading();
                LogUtil.d(TAG, response.toString());
                // Only a result of 1 counts as success; any other value shows the server message
                // and keeps the driver on this screen.
                if (response.data == 1) {
                    Intent intent = new Intent(CarStatusActivity.this, MainActivity.class);
                    // Writing the state into the bean first makes the extra and the stored
                    // car_info JSON both carry the value just submitted.
                    mCarStatusBean.setRepairSts(mRepairStatus);
                    intent.putExtra("intent_key_car_status", mCarStatusBean);
                    startActivity(intent);
                    SharePreferenceUtil.setString("car_info", GsonUtils.toJson(mCarStatusBean));
                    finish();
                } else {
                    toast(response.message);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                hideLoading();
                toast(errMsg);
            }
        });
    }


    /**
     * The first picture is loaded only when the list has entries; the logo is the placeholder and
     * the error image, and the picture is cropped to a circle.
     */
    private void setStatus(CarStatusBean data) {
        if (data.getVehiclePicUrls().size() > 0) {
            Glide.with(this)
                    .load(data.getVehiclePicUrls().get(0))
                    .error(R.mipmap.main_logo)
                    .placeholder(R.mipmap.main_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivLogo);
        }
        etNum.setText(data.vehicleNum);
        // The server value replaces the default "1", so it decides whether the submit check
        // blocks.
        mRepairStatus = data.getRepairSts();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with mExitTime 0, a press at 10000 ms shows the hint and stores 10000; a
            // press at 11500 gives 1500, not over 2000, so the screen finishes; a press at 12500
            // instead gives 2500 and shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
