/*
 * Runs a mine-cart driver's job screen: it works out which job sublist to show, fills in its
 * fields and lets the driver move it forward with three slide-to-confirm seek bars. Every server
 * call is enqueued asynchronously, and its success callback starts the next step, so the startup
 * chain of queryCarStatus, online, queryReceiverTaskId, loadData and initView spans several
 * callbacks. mId and mBean are the shared state: mId picks which sublist loadData fetches, and
 * mBean, filled by loadData, feeds initView and the subId that upload and down send. Dialog picks
 * are held in mWorkAreaBean until confirmWorkArea sends them.
 */
package com.soltelor.hegongye.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarInfoBean;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.bean.FinishTaskBean;
import com.soltelor.hegongye.bean.TaskDetailBean;
import com.soltelor.hegongye.bean.WorkAreaBean;
import com.soltelor.hegongye.dialog.SelectWordAreaDialog;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.BaseActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.StatusUtils;
import com.soltelor.hegongye.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the driver's current job sublist and drives it through loading, unloading and going
 * offline. Started with a sublist id it loads that job; without one the order is: read car
 * status, go online if the car is "off", find the first job still in progress, then load its
 * detail.
 */
public class MineCartTaskDetailActivity extends BaseActivity {
    /**
     * Key for the sublist id. Without it, onCreate finds the job from the server instead.
     */
    public static final String INTENT_EXTRA = "intent_extra";
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_work_area)
    TextView tvWorkArea;
    @BindView(R.id.tv_excator_no)
    TextView tvExcatorNo;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.sb_down)
    SeekBar sbDown;
    @BindView(R.id.sb_start)
    SeekBar sbStart;
    @BindView(R.id.sb_stop)
    SeekBar sbStop;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.view_status_icon)
    View statusIcon;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Sublist id, taken from the intent or from the first result of queryReceiverTaskId; loadData
     * and submitData send it.
     */
    private String mId;
    /**
     * Latest dialog pick. The stone-spec pick must come first because the work-area dialog is
     * opened with its planId, and confirmWorkArea needs its workId.
     */
    private WorkAreaBean mWorkAreaBean;
    /**
     * Detail from the last successful loadData, and null before that. sbStart and sbDown are
     * enabled only by initView, which runs after this is set, so upload and down can read subId
     * from it.
     */
    private TaskDetailBean mBean;



    /**
     * Day-precision format for the addTime params; format(Object) takes the long from
     * currentTimeMillis as epoch milliseconds.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_mine_cart_task_detail);
        super.onCreate(savedInstanceState);
        // Locks the load and unload bars until a job arrives.
        showWaiting();
        mId = getIntent().getStringExtra(INTENT_EXTRA);
        // A null or empty extra starts the server lookup chain instead of a direct load.
        if (TextUtils.isEmpty(mId)) {
            queryCarStatus();
        } else {
            loadData();
        }
        // Listeners are attached synchronously, so they are in place before any request returns.
        initListener();
    }

    private void initListener() {
        sbStop.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release at 95 or below snaps back to 0; only a slide past 95, such as 96,
                // counts as confirmed.
                if (seekBar.getProgress() <= 95) {
                    seekBar.setProgress(0);
                } else {
                    // offLine puts this bar back to 0 if the request fails.
                    offLine();
                }
            }
        });
        sbStart.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() <= 95) {
                    seekBar.setProgress(0);
                } else {
                    // upload puts the bar back to 0 if the request fails.
                    upload();
                }
            }
        });

        sbDown.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() <= 95) {
                    seekBar.setProgress(0);
                } else {
                    // down puts the bar back to 0 if the request fails.
                    down();
                }
            }
        });
    }


    private void queryCarStatus() {
        Map<String, String> params = NetWork.getMap();
        // Reads the stored user info, which must be present here.
        params.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        showLoading();
        // On success the loading indicator stays up; the next request's callback hides it.
        NetWork.getInstance().getService().selectCarInfoByDriverId(params).enqueue(new BaseCallback<BaseDataBean<CarStatusBean>>() {
            @Override
            public void onSuccess(BaseDataBean<CarStatusBean> response) {
                LogUtil.d(TAG, response.toString());
                // Only "off" forces an online call first. Any other value, including null, goes
                // straight to the task lookup. response.data must not be null here.
                if (TextUtils.equals(response.data.getAvailableSts(), "off")) {
                    online();
                } else {
                    queryReceiverTaskId();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                hideLoading();
                // Every failure shows this same fixed message rather than errorMsg.
                toast("今日未分配派车计划");
            }
        });
    }

    private void online() {
        showLoading();
        Map<String, String> params = NetWork.getMap();
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        params.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        // addTime is today's date, for example yyyy-MM-dd of the current clock.
        params.put("addTime", mFormat.format(System.currentTimeMillis()));
        NetWork.getInstance().getService().online(params).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> response) {
                hideLoading();
                LogUtil.d(response.toString());
                // The task lookup runs only after going online succeeds; a failure ends the chain
                // with a toast.
                queryReceiverTaskId();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                hideLoading();
                toast(errorMsg);
            }
        });
    }

    private void queryReceiverTaskId() {
        showLoading();
        // A plain HashMap is used because this request needs a String[] value, which the
        // String-valued map from NetWork.getMap can't hold.
        Map<String, Object> params = new HashMap<>();
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        // Asks for only the first page of 10, and only its first entry is used.
        params.put("pageSize", "10");
        params.put("curPage", "1");
        params.put("addTime", mFormat.format(System.currentTimeMillis()));
        params.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        // Only sublists in these two statuses count as the driver's current job.
        params.put("jobStatusList", new String[]{"reciver", "load_weight"});
        NetWork.getInstance().getService().selectJobSublistList(params).enqueue(new BaseCallback<BaseDataBean<List<FinishTaskBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<FinishTaskBean>> response) {
                hideLoading();
                LogUtil.d(response.toString());
                // An empty list leaves the screen waiting with its bars locked; response.data must
                // not be null.
                if (response.data.size() == 0) {
                    showWaiting();
                } else {
                    // Takes the first job in the order the server returned.
                    mId = response.data.get(0).subId;
                    loadData();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                hideLoading();
                toast(errorMsg);
            }
        });
    }

    private void showWaiting() {
        viewEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.VISIBLE);
        // Loading and unloading need a job: locked until initView has one to show.
        sbStart.setEnabled(false);
        sbDown.setEnabled(false);
    }

    private CarInfoBean mCarStatusBean;

    /**
     * Enables all three bars, then locks them by status. With "reciver" both stay open. With
     * "load_weight" the load bar shows full and is locked. With "finish" or "close" both show full
     * and are locked. Any other status leaves all three enabled with their current progress.
     */
    private void initView() {
        sbDown.setEnabled(true);
        sbStart.setEnabled(true);
        sbStop.setEnabled(true);
        if (!TextUtils.equals(mBean.jobStatus, "reciver")) {
            if (TextUtils.equals(mBean.jobStatus, "load_weight")) {
                sbStart.setProgress(100);
                sbStart.setEnabled(false);
            } else if (TextUtils.equals(mBean.jobStatus, "finish") || TextUtils.equals(mBean.jobStatus, "close")) {
                sbStart.setProgress(100);
                sbDown.setProgress(100);
                sbDown.setEnabled(false);
                sbStart.setEnabled(false);
            }
        }
        viewEmpty.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
        tvDate.setText(mBean.addTime);
        tvName.setText(SharePreferenceUtil.getUserInfo().realname);
        tvType.setText(mBean.getJobTypeStr());
        tvNum.setText(mBean.subSerialnum);
        tvWorkArea.setText(mBean.loadingName);
        tvExcatorNo.setText(mBean.wjjName);
        tvDown.setText(mBean.dischargeName);
        tvGoodsType.setText(mBean.stoneName);
        // With jobType "2" both pickers are disabled; a disabled view delivers no clicks, so their
        // dialogs can't be opened.
        if (TextUtils.equals(mBean.jobType, "2")) {
            tvGoodsType.setEnabled(false);
            tvWorkArea.setEnabled(false);
        } else {
            tvGoodsType.setEnabled(true);
            tvWorkArea.setEnabled(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent; without it the old extra would be read
        // again.
        setIntent(intent);
        showWaiting();
        LogUtil.d("复用下。。。");
        // Unlike onCreate, there is no lookup fallback here when the extra is empty; loadData runs
        // with whatever mId holds.
        mId = getIntent().getStringExtra(INTENT_EXTRA);
        loadData();
    }

    /**
     * Hides the loading indicator on completion but never shows one; callers that want it call
     * showLoading first.
     */
    private void loadData() {
        Map<String, String> params = NetWork.getMap();
        params.put("id", mId);
        NetWork.getInstance().getService().selectJobSublistById(params).enqueue(new BaseCallback<BaseDataBean<TaskDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<TaskDetailBean> response) {
                hideLoading();
                LogUtil.d(response.toString());
                mBean = response.data;
                initView();
                // Sets the status icon and label from the loaded jobStatus.
                StatusUtils.setStatus(statusIcon, tvStatus, response.data.jobStatus);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                hideLoading();
                toast(errorMsg);
                // A failed load falls back to the waiting state, locking the load and unload bars
                // again.
                showWaiting();
            }
        });
    }

    /**
     * Ids with no case below, such as the labels, icons and empty views, do nothing when tapped.
     */
    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.tv_goods_type_label, R.id.iv_goods_type_icon, R.id.tv_goods_type, R.id.tv_work_area, R.id.tv_work_area_label, R.id.iv_work_area_icon,
            R.id.tv_empty, R.id.view_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                //确认司机划出的装料点 和石料规格.
                confirmWorkArea();
                break;
            case R.id.tv_goods_type:
                // Opens the dialog with an empty planId for the stone-spec pick; the chosen bean
                // replaces mWorkAreaBean.
                new SelectWordAreaDialog("", bean -> {
                    mWorkAreaBean = bean;
                    tvGoodsType.setText(bean.stoneName);
                }).show(getSupportFragmentManager(), "选择石料");
                break;
            case R.id.tv_work_area:
                if (mWorkAreaBean == null) {
                    ToastUtils.show("请先选择石料规格");
                    return;
                }
                // Opens the dialog with the planId of the earlier pick. Its result replaces
                // mWorkAreaBean, so confirm sends this bean's workId, and the confirm button
                // appears only after this step.
                new SelectWordAreaDialog(mWorkAreaBean.planId, bean -> {
                    mWorkAreaBean = bean;
                    tvWorkArea.setText(bean.loadingName);
                    btnConfirm.setVisibility(View.VISIBLE);
                }).show(getSupportFragmentManager(), "选择装料点");
                break;
        }
    }

    private void offLine() {
        showLoading();
        Map<String, String> params = NetWork.getMap();
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        params.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        params.put("addTime", mFormat.format(System.currentTimeMillis()));
        NetWork.getInstance().getService().offline(params).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> response) {
                hideLoading();
                LogUtil.d(response.toString());
                // Locks the bar so it can't be slid a second time while the activity finishes.
                sbStop.setEnabled(false);
                ToastUtils.show("任务结束成功");
                finish();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                hideLoading();
                toast(errorMsg);
                // Puts the bar back to 0 so the driver can slide again.
                sbStop.setProgress(0);
            }
        });
    }

    private void down() {
        showLoading();
        Map<String, String> params = NetWork.getMap();
        params.put("subId", mBean.subId);
        NetWork.getInstance().getService().startUnstall(params).enqueue(new BaseCallback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> response) {
                hideLoading();
                LogUtil.d(response.toString());
                ToastUtils.show("卸车完成");
                // Starts the status chain again to find the next job. The resets below run first
                // because that call only enqueues; if no job is found, showWaiting keeps the bars
                // locked.
                queryCarStatus();
                sbDown.setProgress(0);
                sbStart.setProgress(0);
                sbDown.setEnabled(false);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                hideLoading();
                toast(errorMsg);
                sbDown.setProgress(0);
            }
        });
    }

    private void upload() {
        showLoading();
        Map<String, String> params = NetWork.getMap();
        params.put("subId", mBean.subId);
        NetWork.getInstance().getService().startInstall(params).enqueue(new BaseCallback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> response) {
                hideLoading();
                LogUtil.d(response.toString());
                ToastUtils.show("装车完成");
                // Locks the load bar at once. loadData then redraws: initView re-enables every
                // bar, and with status "load_weight" it locks this one again at full.
                sbStart.setEnabled(false);
                loadData();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                hideLoading();
                toast(errorMsg);
                sbStart.setProgress(0);
            }
        });
    }

    private void confirmWorkArea() {
        // Rejects the tap when no pick was made or the pick has an empty workId.
        if (mWorkAreaBean == null || TextUtils.isEmpty(mWorkAreaBean.workId)) {
            ToastUtils.show("请先选择石料规格 和 装料点");
            return;
        }
        showLoading();
        Map<String, String> params = NetWork.getMap();
        // The vehicle id comes from the stored car info, which must be present.
        params.put("vehicleId", SharePreferenceUtil.getCarInfo().vehicleId);
        params.put("workId", mWorkAreaBean.workId);
        NetWork.getInstance().getService().updateWorkFace(params).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> response) {
                hideLoading();
                LogUtil.d(response.toString());
                // Hides the button until another work-area pick shows it again.
                btnConfirm.setVisibility(View.GONE);
                ToastUtils.show("修改成功");
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                hideLoading();
                toast(errorMsg);
            }
        });
    }

    /**
     * Sends finish for mId rather than mBean.subId. On success it returns to the waiting state
     * without clearing mId or mBean.
     */
    private void submitData() {
        showLoading();
        Map<String, String> params = NetWork.getMap();
        params.put("subId", mId);
        NetWork.getInstance().getService().finish(params).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> response) {
                hideLoading();
                LogUtil.d(response.toString());
                ToastUtils.show("任务完成");
                showWaiting();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                hideLoading();
                toast(errorMsg);
            }
        });
    }
}
