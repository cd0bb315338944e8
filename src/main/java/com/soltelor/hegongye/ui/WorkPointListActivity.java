/*
 * Shows a paged, searchable list of either loading points or unloading points for the stored
 * user's site. The kind is chosen from a popup under tvDate, and the label text itself is the mode
 * state: dispatchLoad, the add button, row binding and row clicks all compare it with "装料点" to
 * pick the endpoint, the shown fields and the target screen. Each request asks for page mCurPage
 * of 10 rows. A success goes to setData, which replaces the adapter on page 1 and appends on later
 * pages, while a failure steps the page back. Create, resume, refresh, search and a popup choice
 * load page 1, and load-more increments the page first.
 */
package com.soltelor.hegongye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.PointDataBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;
import com.soltelor.hegongye.view.SmartRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorkPointListActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.refresh_layout)
    SmartRecyclerView mRecyclerView;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view_add_plan)
    View viewAddPlan;

    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String mStartTime;

    private int mCurPage = 1;
    private List<PointDataBean> mList = new ArrayList<>();
    private RecyclerView.Adapter<Holder> mAdapter;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, and initView must run before dispatchLoad
        // because it writes the label that dispatchLoad reads.
        setContentView(R.layout.activity_work_point_list);
        super.onCreate(savedInstanceState);
        initView();
        dispatchLoad();

    }

    /**
     * Only the exact trimmed text "装料点" selects the loading-point request; any other label text,
     * including "卸料点", selects the unloading-point request.
     */
    private void dispatchLoad() {
        if (TextUtils.equals("装料点", tvDate.getText().toString().trim())) {
            loadData();
        } else {
            loadDown();
        }
    }

    /**
     * Search resets to page 1 so its results replace the list instead of being appended. The add
     * button opens the add screen for the current kind and marks it with "key_extra_from_add"; a
     * row click passes the row's id under "key_extra" instead.
     */
    @OnClick({R.id.iv_back, R.id.tv_date, R.id.view_date_icon, R.id.tv_search, R.id.view_add_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
            case R.id.view_date_icon:
                showPopupWindow();
                break;
            case R.id.tv_search:
                mCurPage = 1;
                dispatchLoad();
                break;
            case R.id.view_add_plan:
                Intent intent;
                if (TextUtils.equals("装料点", tvDate.getText().toString().trim())) {
                    intent = new Intent(this, AddWorkPointActivity.class);
                } else {
                    intent = new Intent(this, AddDownWorkPointActivity.class);
                }
                intent.putExtra("key_extra_from", "key_extra_from_add");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * A new popup is built on every call, and its two choices follow the same steps, differing
     * only in the label they set.
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_layout_work_point, null);
        view.findViewById(R.id.tv_up).setOnClickListener(v -> {
            // The label is set before dispatchLoad because dispatchLoad reads it to choose the
            // endpoint; page 1, so the other kind's list replaces the shown one after a load-more.
            tvDate.setText("装料点");
            mCurPage = 1;
            dispatchLoad();
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_down).setOnClickListener(v -> {
            tvDate.setText("卸料点");
            mCurPage = 1;
            dispatchLoad();
            popupWindow.dismiss();
        });

        // The popup's top-left corner is placed at the label's screen x and at the label's bottom
        // edge; for a label at (40, 200) that is 60 high, the popup opens at (40, 260).
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int[] location = new int[2];
        tvDate.getLocationOnScreen(location);
        popupWindow.showAtLocation(tvDate, Gravity.NO_GRAVITY, location[0], location[1] + tvDate.getHeight());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCurPage = 1;
        dispatchLoad();
    }

    protected void initView() {
        // The list starts in loading-point mode; dispatchLoad later compares against this same
        // text.
        tvDate.setText("装料点");
        mRecyclerView.setRefreshListener(new SmartRecyclerView.RefreshListener() {
            @Override
            public void loadMore() {
                // The page is incremented before the request, and onFail steps it back, so a
                // failed load-more does not skip a page.
                mCurPage++;
                dispatchLoad();
            }

            @Override
            public void refresh() {
                mCurPage = 1;
                dispatchLoad();
            }
        });
    }


    /**
     * Sends the stored user's siteId, the trimmed search text as "screen" and the page of 10 rows.
     * An empty box sends an empty string.
     */
    private void loadDown() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("screen", etNum.getText().toString().trim());
        map.put("pageSize", "10");
        map.put("curPage", String.valueOf(mCurPage));
        NetWork.getInstance().getService().dicUnloadPointSelectList(map)
                .enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<PointDataBean>> response) {
                hideLoading();
                LogUtil.d(response.toString());
                setData(response.data);
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                ToastUtils.show(msg);
                // The failed page is asked for again by the next load-more; either indicator ends.
                if (mCurPage != 1) {
                    mCurPage--;
                }
                mRecyclerView.completeRefresh();
            }
        });
    }

    /**
     * Sends the same parameters as loadDown but calls the loading-point endpoint; it has the same
     * success and failure handling.
     */
    private void loadData() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("screen", etNum.getText().toString().trim());
        map.put("pageSize", "10");
        map.put("curPage", String.valueOf(mCurPage));
        NetWork.getInstance().getService().dicLoadingPointSelectList(map)
                .enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<PointDataBean>> response) {
                hideLoading();
                LogUtil.d(response.toString());
                setData(response.data);
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                ToastUtils.show(msg);
                // The failed page is asked for again by the next load-more; either indicator ends.
                if (mCurPage != 1) {
                    mCurPage--;
                }
                mRecyclerView.completeRefresh();
            }
        });
    }

    /**
     * Page 1 creates a new adapter over this exact list, kept as mList. Other pages append to
     * mList and notify the current adapter.
     */
    private void setData(final List<PointDataBean> data) {
        // On page 1, mList and the adapter's captured data are the same list, so later addAll
        // calls on mList also grow what getItemCount and onBindViewHolder read. For example, two
        // full pages give 10 rows and then 20 rows.
        if (mCurPage == 1) {
            mList = data;
            // 新开adapter
            mAdapter = new RecyclerView.Adapter<Holder>() {
                @Override
                public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View inflate = LayoutInflater.from(WorkPointListActivity.this).inflate(R.layout.item_work_point_list, parent, false);
                    return new Holder(inflate);
                }

                @Override
                public void onBindViewHolder(Holder holder, int position) {
                    final PointDataBean bean = data.get(position);
                    // Row numbers count from 1, so position 0 shows "1".
                    holder.tvNum.setText(position + 1 + "");
                    // The label is read at bind time to choose the field pair: loadingName and
                    // openName for loading points, unloadName and stopeName for unloading points.
                    if (TextUtils.equals("装料点", tvDate.getText().toString().trim())) {
                        holder.tvName.setText(bean.loadingName);
                        holder.tvValue.setText(bean.openName);
                    } else {
                        holder.tvName.setText(bean.unloadName);
                        holder.tvValue.setText(bean.stopeName);
                    }
                    // A row click opens the edit screen for the current kind with that row's id
                    // under "key_extra". The add button sends "key_extra_from" instead.
                    holder.itemView.setOnClickListener(v -> {
                        Intent intent;
                        if (TextUtils.equals("装料点", tvDate.getText().toString().trim())) {
                            intent = new Intent(WorkPointListActivity.this, AddWorkPointActivity.class);
                            intent.putExtra("key_extra", bean.loadingId);
                        } else {
                            intent = new Intent(WorkPointListActivity.this, AddDownWorkPointActivity.class);
                            intent.putExtra("key_extra", bean.unloadId);
                        }
                        startActivity(intent);
                    });
                }

                @Override
                public int getItemCount() {
                    return data.size();
                }
            };

            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.completeRefresh();
        } else {
            // A later page that comes back empty adds nothing, but the list is still notified and
            // the load-more indicator still ends.
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.completeLoadMore();
        }

    }

    /**
     * Holds the three text views of one row, each found once when the row view is inflated.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView tvNum;
        TextView tvName;
        TextView tvValue;

        public Holder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvName = itemView.findViewById(R.id.tv_name);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
