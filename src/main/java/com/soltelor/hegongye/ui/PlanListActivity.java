/*
 * Shows a site's job sub-list, filtered by keyword and date, and keeps it fresh by polling.
 * onResume and a search call loadData, which builds the query from the logged-in user and the two
 * input fields. Each successful reply redraws the list and schedules the next loadData five
 * seconds later through mPoll, posted on the RecyclerView. The date label also holds query state:
 * initView fills it with today, the calendar dialog replaces it, and loadData reads it back as
 * addTime. Transport users see no add-plan entry, and their requests carry their own user id under
 * a driver key.
 */
package com.soltelor.hegongye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.adapter.DeviceResetItemDecoration;
import com.soltelor.hegongye.adapter.PlanListAdapter;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.FinishTaskBean;
import com.soltelor.hegongye.dialog.CalendarDialog;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanListActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh_layout)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.view_date_icon)
    View viewDateIcon;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view_add_plan)
    View viewAddPlan;


    /**
     * Formats today's date for the label when the screen opens.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String mDateTimeStr = "";
    private static final String MINE = "1";
    /**
     * User type value for transport drivers; it decides both the driver key in loadData and
     * whether the add-plan entry shows.
     */
    public static final String TRANSPORT = "2";
    private static final String OTHER = "3";
    private PlanListAdapter mDianChanAdapter;
    /**
     * Page requested by loadData; onResume and a search reset it to 1.
     */
    private int mCurPage = 1;
    public static final String INTENT_KEY_STATUS = "intent_key_status";
    public static final String INTENT_KEY_RISK_ID = "intent_key_risk_id";
    private String mCurrentType = MINE;
    /**
     * The next poll. A success drops the one already pending before it posts it again, so a
     * search, a return to the screen or a reply still under way leaves a single polling chain.
     */
    private final Runnable mPoll = () -> loadData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views are already inflated while the
        // base class's onCreate runs.
        setContentView(R.layout.activity_plan_list);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1, which also restarts polling if a failure had
        // stopped it.
        mCurPage = 1;
        loadData();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // A reply or a queued poll can come after the screen has closed; this check and the same
        // checks in both callbacks stop any work on a finished activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("pageSize", "10");
        map.put("curPage", String.valueOf(mCurPage));
        // Only transport users add a driver key, and their driver type chooses which key carries
        // their userId; other users' requests send no driver key.
        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.userType, TRANSPORT)) {
            if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.driverType, "运矿司机")) {
                // 运矿司机
                map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
            } else {
                // 挖机司机
                map.put("wjjDriverId", SharePreferenceUtil.getUserInfo().userId);
            }
        }


        // Both filters are read from the views at call time, so a poll always uses what is on
        // screen now; an empty keyword is sent as an empty string.
        map.put("keyword", etNum.getText().toString().trim());
        map.put("addTime", tvDate.getText().toString().trim());


        // The three requested job statuses are sent as a String array rather than a List.
        List<String> jobStatusList = new ArrayList<>();
        jobStatusList.add("reciver");
        jobStatusList.add("load_weight");
        jobStatusList.add("finish");
        map.put("jobStatusList", jobStatusList.toArray(new String[0]));
        NetWork.getInstance().getService().selectJobSublistList(map).enqueue(new BaseCallback<BaseDataBean<List<FinishTaskBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<FinishTaskBean>> dataBean) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideLoading();
                LogUtil.d(dataBean.toString());

                // The next poll is scheduled only after a success, in place of any pending one.
                // After onFail, polling stops until onResume or a search restarts it.
                mRecyclerView.removeCallbacks(mPoll);
                mRecyclerView.postDelayed(mPoll, 5000);

                // Later responses reuse the adapter, so the list keeps its scroll position; the
                // whole list is refreshed, as a search or a new date changes the number of rows.
                if (mDianChanAdapter != null) {
                    mDianChanAdapter.mList = dataBean.data;
                    mDianChanAdapter.notifyDataSetChanged();
                } else {
                    // The first reply creates the adapter; until then the RecyclerView has none.
                    mDianChanAdapter = new PlanListAdapter(PlanListActivity.this, dataBean.data);
                    mRecyclerView.setAdapter(mDianChanAdapter);
                }
            }

            @Override
            public void onFail(String error, String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideLoading();
                toast(msg);
            }
        });
    }


    private void initView() {
        // The list opens on today's date, kept both in mDateTimeStr and in the label.
        mDateTimeStr = mFormat.format(System.currentTimeMillis());
        tvDate.setText(mDateTimeStr);

        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.userType, TRANSPORT)) {
            viewAddPlan.setVisibility(View.GONE);
        } else {
            viewAddPlan.setVisibility(View.VISIBLE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DeviceResetItemDecoration());
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.tv_date, R.id.view_date_icon, R.id.tv_search, R.id.view_add_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
            case R.id.view_date_icon:
                // Picking a date only updates the label; the list follows on the next load,
                // whether a poll, a search or onResume. The dialog opens on the date currently
                // shown.
                CalendarDialog dialog = new CalendarDialog(dateTimeStr -> {
                    mDateTimeStr = dateTimeStr;
                    tvDate.setText(mDateTimeStr);
                }, tvDate.getText().toString().trim());
                dialog.show(getSupportFragmentManager(), "计划");
                break;
            case R.id.tv_search:
                mCurPage = 1;
                // Drops the pending poll (and only it) before loading, so the search does not leave
                // two polling chains running.
                mRecyclerView.removeCallbacks(mPoll);

                loadData();
                break;
            case R.id.view_add_plan:
                // Opens the add-task screen; onResume reloads the list on return.
                startActivity(new Intent(this, AddNewTaskActivity.class));
                break;
            default:
        }
    }


}
