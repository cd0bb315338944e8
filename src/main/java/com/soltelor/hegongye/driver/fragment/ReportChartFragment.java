/*
 * Shows a production report for the signed-in user, with two date fields, a search button and, for
 * userType "1", an area/fleet switch and an area picker. The stored userType picks the path: "1"
 * goes through loadOwnerData to selectAppReportForYz and setOwnerData, which fill the multi-series
 * chart and a legend; any other value goes through loadData to selectAppReportForSj and
 * setLineData, which fill a single-series chart. Both paths read the request dates from the date
 * TextViews, fill the same summary TextViews and the shared textViewChat value list, and run again
 * on every onResume. The area or fleet mode is held in mSelectType and mStopeId, and only the
 * owner request sends them.
 */
package com.soltelor.hegongye.driver.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.DriverReportBean;
import com.soltelor.hegongye.bean.OwnerReportBean;
import com.soltelor.hegongye.dialog.CalendarDialog;
import com.soltelor.hegongye.dialog.SelectTypePopWindow;
import com.soltelor.hegongye.fragment.BaseFragment;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.GsonUtils;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.view.ChartData;
import com.soltelor.hegongye.view.ChartThreeData;
import com.soltelor.hegongye.view.FlowLayout;
import com.soltelor.hegongye.view.HistogramChat;
import com.soltelor.hegongye.view.HistogramMoreChat;
import com.soltelor.hegongye.view.TextChartData;
import com.soltelor.hegongye.view.TextViewChat;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportChartFragment extends BaseFragment {

    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_num_label)
    TextView tvTotalNumLabel;
    @BindView(R.id.tv_count_label)
    TextView tvCountLabel;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.line_chart)
    HistogramChat lineChart;
    @BindView(R.id.tvc_total)
    TextViewChat textViewChat;
    @BindView(R.id.line_chart_owner)
    HistogramMoreChat lineChartOwner;
    @BindView(R.id.fl_point)
    FlowLayout flPoint;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_fleet)
    TextView tvFleet;
    @BindView(R.id.tv_area_select)
    TextView tvAreaSelect;
    @BindView(R.id.iv_area_select)
    View ivAreaSelect;
    @BindView(R.id.tv_chart_label)
    TextView tvChartLabel;

    /**
     * The date dialogs write these, but no request reads them: every request reads the text of
     * tvDateStart and tvDateEnd instead.
     */
    private String mDateStartStr;
    private String mDateEndStr;
    /**
     * "1" is area mode and "2" is fleet mode. It also picks how setOwnerData reads each entry's
     * value1, and only loadOwnerData sends it as selectType.
     */
    private String mSelectType = "1";
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Sent unchanged as areaId. It stays empty until the area picker returns a choice, and the
     * fleet tab empties it again.
     */
    private String mStopeId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Both charts start hidden. Each load path makes only its own chart visible, so the other
        // chart stays gone for the life of the view.
        lineChart.setVisibility(View.GONE);
        lineChartOwner.setVisibility(View.GONE);
        // 业主显示区域/车队筛选
        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.userType, "1")) {
            tvArea.setVisibility(View.VISIBLE);
            tvFleet.setVisibility(View.VISIBLE);
            tvAreaSelect.setVisibility(View.VISIBLE);
            ivAreaSelect.setVisibility(View.VISIBLE);
            tvChartLabel.setVisibility(View.VISIBLE);
            tvArea.setSelected(true);
        } else {
            tvArea.setVisibility(View.GONE);
            tvFleet.setVisibility(View.GONE);
            tvAreaSelect.setVisibility(View.GONE);
            ivAreaSelect.setVisibility(View.GONE);
            tvChartLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // SimpleDateFormat.format accepts the Long because it is a Number. Both fields start at
        // today's date, so the first request covers a single day.
        tvDateStart.setText(mFormat.format(System.currentTimeMillis()));
        tvDateEnd.setText(mFormat.format(System.currentTimeMillis()));
    }

    @OnClick({R.id.tv_date_start, R.id.tv_date_end, R.id.view_date_icon, R.id.view_date_icon_end, R.id.tv_search, R.id.tv_area, R.id.tv_fleet, R.id.tv_area_select, R.id.iv_area_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_start:
            case R.id.view_date_icon:
                // The dialog opens on the date currently shown. Its callback updates both the
                // field and the TextView, and later requests read the TextView.
                CalendarDialog calendarDialogStart = new CalendarDialog(dateStart -> {
                    ReportChartFragment.this.mDateStartStr = dateStart;
                    tvDateStart.setText(mDateStartStr);
                }, tvDateStart.getText().toString().trim());
                calendarDialogStart.show(getFragmentManager(), "计划");
                break;
            case R.id.tv_date_end:
            case R.id.view_date_icon_end:
                CalendarDialog calendarDialog = new CalendarDialog(dateEnd -> {
                    ReportChartFragment.this.mDateEndStr = dateEnd;
                    tvDateEnd.setText(mDateEndStr);
                }, tvDateEnd.getText().toString().trim());
                calendarDialog.show(getFragmentManager(), "结束");
                break;
            case R.id.tv_search:
                showLoading();
                // userType is read again from stored preferences on each search, so the same
                // owner/driver split as onResume applies.
                if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.userType, "1")) {
                    loadOwnerData();
                } else {
                    loadData();
                }
                break;
            case R.id.tv_area_select:
            case R.id.iv_area_select:
                // Choosing an area stores its stopeId and reloads at once, without waiting for the
                // search button.
                new SelectTypePopWindow(getActivity(), "type_area", tvAreaSelect, bean -> {
                    mStopeId = bean.stopeId;
                    tvAreaSelect.setText(bean.stopeName);
                    loadOwnerData();
                });
                break;
            case R.id.tv_area:
                // Returning to the area tab shows the picker again but keeps whatever mStopeId was
                // chosen before.
                mSelectType = "1";
                tvArea.setSelected(true);
                tvFleet.setSelected(false);
                tvAreaSelect.setVisibility(View.VISIBLE);
                ivAreaSelect.setVisibility(View.VISIBLE);
                loadOwnerData();
                break;
            case R.id.tv_fleet:
                mSelectType = "2";
                tvArea.setSelected(false);
                tvFleet.setSelected(true);
                tvAreaSelect.setVisibility(View.GONE);
                ivAreaSelect.setVisibility(View.GONE);
                // Fleet mode drops the area filter, so areaId is sent empty and the picker label
                // is reset.
                mStopeId = "";
                tvAreaSelect.setText("全部区域");
                loadOwnerData();
                break;
        }
    }

    /**
     * 加载司机数据
     */
    private void loadData() {
        Map<String, String> map = NetWork.getMap();
        // selectType is "2" only when driverType equals this exact literal; every other value,
        // including null, sends "1".
        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.driverType, "运矿司机")) {
            map.put("selectType", "2");
        } else {
            map.put("selectType", "1");
        }
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("startTime", tvDateStart.getText().toString().trim());
        map.put("endTime", tvDateEnd.getText().toString().trim());
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().selectAppReportForSj(map).enqueue(new BaseCallback<BaseDataBean<DriverReportBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DriverReportBean> bean) {
                // Loading is hidden before any view is touched, so the spinner goes away even if
                // drawing fails later.
                hideLoading();
                LogUtil.d(bean.toString());
                tvTotalNumLabel.setText("总产量（kg）");
                tvTotalNum.setText(bean.data.completeNum);
                tvCountLabel.setText("装料车数（次）");
                tvCount.setText(bean.data.transNum);
                // The summary numbers appear at once, but the chart is filled 1000 ms later.
                // Posting on lineChart runs setLineData on the main thread.
                lineChart.postDelayed(() -> setLineData(bean.data.reportEntity), 1000);
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }

    /**
     * 司机 显示柱状图以及底部列表数据
     */
    private void setLineData(List<DriverReportBean.ReportEntityBean> list) {
        // A null or empty list hides the chart and the value list; the summary TextViews keep the
        // values just set from this response.
        if (list == null || list.size() == 0) {
            LogUtil.e(TAG, "图表没有数据");
            lineChart.setVisibility(View.GONE);
            textViewChat.setVisibility(View.GONE);
            return;
        }
        List<ChartData> chartList = new ArrayList<>();
        List<TextChartData> textList = new ArrayList<>();
        for (DriverReportBean.ReportEntityBean bean : list) {
            ChartData chartData = new ChartData();
            // An empty name becomes "." so every bar still gets a label.
            chartData.name = TextUtils.isEmpty(bean.name) ? "." : bean.name;
            // Each entry gives one bar and one text item with the same value, in list order, so
            // the chart and textViewChat stay index-aligned.
            chartData.value2 = bean.value1;
            chartList.add(chartData);
            TextChartData textChartData = new TextChartData();
            textChartData.value1 = bean.value1;
            textList.add(textChartData);
        }
        lineChart.setData(chartList);
        lineChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.VISIBLE);

        textViewChat.setVisibility(View.GONE);
        textViewChat.setVisibility(View.VISIBLE);
        textViewChat.setData(textList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the report with the dates currently shown.
        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.userType, "1")) {
            // 业主
            loadOwnerData();
        } else {
            // 司机
            loadData();
        }
    }

    /**
     * 加载业主数据
     */
    private void loadOwnerData() {
        // Loading is shown here as well, so tab switches and area picks, which skip the search
        // branch, also show it.
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("selectType", mSelectType);
        map.put("startTime", tvDateStart.getText().toString().trim());
        map.put("endTime", tvDateEnd.getText().toString().trim());
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("areaId", mStopeId);
        NetWork.getInstance().getService().selectAppReportForYz(map).enqueue(new BaseCallback<BaseDataBean<OwnerReportBean>>() {
            @Override
            public void onSuccess(BaseDataBean<OwnerReportBean> bean) {
                LogUtil.d(bean.toString());
                tvTotalNumLabel.setText("总产量（kg）");
                tvTotalNum.setText(bean.data.completeNum);
                tvCountLabel.setText("计划完成率（%）");
                tvCount.setText(bean.data.completePer);
                // The chart and legend are rebuilt before loading is hidden.
                setOwnerData(bean.data.reportEntity);
                hideLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }

    /**
     * 业主图表数据
     */
    private void setOwnerData(List<OwnerReportBean.ReportEntityBean> list) {
        // The empty case also hides the legend, so no legend from an earlier load stays on screen.
        if (list == null || list.size() == 0) {
            LogUtil.e(TAG, "图表没有数据");
            lineChartOwner.setVisibility(View.GONE);
            textViewChat.setVisibility(View.GONE);
            flPoint.setVisibility(View.GONE);
            return;
        }
        // Each new legend name adds 33000 to this color. 0xFF007BFF has low 24 bits 0x007BFF
        // (31743); adding 33000 gives 64743, so the first legend is 0xFF00FCE7. The second gets
        // 97743, which is 0xFF017DCF. The alpha byte stays 0xFF while the low part stays below
        // 0x1000000.
        int color = Color.parseColor("#007bff");
        // The anonymous subclass keeps the generic List<ChartData> type, so Gson builds ChartData
        // elements and not maps.
        Type type = new TypeToken<List<ChartData>>() {
        }.getType();
        List<ChartThreeData> chartList = new ArrayList<>();
        List<TextChartData> textList = new ArrayList<>();
        // Maps a legend name to its color across all entries, so a name that appears in several
        // entries gets one legend item.
        Map<String, Integer> typeMap = new HashMap<>();
        // Old legend items are cleared first so that repeated loads do not pile up.
        flPoint.removeAllViews();
        flPoint.setVisibility(View.VISIBLE);
        for (OwnerReportBean.ReportEntityBean bean : list) {
            ChartThreeData chartData = new ChartThreeData();
            chartData.name = TextUtils.isEmpty(bean.name) ? "." : bean.name;
            List<ChartData> chartDataList;
            // In area mode value1 holds a JSON array of ChartData. If parsing returns null, an
            // empty list is used, so the entry still gets a bar group but adds no text items or
            // legend.
            if (TextUtils.equals(mSelectType, "1")) {
                // 区域
                chartDataList = GsonUtils.fromJson(bean.value1, type);
                if (chartDataList == null) {
                    chartDataList = new ArrayList<>();
                }
            } else {
                // 车队
                chartDataList = new ArrayList<>();
                ChartData data = new ChartData();
                data.value1 = bean.name;
                data.value2 = bean.value1;
                chartDataList.add(data);
            }
            chartData.value1 = chartDataList;
            chartList.add(chartData);

            // textList is flattened in entry order, then series order. For example, two areas with
            // three series each give six text items.
            for (ChartData data : chartDataList) {
                TextChartData textData = new TextChartData();
                textData.value1 = data.value2;
                textList.add(textData);

                // 每个新图例分配一个颜色
                if (!typeMap.containsKey(data.value1)) {
                    color += 33000;
                    typeMap.put(data.value1, color);
                    // The item is inflated with attachToRoot false so that flPoint's layout params
                    // apply; it is then added explicitly.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_chart_point, flPoint, false);
                    View viewIcon = view.findViewById(R.id.view_icon);
                    TextView tvName = view.findViewById(R.id.tv_name);

                    viewIcon.setBackgroundColor(color);
                    tvName.setText(data.value1);
                    flPoint.addView(view);
                }
            }
        }
        lineChartOwner.setData(chartList);
        // As in setLineData, GONE before VISIBLE measures the chart again for the new bar count.
        lineChartOwner.setVisibility(View.GONE);
        lineChartOwner.setVisibility(View.VISIBLE);
        textViewChat.setVisibility(View.GONE);
        textViewChat.setVisibility(View.VISIBLE);
        textViewChat.setData(textList);
    }

}
