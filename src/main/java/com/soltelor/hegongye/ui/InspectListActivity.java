/*
 * Shows a paged list of vehicle inspection records for the stored site and for the day the screen
 * was created, fetched ten at a time from selectCdVehicleCheckPageList. mCurPage drives every
 * request: the refresh listener from initView resets it to 1 or advances it, onResume resets it,
 * and loadData sends it. setData reads the same counter when the reply arrives. For page 1 it
 * replaces the list and builds a fresh adapter; for later pages it appends. The adapter binds rows
 * straight from the shared mList, and tapping a row opens InspectDetailActivity with that record's
 * checkId.
 */
package com.soltelor.hegongye.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.InspectionDataListBean;
import com.soltelor.hegongye.bean.InspectionListBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.view.SmartRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InspectListActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRecyclerView mRecyclerView;
    private RecyclerView.Adapter<Holder> mAdapter;
    /**
     * Day-only pattern, so the checkTime filter carries a date without a time of day.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set once in initView and never refreshed, so a screen kept open past midnight still asks for
     * the earlier day.
     */
    private String mStartTime;
    /**
     * 1-based page number of the most recent request; it also tells setData whether to replace or
     * append.
     */
    private int mCurPage = 1;
    /**
     * Backing rows for the adapter, which reads this list at bind time rather than holding its
     * own.
     */
    private List<InspectionListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspection);
        super.onCreate(savedInstanceState);
        initView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, for example back from the detail view, reloads from the
        // first page so the list is rebuilt from current server data.
        mCurPage = 1;
        loadData();
    }

    protected void initView() {
        mStartTime = mFormat.format(System.currentTimeMillis());
        mRecyclerView.setRefreshListener(new SmartRecyclerView.RefreshListener() {
            @Override
            public void loadMore() {
                // Example: after page 1 has loaded, a pull-up sets 2 and the reply is appended; if
                // that request fails, onFail steps the counter back to 1.
                mCurPage = mCurPage + 1;
                loadData();
            }

            @Override
            public void refresh() {
                mCurPage = 1;
                loadData();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }

    private void loadData() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        // siteId is read from the stored user info, so a logged-in user is needed here.
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("checkTime", mStartTime);
        map.put("pageSize", "10");
        map.put("curPage", String.valueOf(mCurPage));

        NetWork.getInstance().getService().selectCdVehicleCheckPageList(map).enqueue(new BaseCallback<BaseDataBean<InspectionDataListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<InspectionDataListBean> response) {
                hideLoading();
                LogUtil.d(response.toString());
                // setData chooses replace or append from mCurPage as it stands when the reply
                // arrives, not as it stood when the request was sent.
                setData(response.data.getData());
            }

            @Override
            public void onFail(String code, String message) {
                hideLoading();
                toast(message);
                // The failed page is asked for again by the next load-more; either indicator ends.
                if (mCurPage != 1) {
                    mCurPage--;
                }
                mRecyclerView.completeRefresh();
            }
        });
    }

    private void setData(List<InspectionListBean> data) {
        // Any page after the first is added to the existing rows and closes the load-more
        // indicator.
        if (mCurPage != 1) {
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.completeLoadMore();
        } else {
            // Page 1 drops the old rows and installs a new adapter over the refilled list, then
            // closes the pull-to-refresh indicator.
            mList.clear();
            mList.addAll(data);
            mAdapter = new RecyclerView.Adapter<Holder>() {
                @NonNull
                @Override
                public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(InspectListActivity.this)
                            .inflate(R.layout.item_inspection_list, parent, false);
                    return new Holder(view);
                }

                @Override
                public void onBindViewHolder(@NonNull Holder holder, int position) {
                    InspectionListBean inspectionListBean = mList.get(position);
                    // Only a sureSts equal to "1" counts as approved; null or any other value gets
                    // the pending icon, text and colour.
                    if (TextUtils.equals("1", inspectionListBean.sureSts)) {
                        holder.pointStatus.setBackgroundResource(R.drawable.gouxuan);
                        holder.tvStatus.setText("已审批");
                        holder.tvStatus.setTextColor(Color.parseColor("#ff0090ff"));
                    } else {
                        holder.pointStatus.setBackgroundResource(R.drawable.shape_red_point);
                        holder.tvStatus.setText("待审批");
                        holder.tvStatus.setTextColor(Color.parseColor("#ffff5b5b"));
                    }
                    // Row numbers are 1-based over the whole list, so the first row of page 2
                    // shows 11.
                    holder.tvNum.setText((position + 1) + "");
                    holder.tvReporter.setText(inspectionListBean.checkPerson);
                    holder.tvTime.setText(inspectionListBean.createTime);
                    holder.itemView.setOnClickListener(view -> {
                        Intent intent = new Intent(InspectListActivity.this, InspectDetailActivity.class);
                        // The detail screen receives only the checkId, under the "intent_extra"
                        // key.
                        intent.putExtra("intent_extra", inspectionListBean.checkId);
                        startActivity(intent);
                    });
                }

                @Override
                public int getItemCount() {
                    return mList.size();
                }
            };
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.completeRefresh();
        }
    }

    /**
     * Looks up the five row views once per inflated row, so binding does no view searches.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView tvNum;
        TextView tvReporter;
        TextView tvTime;
        View pointStatus;
        TextView tvStatus;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvReporter = itemView.findViewById(R.id.tv_reporter);
            tvTime = itemView.findViewById(R.id.tv_time);
            pointStatus = itemView.findViewById(R.id.view_status_point);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
