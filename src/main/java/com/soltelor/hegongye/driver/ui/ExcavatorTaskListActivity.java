package com.soltelor.hegongye.driver.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.adapter.YunKuangListAdapter;
import com.soltelor.hegongye.adapter.YunKuangOtherListAdapter;
import com.soltelor.hegongye.adapter.ZuanJiListAdapter;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.DianChanPlanListBean;
import com.soltelor.hegongye.bean.FinishTaskBean;
import com.soltelor.hegongye.bean.YunKuangPlanListBean;
import com.soltelor.hegongye.bean.ZuanJiPlanListBean;
import com.soltelor.hegongye.driver.adapter.DianChanListAdapter;
import com.soltelor.hegongye.driver.adapter.ExcavatorTaskListAdapter;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.NetWorkService;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.BaseActivity;
import com.soltelor.hegongye.ui.LoginActivity;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.view.SmartRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The plan lists, one per LIST_TYPE, whose value is also the title. Drivers get their own plans
 * with the row actions; owners get the site's plans to assign cars or to monitor.
 */
public class ExcavatorTaskListActivity extends BaseActivity {
    public static final String LIST_TYPE = "list_type";
    /**
     * Drivers: excavator sub-tasks and shovel plans. Both roles: drill plans.
     */
    public static final String TYPE_EXCAVATOR = "挖机任务";
    public static final String TYPE_DIAN_CHAN = "电铲计划";
    public static final String TYPE_ZUAN_JI = "钻机计划";
    /**
     * Owners: transport plans to assign cars to, transport plans and other plans to monitor.
     */
    public static final String TYPE_YUN_KUANG = "运矿派车";
    public static final String TYPE_TRANSPORT = "运矿计划";
    public static final String TYPE_OTHER = "其他计划";
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRecyclerView mRecyclerView;
    /**
     * Shared by reference with the adapter, which holds it as its typed list.
     */
    private final List mList = new ArrayList();
    private RecyclerView.Adapter mAdapter;
    private String mType;
    private boolean mIsDriver;
    private int mCurPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_excavator_task_list);
        super.onCreate(savedInstanceState);
        mType = getIntent().getStringExtra(LIST_TYPE);
        mIsDriver = TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.userType, LoginActivity.TYPE_DRIVER);
        tvTitleBar.setText(mType);
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshListener(new SmartRecyclerView.RefreshListener() {
            @Override
            public void loadMore() {
                mCurPage++;
                request();
            }

            @Override
            public void refresh() {
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads after the plan screens opened from a row.
        loadData();
    }

    private RecyclerView.Adapter createAdapter() {
        switch (mType) {
            case TYPE_EXCAVATOR:
                return new ExcavatorTaskListAdapter(this, mList);
            case TYPE_DIAN_CHAN:
                return new DianChanListAdapter(this, mList, false);
            case TYPE_YUN_KUANG:
                return new YunKuangListAdapter(this, mList);
            case TYPE_TRANSPORT:
                return new YunKuangOtherListAdapter("2", this, mList, true);
            case TYPE_OTHER:
                return new YunKuangOtherListAdapter("1", this, mList, true);
            default:
                return mIsDriver ? new com.soltelor.hegongye.driver.adapter.ZuanJiListAdapter(this, mList)
                        : new ZuanJiListAdapter(this, mList, true);
        }
    }

    /**
     * Reloads from the first page. The row actions of the driver adapters call it too.
     */
    public void loadData() {
        mCurPage = 1;
        request();
    }

    private void request() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("pageSize", "10");
        map.put("curPage", String.valueOf(mCurPage));
        if (mIsDriver) {
            map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        }
        NetWorkService service = NetWork.getInstance().getService();
        switch (mType) {
            case TYPE_EXCAVATOR:
                service.selectAssignList(map).enqueue(new ListCallback<List<FinishTaskBean>>() {
                    @Override
                    List<?> rows(List<FinishTaskBean> data) {
                        return data;
                    }
                });
                break;
            case TYPE_DIAN_CHAN:
                service.selectCppDcForAppProductMonitor(map).enqueue(new ListCallback<DianChanPlanListBean>() {
                    @Override
                    List<?> rows(DianChanPlanListBean data) {
                        return data.data;
                    }
                });
                break;
            case TYPE_ZUAN_JI:
                service.selectCdpZjForAppProductMonitor(map).enqueue(new ListCallback<ZuanJiPlanListBean>() {
                    @Override
                    List<?> rows(ZuanJiPlanListBean data) {
                        return data.data;
                    }
                });
                break;
            default:
                // The workType AddTransportPlanActivity sends: "3" transport, "4" other.
                map.put("workType", TextUtils.equals(mType, TYPE_OTHER) ? "4" : "3");
                service.selectAppCkProductionPlanForPage(map).enqueue(new ListCallback<YunKuangPlanListBean>() {
                    @Override
                    List<?> rows(YunKuangPlanListBean data) {
                        return data.data;
                    }
                });
                break;
        }
    }

    /**
     * Puts the rows of one page into the list: page 1 replaces it, later pages append.
     */
    private abstract class ListCallback<T> extends BaseCallback<BaseDataBean<T>> {
        abstract List<?> rows(T data);

        @Override
        public void onSuccess(BaseDataBean<T> response) {
            hideLoading();
            if (mCurPage == 1) {
                mList.clear();
                mRecyclerView.completeRefresh();
            } else {
                mRecyclerView.completeLoadMore();
            }
            List<?> rows = rows(response.data);
            if (rows != null) {
                mList.addAll(rows);
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String code, String message) {
            hideLoading();
            if (mCurPage > 1) {
                mCurPage--;
            }
            mRecyclerView.completeRefresh();
            mRecyclerView.completeLoadMore();
            toast(message);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
