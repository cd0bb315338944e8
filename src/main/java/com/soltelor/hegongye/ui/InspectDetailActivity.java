/*
 * Shows one vehicle inspection record, looked up by the id passed under INTENT_EXTRA, and lets the
 * user confirm it. onCreate starts loadData, whose success handler keeps the record in mDetailBean
 * and fills the inspector name, the time and a flattened list of check items. At the same time, a
 * 60-second countdown keeps the submit button unclickable and shows the seconds left on it. A tap
 * after that calls submitData, which sends the record's checkId with the user's site and real name
 * and closes the screen on success. The button is hidden when the record's sureSts is "1".
 */
package com.soltelor.hegongye.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarCheckBean;
import com.soltelor.hegongye.bean.InspectDetailBean;
import com.soltelor.hegongye.driver.adapter.CarCheckAdapter;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;
import com.soltelor.hegongye.view.SmartRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆检查详情界面
 */
public class InspectDetailActivity extends BaseActivity {
    public static final String INTENT_EXTRA = "intent_extra";
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.refresh_layout)
    SmartRecyclerView refreshLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Kept in a field so onDestroy can cancel the countdown.
     */
    private CountDownTimer mTimer;
    /**
     * Holds the check items of every group in one list, in group order.
     */
    private List<CarCheckBean> mList;
    private SimpleDateFormat mFormat;

    private String mId;
    /**
     * Set only by a successful load. submitData reads checkId from it, so a confirmation depends
     * on that load having succeeded.
     */
    private InspectDetailBean mDetailBean;

    public InspectDetailActivity() {
        mList = new ArrayList<>();
        mFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspect_detail);
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra(INTENT_EXTRA);

        loadData();

        // Keeps taps from reaching onViewClicked until the countdown's onFinish makes the button
        // clickable again.
        btnSubmit.setClickable(false);
        // Runs for 60,000 ms and ticks every 1,000 ms. The integer division floors, so 59,400 ms
        // left shows "(59)确认审批".
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against btnSubmit having been cleared by unbind while the timer is still
                // running.
                if (btnSubmit != null) {
                    btnSubmit.setText("(" + millisUntilFinished / 1000 + ")确认审批");
                }
            }

            @Override
            public void onFinish() {
                if (btnSubmit != null) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setText("确认审批");
                }
            }
        }.start();
    }

    private void loadData() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("id", mId);
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .selectCdVehicleCheckById(map)
                .enqueue(new BaseCallback<BaseDataBean<InspectDetailBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<InspectDetailBean> bean) {
                        hideLoading();
                        LogUtil.d(bean.toString());

                        mDetailBean = bean.data;
                        setData(bean.data);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        hideLoading();
                        toast(errorMsg);
                    }
                });
    }

    private void setData(InspectDetailBean bean) {
        // TextUtils.equals is null-safe, so a missing sureSts counts as not confirmed and the
        // button stays visible.
        if (TextUtils.equals(bean.sureSts, "1")) {
            btnSubmit.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
        }
        tvName.setText(bean.checkPerson);
        tvTime.setText(bean.createTime);

        // Flattens the nested detail lists and tags each item with its group number counted from
        // 1. For example, [[a, b], [c]] gives a and b type "1", c type "2", and mList becomes [a,
        // b, c].
        for (int i = 0; i < bean.getDetailList().size(); i ++) {
            String typeName = String.valueOf(i + 1);
            for (CarCheckBean checkBean : bean.getDetailList().get(i)) {
                checkBean.type = typeName;
                mList.add(checkBean);
            }
        }

        // The adapter is created once here, after mList has been filled, so it shows the complete
        // list.
        refreshLayout.setAdapter(new CarCheckAdapter(this, mList, true));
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
            default:break;
        }
    }

    private void submitData() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        // checkId comes from the loaded record, not from mId, the id that was used to fetch it.
        map.put("checkId", mDetailBean.checkId);
        map.put("sureName", SharePreferenceUtil.getUserInfo().realname);
        NetWork.getInstance().getService()
                .confirmCheck(map)
                .enqueue(new BaseCallback<BaseDataBean<Object>>() {
                    @Override
                    public void onSuccess(BaseDataBean<Object> bean) {
                        hideLoading();
                        LogUtil.d(bean.toString());

                        // On success the user sees a confirmation toast and the screen closes. On
                        // failure the screen stays open with the error message.
                        ToastUtils.show("审批成功");
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        hideLoading();
                        toast(errorMsg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from touching the button after the activity
        // is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
