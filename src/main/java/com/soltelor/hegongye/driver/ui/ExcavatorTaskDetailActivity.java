/*
 * Shows the excavator's current work face and lets the driver pick a new stone type and loading
 * point, confirm it, or go offline. onCreate checks the vehicle status and calls online first when
 * it is "off"; both paths end in loadData, which stores the reply in mBean and fills the screen.
 * Each load starts a 5-second poll of loading records, and for job type "2" also a repeating check
 * that reloads the work face. The two selection dialogs set mWorkAreaBean, which confirmWorkArea
 * sends. A push with business type 1 reloads a type "2" job, and every repeated request stops once
 * the activity is finishing or destroyed.
 */
package com.soltelor.hegongye.driver.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.adapter.DeviceResetItemDecoration;
import com.soltelor.hegongye.adapter.PlanListAdapter;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.bean.FinishTaskBean;
import com.soltelor.hegongye.bean.TaskDetailBean;
import com.soltelor.hegongye.bean.WorkAreaBean;
import com.soltelor.hegongye.dialog.SelectWordAreaDialog;
import com.soltelor.hegongye.event.NewTaskEvent;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.BaseActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挖机 任务详情
 */
public class ExcavatorTaskDetailActivity extends BaseActivity {

    /**
     * Intent key whose string value onCreate reads into mId.
     */
    public static final String INTENT_EXTRA = "intent_extra";


