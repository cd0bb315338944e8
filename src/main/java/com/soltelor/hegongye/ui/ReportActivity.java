/*
 * Shows the signed-in driver's work statistics for a day, month or year period. A request carrying
 * the site, the driver and the period in mCurrentType returns two totals. The screen then shows
 * either a numbered task list for the day or three charts for month and year, with labels that
 * depend on the driver type stored in the preferences. The period tabs change mCurrentType, mark
 * one tab as selected and request the data again.
 */
package com.soltelor.hegongye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.ReportDataBean;
import com.soltelor.hegongye.driver.ui.ExcavatorTaskDetailActivity;
import com.soltelor.hegongye.driver.ui.MineCartTaskDetailActivity;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.view.ChartData;
import com.soltelor.hegongye.view.HistogramChat;
import com.soltelor.hegongye.view.SmartRecyclerView;
import com.soltelor.hegongye.view.TextChartData;
import com.soltelor.hegongye.view.TextViewChat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportActivity extends BaseActivity {
    /**
     * Period codes sent as reportType; in setData, the day code picks the list view and the other
     * two pick the charts.
     */
    public static final String TYPE_DAY = "1";
    public static final String TYPE_MONTH = "2";
    public static final String TYPE_YEAR = "3";
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_num_unit)
    TextView tvTotalNumUnit;
    @BindView(R.id.tv_total_num_label)
    TextView tvTotalNumLabel;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_unit)
    TextView tvCountUnit;
    @BindView(R.id.tv_count_label)
    TextView tvCountLabel;
    @BindView(R.id.refresh_layout)
    SmartRecyclerView refreshLayout;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.line_chart)
    HistogramChat lineChart;
    @BindView(R.id.line_chart_bg)
    View viewLineBg;
    @BindView(R.id.tvc_total)
    TextViewChat textViewChat;
    @BindView(R.id.tvc_count)
    TextViewChat tvcCount;
    @BindView(R.id.tv_line_unit)
    TextView tvLineUnit;
    @BindView(R.id.tv_line_count_unit)
    TextView tvLineCountUnit;

    /**
     * Period of the latest request; it starts as day, which matches the tab selected in onCreate.
     */
    private String mCurrentType = TYPE_DAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
        super.onCreate(savedInstanceState);
        setBtnStatus(tvDay);
        loadData();
    }

    /**
     * Fetches the report for the current period. setData runs only on success, while a failure
     * leaves the previous figures on screen and shows the error.
     */
    private void loadData() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("reportType", mCurrentType);
        NetWork.getInstance().getService().selectNumReport(map).enqueue(new BaseCallback<BaseDataBean<ReportDataBean>>() {
            @Override
            public void onSuccess(BaseDataBean<ReportDataBean> result) {
                hideLoading();
                LogUtil.d(result.toString());
                setData(result.data);
            }

            @Override
            public void onFail(String errorType, String errorMsg) {
                hideLoading();
                toast(errorMsg);
            }
        });
    }

    /**
     * Fills the two totals, switches between list and charts by mCurrentType, then sets the labels
     * by driver type; that last step may overwrite the total set first.
     */
    private void setData(final ReportDataBean data) {
        tvTotalNum.setText(data.finishNum);
        tvCount.setText(data.transTimes);
        if (TextUtils.equals(mCurrentType, TYPE_DAY)) {
            refreshLayout.setVisibility(View.VISIBLE);
            viewLineBg.setVisibility(View.GONE);
            tvLineUnit.setVisibility(View.GONE);
            tvLineCountUnit.setVisibility(View.GONE);
            textViewChat.setVisibility(View.GONE);
            tvcCount.setVisibility(View.GONE);
            // A new adapter is set on every reply, and it reads the task list from data at each
            // call, so the row count and the rows come from the same reply.
            refreshLayout.setAdapter(new RecyclerView.Adapter<HOLDER>() {
                @Override
                public HOLDER onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                    View view = LayoutInflater.from(ReportActivity.this).inflate(R.layout.item_report, viewGroup, false);
                    return new HOLDER(view);
                }

                @Override
                public void onBindViewHolder(HOLDER holder, int position) {
                    final ReportDataBean.CdJobSublistOut bean = data.getCdJobSublistOuts().get(position);
                    // Rows are numbered from 1, so position 0 shows "1".
                    holder.tvNum.setText(position + 1 + "");
                    holder.tvName.setText(bean.name);
                    holder.tvStartTime.setText(bean.receiveTime);
                    holder.tvEndTime.setText(bean.finishTime);
                    // Tapping a row opens the mine cart or the excavator task detail, depending on
                    // driver type, and passes the task's subId under the same extra key in both
                    // cases.
                    holder.itemView.setOnClickListener(view -> {
                        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.driverType, "运矿司机")) {
                            Intent intent = new Intent(ReportActivity.this, MineCartTaskDetailActivity.class);
                            intent.putExtra("intent_extra", bean.subId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ReportActivity.this, ExcavatorTaskDetailActivity.class);
                            intent.putExtra("intent_extra", bean.subId);
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return data.getCdJobSublistOuts().size();
                }
            });
        } else {
            refreshLayout.setVisibility(View.GONE);
            viewLineBg.setVisibility(View.VISIBLE);
            tvLineUnit.setVisibility(View.VISIBLE);
            tvLineCountUnit.setVisibility(View.VISIBLE);
            textViewChat.setVisibility(View.VISIBLE);
            tvcCount.setVisibility(View.VISIBLE);
            List<ChartData> lineData = new ArrayList<>();
            List<TextChartData> textData = new ArrayList<>();
            List<TextChartData> countData = new ArrayList<>();
            // One pass builds three lists of equal length in the same order. The histogram gets
            // both values, the total text chart gets value2, and the count text chart gets value1.
            for (ReportDataBean.ReportEntityBean bean : data.getReportEntity()) {
                ChartData lineBean = new ChartData();
                // An empty or null name is replaced by "." before it reaches the histogram.
                lineBean.name = TextUtils.isEmpty(bean.name) ? "." : bean.name;
                lineBean.value1 = bean.value1;
                lineBean.value2 = bean.value2;
                lineData.add(lineBean);

                TextChartData textBean = new TextChartData();
                textBean.value1 = bean.value2;
                textData.add(textBean);

                TextChartData countBean = new TextChartData();
                countBean.value1 = bean.value1;
                countData.add(countBean);
            }
            lineChart.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            lineChart.setData(lineData);
            textViewChat.setVisibility(View.GONE);
            textViewChat.setVisibility(View.VISIBLE);
            textViewChat.setData(textData);

            tvcCount.setVisibility(View.GONE);
            tvcCount.setVisibility(View.VISIBLE);
            tvcCount.setData(countData);
        }

        // For the driver type "运矿司机", both rows show and the total is labelled in tons. For any
        // other type, the total is replaced by upTimes and labelled as a count of loadings, and
        // the count row is hidden.
        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.driverType, "运矿司机")) {
            tvCount.setVisibility(View.VISIBLE);
            tvCountLabel.setVisibility(View.VISIBLE);
            tvCountUnit.setVisibility(View.VISIBLE);
            tvTotalNumLabel.setText("完成矿量");
            tvTotalNumUnit.setText("吨");
        } else {
            tvTotalNumLabel.setText("装车次数");
            tvTotalNumUnit.setText("次");
            tvTotalNum.setText(data.upTimes);
            tvCount.setVisibility(View.GONE);
            tvCountLabel.setVisibility(View.GONE);
            tvCountUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Each period tab sets the type, marks the tab and reloads. The list or chart area switches at
     * once, before the reply arrives, and setData sets the visibility again when the data comes
     * in.
     */
    @OnClick({R.id.iv_back, R.id.tv_day, R.id.tv_month, R.id.tv_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_day:
                mCurrentType = TYPE_DAY;
                setBtnStatus(tvDay);
                loadData();
                refreshLayout.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.GONE);
                viewLineBg.setVisibility(View.GONE);
                break;
            case R.id.tv_month:
                mCurrentType = TYPE_MONTH;
                setBtnStatus(tvMonth);
                loadData();
                refreshLayout.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                viewLineBg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_year:
                mCurrentType = TYPE_YEAR;
                setBtnStatus(tvYear);
                loadData();
                refreshLayout.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                viewLineBg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clears all three tabs before selecting the given one, so exactly one tab is selected.
     */
    private void setBtnStatus(View view) {
        tvDay.setSelected(false);
        tvMonth.setSelected(false);
        tvYear.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Keeps the four text views of an item_report row, looked up once when the row is created, so
     * binding does not search for them again.
     */
    public class HOLDER extends RecyclerView.ViewHolder {
        TextView tvNum;
        TextView tvName;
        TextView tvStartTime;
        TextView tvEndTime;

        public HOLDER(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
        }
    }
}
