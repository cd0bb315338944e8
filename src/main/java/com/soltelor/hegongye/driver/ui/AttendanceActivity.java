/*
 * Shows the logged-in driver's name, type and vehicle from stored preferences, a live clock, and
 * one control that signs the driver in or out for the day. onCreate starts the clock and calls
 * queryCarInfo, whose answer sets the label and seeds mIndex. Clicks on the label or the clock
 * read mIndex to choose online or offLine, and each success advances it. A successful sign-in
 * opens a task screen chosen by driver type and closes this one, while a sign-off stays here.
 */
package com.soltelor.hegongye.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.BaseActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Map;

public class AttendanceActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_current_time_label)
    TextView tvCurrentTimeLabel;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    /**
     * Parity picks the next action: even signs in, odd signs off. queryCarInfo seeds it from
     * server state as 0 or 1, and each successful request moves it on.
     */
    private int mIndex;
    private CountDownTimer mTimer;
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mFormatTime = new SimpleDateFormat("HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_attendance);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        tvCurrentTimeLabel.setText("开始作业");
        // A countdown of Long.MAX_VALUE ms that ticks every 1000 ms works as an open-ended
        // once-a-second clock; onFinish would not be reached in any real run, so its empty body is
        // never relied on. onDestroy cancels the timer.
        mTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The view field can be null once the view binding has been cleared, so a tick
                // that lands after that skips the update instead of throwing.
                if (tvCurrentTime != null) {
                    tvCurrentTime.setText(mFormatTime.format(System.currentTimeMillis()));
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
        tvName.setText(SharePreferenceUtil.getUserInfo().realname);
        tvType.setText(SharePreferenceUtil.getUserInfo().extMap.driverType);
        tvCarNum.setText(SharePreferenceUtil.getCarInfo().vehicleNum);
        queryCarInfo();
    }

    /**
     * Asks the server for the driver's vehicle status at their site to decide whether the next tap
     * signs in or out. Until it answers, the label set in onCreate and mIndex at its default 0
     * both mean sign-in.
     */
    private void queryCarInfo() {
        Map<String, String> map = NetWork.getMap();
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        showLoading();
        NetWork.getInstance().getService().selectCarInfoByDriverId(map).enqueue(new BaseCallback<BaseDataBean<CarStatusBean>>() {

            @Override
            public void onSuccess(BaseDataBean<CarStatusBean> baseDataBean) {
                hideLoading();
                LogUtil.d(TAG, baseDataBean.toString());
                // Only the exact status "off" means signed out. Any other value, null included,
                // shows the end label and sets mIndex to 1, so the next tap signs off.
                if (!TextUtils.equals(baseDataBean.data.getAvailableSts(), "off")) {
                    tvCurrentTimeLabel.setText("结束作业");
                    mIndex = 1;
                } else {
                    tvCurrentTimeLabel.setText("开始作业");
                    mIndex = 0;
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure the label and mIndex keep their values, so the screen goes on
                // offering sign-in.
                hideLoading();
                toast("今日未分配派车计划");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * The label and the clock share one handler, so tapping either one runs the same
     * sign-in/sign-off toggle.
     */
    @OnClick({R.id.iv_back, R.id.tv_current_time_label, R.id.tv_current_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_current_time_label:
            case R.id.tv_current_time:
                // Example: mIndex 1 from the status query calls offLine; its success makes it 2,
                // so the next tap calls online.
                if (mIndex % 2 == 0) {
                    online();
                } else {
                    offLine();
                }
                break;
        }
    }

    /**
     * 司机签到
     */
    private void online() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        // addTime carries only the date, while the screen shows the time of day through
        // mFormatTime.
        map.put("addTime", mFormat.format(System.currentTimeMillis()));

        NetWork.getInstance().getService().online(map).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> baseDataBean) {
                hideLoading();
                LogUtil.d(baseDataBean.toString());
                mIndex += 1;
                tvStartTime.setText(mFormatTime.format(System.currentTimeMillis()));
                tvCurrentTimeLabel.setText("结束作业");
                // Drivers whose type is exactly "运矿司机" go to the mine-cart task screen, and every
                // other type goes to the excavator screen. finish() then closes this screen.
                if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.driverType,"运矿司机")){
                    startActivity(new Intent(AttendanceActivity.this,MineCartTaskDetailActivity.class));
                }else {
                    startActivity(new Intent(AttendanceActivity.this,ExcavatorTaskDetailActivity.class));
                }
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }

    /**
     * 司机签退
     */
    private void offLine() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("addTime", mFormat.format(System.currentTimeMillis()));

        NetWork.getInstance().getService().offline(map).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> baseDataBean) {
                hideLoading();
                LogUtil.d(baseDataBean.toString());
                // Unlike online, a sign-off stays on this screen. mIndex becomes even and the
                // label goes back to the start label, so the next tap signs in again.
                mIndex += 1;
                tvEndTime.setText(mFormatTime.format(System.currentTimeMillis()));
                tvCurrentTimeLabel.setText("开始作业");
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }
}