    /**
     * Gives the addTime sent by online and offLine, with day precision only.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String mId;

    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_mineral_volume)
    TextView tvMineralVolume;
    @BindView(R.id.tv_work_area)
    TextView tvWorkArea;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_confirm)
    Button   btnConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_finish)
    Button       btnFinish;
    @BindView(R.id.tv_num)
    TextView     tvNum;
    /**
     * Created on the first setListData call and reused for later lists.
     */
    PlanListAdapter mAdapter;
    @BindView(R.id.tv_type)
    TextView     tvType;
    /**
     * Null until the first loadData reply; onEvent and initView depend on it being set.
     */
    private TaskDetailBean mBean;
    /**
     * The next poll of the loading records. Each reply drops the one pending before it posts it
     * again, so a reload of the work face does not start a second polling chain.
     */
    private final Runnable mRecordPoll = () -> loadLoadingRecord();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, and the bound views are used right after
        // it.
        setContentView(R.layout.activity_excavator_task_detail);
        super.onCreate(savedInstanceState);
        mId = this.getIntent().getStringExtra(INTENT_EXTRA);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DeviceResetItemDecoration());
        // Stays disabled until a loading point is picked in the second dialog.
        btnConfirm.setEnabled(false);
        // 查询挖机当前状态
        queryCarStatus();
    }

    /**
     * 查询当前车辆状态
     */
    private void queryCarStatus() {
        Map<String, String> map = NetWork.getMap();
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        showLoading();
        NetWork.getInstance().getService().selectCarInfoByDriverId(map).enqueue(new BaseCallback<BaseDataBean<CarStatusBean>>() {
            @Override
            public void onSuccess(BaseDataBean<CarStatusBean> bean) {
                hideLoading();
                LogUtil.d(TAG, bean.toString());
                // "off" means the vehicle is not online; online then calls loadData on success, so
                // both branches reach loadData.
                if (TextUtils.equals(bean.data.getAvailableSts(), "off")) {
                    // 车处于未上线状态,先上线
                   online();
                }else {
                    // 车辆上线后加载数据
                    loadData();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                // Every failure shows this same message, whatever code or text the server returns.
                toast("今日未分配派车计划");
            }
        });
    }

    /**
     * 上线
     */
    private void online() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("addTime", mFormat.format(System.currentTimeMillis()));
        NetWork.getInstance().getService().online(map).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> bean) {
                hideLoading();
                LogUtil.d(bean.toString());
                // 上线成功后加载数据
                loadData();
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }

    /**
     * Needs mBean to be set, so it runs only from loadData's success.
     */
    private void initView() {
        tvNum.setText(mBean.id);
        tvDate.setText(mBean.jobTime);
        tvWorkArea.setText(mBean.loadingName);
        tvMineralVolume.setText(mBean.stoneName);
        tvType.setText(mBean.getJobTypeStr());
        tvName.setText(SharePreferenceUtil.getUserInfo().realname);
        tvCarNum.setText(mBean.vehicleName);
        // A disabled view delivers no clicks, so for job type "2" the two selection dialogs cannot
        // be opened and the check below runs instead.
        if (TextUtils.equals(mBean.jobType, "2")) {
            tvMineralVolume.setEnabled(false);
            tvWorkArea.setEnabled(false);
            // 如果是临时单, 检查是否已经存在工作状况
            loadIsTempTaskData();
        } else {
            tvMineralVolume.setEnabled(true);
            tvWorkArea.setEnabled(true);
        }
    }

    /**
     * 加载挖机当前工作面信息
     */
    private void loadData() {
        // Needed because loadData is also reached from delayed posts and push events, which can
        // fire after the screen closes.
        if (this.isFinishing() || this.isDestroyed()) {
            LogUtil.e(TAG, "had finish, do nothing...");
            return;
        }

        Map<String, String> map = NetWork.getMap();
        map.put("wjjId", SharePreferenceUtil.getCarInfo().vehicleId);
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        // No showLoading here: hideLoading closes the indicator opened by queryCarStatus or
        // online.
        NetWork.getInstance().getService().selectCdWorkFaceInfo(map).enqueue(new BaseCallback<BaseDataBean<TaskDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<TaskDetailBean> bean) {
                hideLoading();
                LogUtil.d(bean.toString());
                mBean = bean.data;
                initView();

                // Every successful load calls this directly; mRecordPoll's removal in the reply
                // keeps only one poll pending.
                loadLoadingRecord();
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });

    }

    /**
     * 装料记录
     */
    private void setListData(List<FinishTaskBean> list) {
        if (mAdapter == null) {
            mAdapter = new PlanListAdapter(this, list);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Swaps the adapter's list and redraws every row.
            mAdapter.mList = list;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Labels and icons are listed here but have no case, so their clicks fall to default and do
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_work_area_label, R.id.tv_work_area, R.id.iv_work_area_icon, R.id.tv_mineral_volume_label, R.id.tv_mineral_volume, R.id.iv_mineral_volume_icon, R.id.btn_confirm,
            R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // 确认装料点
                if (mWorkAreaBean == null || TextUtils.isEmpty(mWorkAreaBean.workId)) {
                    ToastUtils.show("请先选择石料规格 和 装料点");
                    return;
                }
                confirmWorkArea();
                break;
            case R.id.btn_finish:
                offLine();
                break;
            case R.id.tv_mineral_volume:

                // First dialog, with an empty planId; the pick is stored and shown as "unloadName
                // - stoneName".
                new SelectWordAreaDialog("", workArea -> {
                    mWorkAreaBean = workArea;
                    tvMineralVolume.setText(workArea.unloadName + " - " + workArea.stoneName);
                }).show(getSupportFragmentManager(), "选择石料");

                break;
            case R.id.tv_work_area:
                // 选择装料
                if (mWorkAreaBean == null) {
                    ToastUtils.show("请先选择石料规格");
                    return;
                }
                // Second dialog, filtered by the planId of the first pick; its pick replaces
                // mWorkAreaBean and enables confirm.
                new SelectWordAreaDialog(mWorkAreaBean.planId, workArea -> {
                    mWorkAreaBean = workArea;
                    tvWorkArea.setText(workArea.loadingName);
                    btnConfirm.setEnabled(true);
                }).show(getSupportFragmentManager(), "选择装料点");
                break;
            default:
        }
    }

    /**
     * Holds the latest dialog pick; it is null until the first one.
     */
    private WorkAreaBean mWorkAreaBean;

    /**
     * 确认装料点
     */
    private void confirmWorkArea() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("vehicleId", SharePreferenceUtil.getCarInfo().vehicleId);
        map.put("workId", mWorkAreaBean.workId);
        NetWork.getInstance().getService().updateWorkFace(map).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> bean) {
                hideLoading();
                LogUtil.d(bean.toString());
                // Disabled again after success, until another loading point is picked.
                btnConfirm.setEnabled(false);
                ToastUtils.show("修改成功");
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }


    /**
     * 下线
     */
    private void offLine() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("addTime", mFormat.format(System.currentTimeMillis()));
        NetWork.getInstance().getService().offline(map).enqueue(new BaseCallback<BaseDataBean<Object>>() {
            @Override
            public void onSuccess(BaseDataBean<Object> bean) {
                hideLoading();
                LogUtil.d(bean.toString());
                // Closes the screen only on success; on failure the driver stays here with the
                // message shown.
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
     * Polls the loading records every 5 s (5 * 1000 ms), after both success and failure, through
     * mRecordPoll. The chain ends only once the activity is finishing or destroyed.
     */
    private void loadLoadingRecord() {
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // siteId is sent as a number here, unlike the string used elsewhere; a non-numeric value
        // makes parseInt throw.
        map.put("siteId", Integer.parseInt(SharePreferenceUtil.getUserInfo().extMap.siteId));
        map.put("pageSize", "50");
        map.put("curPage", "1");
        map.put("wjjDriverId", SharePreferenceUtil.getUserInfo().userId);
        // Uses the date that initView put in tvDate, so the poll asks for the records of the job's
        // date.
        map.put("addTime", tvDate.getText().toString().trim());
        // Only records in these three job statuses are requested.
        List<String> list = new ArrayList<>();
        list.add("reciver");
        list.add("load_weight");
        list.add("finish");
        map.put("jobStatusList", list);
        NetWork.getInstance().getService().selectJobSublistList(map).enqueue(new BaseCallback<BaseDataBean<List<FinishTaskBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<FinishTaskBean>> bean) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideLoading();
                LogUtil.d(bean.toString());
                setListData(bean.data);
                // Remove, then post: if two loadData replies each reach here, the second removes
                // the first's pending poll, so one chain remains.
                mRecyclerView.removeCallbacks(mRecordPoll);
                mRecyclerView.postDelayed(mRecordPoll, 5 * 1000);
            }

            @Override
            public void onFail(String code, String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                hideLoading();
                toast(msg);
                // A failure also reschedules, so while the server fails it is asked again every 5
                // s with a toast each time.
                mRecyclerView.removeCallbacks(mRecordPoll);
                mRecyclerView.postDelayed(mRecordPoll, 5 * 1000);
            }
        });
    }

    /**
     * 如果是临时任务, 检查是否已经存在工作状况
     */
    public void loadIsTempTaskData() {
        if (this.isFinishing() || this.isDestroyed()) {
            LogUtil.e(TAG, "had finish, do nothing...");
            return;
        }
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("wjjId", SharePreferenceUtil.getCarInfo().vehicleId);
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        NetWork.getInstance().getService().selectWjjHasTempPlan(map).enqueue(new BaseCallback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> bean) {
                if (isFinishing() || isDestroyed()) {
                    LogUtil.e(TAG, "had finish, do nothing...");
                    return;
                }

                hideLoading();
                LogUtil.d(bean.toString());
                // 再判断是否已经存在.
                if (TextUtils.equals(bean.data, "true")) {
                    // These posted lambdas are not kept anywhere, so they cannot be removed; each
                    // runs once unless the activity has finished by then.
                    mRecyclerView.postDelayed(() -> loadIsTempTaskData(), 5 * 1000);
                } else {
                    // The work face is loaded again 5 s later, like a repeated check: a face that
                    // still comes back temporary starts the check again, not a loop without pause.
                    mRecyclerView.postDelayed(() -> loadData(), 5 * 1000);
                }

            }

            @Override
            public void onFail(String code, String msg) {
                if (isFinishing() || isDestroyed()) {
                    LogUtil.e(TAG, "had finish, do nothing...");
                    return;
                }

                hideLoading();
                toast(msg);
                // A failed check is retried after 5 s, again with a toast each time.
                mRecyclerView.postDelayed(() -> loadIsTempTaskData(), 5 * 1000);
            }
        });
    }


    /**
     * 监听 new task
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewTaskEvent event) {
        LogUtil.d(TAG, "收到任务消息了 subId = " + event.toString());
        // Any business type other than 1 is ignored.
        if (event.getPushBean().businessType != 1) {
            // 1. 判断任务类型
            return;
        }

        // Only temporary orders reload on a push. Regular orders keep their current work face.
        // Before the first work face has loaded there is nothing to reload: that load brings it.
        if (mBean != null && TextUtils.equals(mBean.jobType, "2")) {
            // 2. 判断当前任务是否为临时单
            loadData();
        }
    }
}
