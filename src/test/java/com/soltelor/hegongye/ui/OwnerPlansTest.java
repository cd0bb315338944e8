/*
 * Drives the owner's screens under Robolectric: report charts, approval of vehicle checks, a
 * repair report, environment stations, dispatching trucks to plans, plan remarks, new plans and a
 * hazard record. A separate test builds chart views and an input filter directly on the
 * application context. Each test logs in through owner(), reaches screens through MainActivity's
 * tabs and text entries, picks dialog rows found by dialog title, and waits for the texts and
 * toasts that server replies set. The helpers find list rows by text or by a bean predicate and
 * scroll them into place, because lists fill asynchronously. stored reads a server table by
 * reflection for values no screen shows.
 */
package com.soltelor.hegongye.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.SpannedString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.TestApp;
import com.soltelor.hegongye.adapter.YunKuangListAdapter;
import com.soltelor.hegongye.adapter.YunKuangOtherListAdapter;
import com.soltelor.hegongye.adapter.ZuanJiListAdapter;
import com.soltelor.hegongye.bean.SlopeDeviceBean;
import com.soltelor.hegongye.driver.fragment.ReportChartFragment;
import com.soltelor.hegongye.driver.ui.ExcavatorTaskListActivity;
import com.soltelor.hegongye.driver.ui.MainActivity;
import com.soltelor.hegongye.fragment.HomeFragment;
import com.soltelor.hegongye.view.InputFilterMinMax;
import com.soltelor.hegongye.view.RainLineChart;
import com.soltelor.hegongye.view.SlopeLineChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J13 and J15 to J20: report charts, check approval, repairs, environment, plans and hazards, as the owner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp") // a phone's screen: the plan screens' lists need more height than the default
public class OwnerPlansTest {

    /**
     * JUnit only applies a rule held in a public field.
     */
    @Rule
    public final TestApp.Drain drain = new TestApp.Drain();

    @Test
    public void reportChartsShowOutputByAreaAndByFleetOverARange() {
        MainActivity main = owner();
        TestApp.click(main.getWindow().getDecorView(), R.id.tab_report);
        View root = TestApp.fragment(main, ReportChartFragment.class).getView();
        // A past range (a year ago to a month ago) holds two seed loads, both of 一车队: 30.6 t at 东采区, 28.9 t at
        // 西采区. No test adds loads in the past.
        TestApp.click(root, R.id.tv_date_start);
        // The start dialog steps back one year and the end dialog one step (view_last), which sets
        // the range the comment above describes.
        confirmDate(main, "计划", R.id.iv_last_year);
        TestApp.click(root, R.id.tv_date_end);
        confirmDate(main, "结束", R.id.view_last);
        TestApp.click(root, R.id.tv_search);
        // The two loads sum to 30.6 + 28.9 = 59.5 t, shown as 59500.
        TestApp.waitFor(() -> "59500".equals(TestApp.text(root, R.id.tv_total_num)));
        assertEquals(List.of("东采区", "西采区"), legend(root));
        // The one-day default drew one bar; the chart now takes a quarter screen for each of the
        // twelve months and one more, and scrolls sideways within the screen.
        View chart = root.findViewById(R.id.line_chart_owner);
        TestApp.idleFor(100);
        // Integer division: on a 1080-pixel screen this needs at least 13 * 1080 / 4 = 3510
        // pixels.
        assertTrue(chart.getWidth() >= 13 * root.getResources().getDisplayMetrics().widthPixels / 4);
        // The chart's grandparent is the view that scrolls, and it can still move right.
        assertTrue(((View) chart.getParent().getParent()).canScrollHorizontally(1));
        // The value column beside the chart labels its lines: its top value, 东采区's 30600 kg,
        // sits where the tallest bar ends.
        float top = Float.MAX_VALUE;
        // Screen y grows downwards, so the smallest top among the drawn rectangles is the tallest
        // bar.
        for (RectF bar : TestApp.draw(chart).rects) top = Math.min(top, bar.top);
        // The tolerance of 1 allows rounding between the two views' coordinates.
        assertEquals(TestApp.draw(root.findViewById(R.id.tvc_total)).baseline("30600"), top, 1);

        TestApp.click(root, R.id.tv_area_select);
        PopupWindow[] popup = new PopupWindow[1];
        // The one-element array lets the lambda keep the popup it found, which must also be
        // showing.
        TestApp.waitFor(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup[0].isShowing());
        pick(popup[0].getContentView(), "西采区");
        // Only the second area's load remains: 28.9 t, or 28900.
        TestApp.waitFor(() -> "28900".equals(TestApp.text(root, R.id.tv_total_num)));
        assertEquals(List.of("西采区"), legend(root));

        TestApp.click(root, R.id.tv_fleet);
        // In fleet mode the total is back to 59500, so the area choice no longer narrows it. Both
        // fleets are listed though only the first carries loads.
        TestApp.waitFor(() -> "59500".equals(TestApp.text(root, R.id.tv_total_num)));
        assertEquals(List.of("一车队", "二车队"), legend(root));
        assertEquals(View.VISIBLE, root.findViewById(R.id.line_chart_owner).getVisibility());

        // Two years ago to 13 months ago holds no loads: every value is 0, and the value column
        // still draws its scale within itself.
        TestApp.click(root, R.id.tv_date_start);
        // Stepping back a year at both ends makes a range with no seed loads.
        confirmDate(main, "计划", R.id.iv_last_year);
        TestApp.click(root, R.id.tv_date_end);
        confirmDate(main, "结束", R.id.iv_last_year);
        TestApp.click(root, R.id.tv_search);
        TestApp.waitFor(() -> "0".equals(TestApp.text(root, R.id.tv_total_num)));
        View column = root.findViewById(R.id.tvc_total);
        for (float y : TestApp.draw(column).baselines) assertTrue(y > 0 && y <= column.getHeight());
    }

    /** The rain and slope charts and the range filter, which no screen opens, built on the app's context. */
    @Test
    public void rainAndSlopeChartsKeepReadingsOnTheirScaleAndTheRangeFilterReadsTheEditedText() {
        Context context = RuntimeEnvironment.getApplication();
        // Dimensions are checked in pixels, so dp values are converted with the display density.
        float dp = context.getResources().getDisplayMetrics().density;
        RainLineChart rain = laidOut(new RainLineChart(context));
        // With no data, the scale runs from 0.00 to 1.00 in 0.50 steps.
        assertEquals(List.of("1.00", "0.50", "0.00"), TestApp.draw(rain).texts);
        rain.setData(List.of(reading("08:00", "1.2"), reading("09:00", "2.5"), reading("10:00", "4")));
        TestApp.Drawn drawn = TestApp.draw(rain);
        // With 4 as the largest reading, the first seven labels run from 4.00 down to 1.00 in 0.50
        // steps.
        assertEquals(List.of("4.00", "3.50", "3.00", "2.50", "2.00", "1.50", "1.00"), drawn.texts.subList(0, 7));
        // Each labelled line (its label hangs 10dp under it) runs along the top of the bar of its value.
        assertEquals(drawn.baseline("4.00") - 10 * dp, drawn.rects.get(2).top, 2 * dp);
        assertEquals(drawn.baseline("2.50") - 10 * dp, drawn.rects.get(1).top, 2 * dp);
        touch(rain, drawn.rects.get(2).centerX());
        // Touching the third bar makes the chart draw a detail popup whose label is found by its
        // text.
        assertTrue(TestApp.draw(rain).baseline("日期：") > 0);
        rain.setData(List.of(reading("11:00", "3")));
        // The test only requires drawing with a single reading, after the three-reading touch, to
        // succeed.
        TestApp.draw(rain);
        rain.setData(List.of(reading("08:00", "2"), reading("09:00", "2")));
        // Two equal readings of 2 still get a spread scale: 3.00, 2.50, 2.00.
        assertEquals(List.of("3.00", "2.50", "2.00"), TestApp.draw(rain).texts.subList(0, 3));

        SlopeLineChart slope = laidOut(new SlopeLineChart(context));
        slope.setData(List.of(reading("08:00", "1.2", "2", "3"), reading("09:00", "2", "2.2", "3.1"), reading("10:00", "1.5", "2.5", "3.5")));
        TestApp.draw(slope);
        // This is 50dp plus two of the three equal parts of the width left after 60dp (integer
        // division), the place the test touches for the third reading.
        touch(slope, Math.round(50 * dp) + 2 * ((1000 - Math.round(60 * dp)) / 3));
        drawn = TestApp.draw(slope);
        assertEquals(List.of("4.00", "3.50", "3.00", "2.50", "2.00", "1.50", "1.00"), drawn.texts.subList(0, 7));
        // The third reading's y and z, 2.5 and 3.5, are the circles at index 1 and 2, each on its
        // scale line.
        assertEquals(drawn.baseline("2.50") - 10 * dp, drawn.circles.get(1).y, 2 * dp);
        assertEquals(drawn.baseline("3.50") - 10 * dp, drawn.circles.get(2).y, 2 * dp);
        // All-zero readings drop the scale back to 1.00 down to 0.00 and must not push any circle
        // outside the 600-pixel height.
        slope.setData(List.of(reading("11:00", "0", "0", "0"), reading("12:00", "0", "0", "0")));
        TestApp.draw(slope);
        touch(slope, Math.round(50 * dp));
        drawn = TestApp.draw(slope);
        assertEquals(List.of("1.00", "0.50", "0.00"), drawn.texts.subList(0, 3));
        for (PointF point : drawn.circles) assertTrue(point.y > 0 && point.y < 600);

        // 9 of 95 selected and replaced by 5 gives 55.
        assertNull(new InputFilterMinMax(0, 100).filter("5", 0, 1, new SpannedString("95"), 0, 1));
    }

    @Test
    public void ownerApprovesADriversVehicleCheck() {
        MainActivity main = owner();
        InspectListActivity list = openChecks(main);
        click(row(list.findViewById(R.id.refresh_layout), R.id.tv_reporter, "陈立平"));
        InspectDetailActivity detail = TestApp.next(list, InspectDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        TestApp.waitFor(() -> "陈立平".equals(TestApp.text(root, R.id.tv_name)));
        // The check has seven items.
        assertEquals(7, ((RecyclerView) root.findViewById(R.id.refresh_layout)).getAdapter().getItemCount());
        // Sixty seconds of idle time let the approval countdown run out, so the submit click is
        // accepted.
        TestApp.idleFor(60000);
        TestApp.click(root, R.id.btn_submit);
        TestApp.waitFor(() -> "审批成功".equals(TestApp.lastToast()) && detail.isFinishing());

        // The reopened list reads the check's state back from the server.
        View approved = row(openChecks(main).findViewById(R.id.refresh_layout), R.id.tv_reporter, "陈立平");
        assertEquals("已审批", TestApp.text(approved, R.id.tv_status));
    }

    @Test
    public void approvalUnlocksOnlyAfterTheCountdownAndAnApprovedCheckHasNone() {
        // Only the login matters here; each detail screen is started directly.
        owner();
        InspectDetailActivity done = TestApp.start(InspectDetailActivity.class, new Intent().putExtra(InspectDetailActivity.INTENT_EXTRA, "chk-1"));
        TestApp.waitFor(() -> "张小川".equals(TestApp.text(done.getWindow().getDecorView(), R.id.tv_name)));
        // An approved check hides the approval button.
        assertEquals(View.GONE, done.findViewById(R.id.btn_submit).getVisibility());
        // Nor has a check whose detail failed to load (the connection dropped), after the countdown.
        InspectDetailActivity failed = TestApp.offline(() -> TestApp.start(InspectDetailActivity.class,
                new Intent().putExtra(InspectDetailActivity.INTENT_EXTRA, "chk-3")));
        TestApp.waitFor(() -> "服务器响应失败".equals(TestApp.lastToast()));
        TestApp.idleFor(60000);
        assertEquals(View.GONE, failed.findViewById(R.id.btn_submit).getVisibility());

        InspectDetailActivity detail = TestApp.start(InspectDetailActivity.class, new Intent().putExtra(InspectDetailActivity.INTENT_EXTRA, "chk-3"));
        View submit = detail.findViewById(R.id.btn_submit);
        TestApp.waitFor(() -> "李大山".equals(TestApp.text(detail.getWindow().getDecorView(), R.id.tv_name)));
        // After 30 seconds the countdown shows 29 or 30, depending on how the timer's ticks fall.
        TestApp.idleFor(30000);
        assertTrue(((TextView) submit).getText().toString().matches("\\((29|30)\\)确认审批"));
        // A real tap is used because performClick would act even on a view that isn't clickable
        // yet.
        tap(submit);
        TestApp.idleFor(1000);
        // The early tap did nothing, so the screen stays open.
        assertFalse(detail.isFinishing());
        TestApp.idleFor(30000);
        assertEquals("确认审批", ((TextView) submit).getText().toString());
        tap(submit);
        TestApp.waitFor(() -> "审批成功".equals(TestApp.lastToast()) && detail.isFinishing());
    }

    @Test
    public void repairReportSendsThePickedDayAndTime() throws Exception {
        MainActivity main = owner();
        TestApp.click(main.getWindow().getDecorView(), R.id.tab_device);
        TestApp.click(TestApp.fragment(main, HomeFragment.class).getView(), R.id.tv_work);
        RepairReportActivity screen = TestApp.next(main, RepairReportActivity.class);
        // Rotated while a list picker shows, the screen comes back without it.
        TestApp.click(screen.getWindow().getDecorView(), R.id.tv_device_no);
        screen = TestApp.recreateShowing(screen, "车辆编号");
        TestApp.click(screen.getWindow().getDecorView(), R.id.tv_system_nam);
        screen = TestApp.recreateShowing(screen, "系统名称");
        TestApp.click(screen.getWindow().getDecorView(), R.id.tv_part_info);
        RepairReportActivity repair = TestApp.recreateShowing(screen, "部件明细");
        View root = repair.getWindow().getDecorView();
        TestApp.click(root, R.id.tv_date);
        // The returned label is kept to find the stored row later.
        String day = pickAt(TestApp.dialogView(repair, "选择日期"), 10); // 20 days ago
        TestApp.click(root, R.id.tv_time);
        String time = pickAt(TestApp.dialogView(repair, "选择时间"), 35);
        TestApp.click(root, R.id.tv_type);
        pick(TestApp.dialogView(repair, "设备类型"), "运矿车");
        TestApp.click(root, R.id.tv_device_no);
        pick(TestApp.dialogView(repair, "车辆编号"), "晋A·K1003");
        TestApp.click(root, R.id.tv_system_nam);
        View systems = TestApp.dialogView(repair, "系统名称");
        // The search must narrow the systems to one row before picking.
        search(systems, "制动", 1);
        pick(systems, "制动系统");
        TestApp.click(root, R.id.tv_part_info);
        View parts = TestApp.dialogView(repair, "部件明细");
        // A text no part matches leaves zero rows, and a second search then finds one.
        search(parts, "滤芯", 0);
        search(parts, "刹车", 1);
        pick(parts, "制动系统    刹车片");
        TestApp.type(root, R.id.tv_replace_num, "4");
        TestApp.click(root, R.id.btn_submit);
        TestApp.waitFor(() -> "提交成功".equals(TestApp.lastToast()) && repair.isFinishing());

        // The stored row is found by sureTime, which must be the picked day and time labels joined
        // by one space.
        Map<String, Object> stored = stored("repairs").stream().filter(r -> (day + " " + time).equals(r.get("sureTime"))).findFirst().get();
        // Characters 5 to 7 of the day are its month, and parsing drops the leading zero, so a
        // month part of 03 must be stored as "3".
        assertEquals(String.valueOf(Integer.parseInt(day.substring(5, 7))), stored.get("repairMonth"));
        assertEquals("刹车片", stored.get("partName"));
        assertEquals("4", stored.get("updateNum"));
    }

    @Test
    public void environmentStationsShowTheirReadingsAndAlarms() {
        MainActivity main = owner();
        entry(main, "环境监测");
        EnvActivity env = TestApp.next(main, EnvActivity.class);
        View root = env.getWindow().getDecorView();
        // One indicator per station is added, and two means both stations have loaded.
        TestApp.waitFor(() -> ((ViewGroup) root.findViewById(R.id.ll_container)).getChildCount() == 2);
        assertEquals("东采区监测站", TestApp.text(root, R.id.tv_location));
        assertEquals("暂无报警", TestApp.text(root, R.id.tv_desc));
        // The page's readings are filled after a post, so the test idles before reading them.
        TestApp.idleFor(100);
        assertEquals("38μg/m³", TestApp.text(root, R.id.tv_pm25));
        ((ViewPager) root.findViewById(R.id.vp_info)).setCurrentItem(1);
        TestApp.idleFor(100);
        assertEquals("一号破碎站监测站", TestApp.text(root, R.id.tv_location));
        assertEquals("PM2.5超标(82μg/m³)；PM10超标(168μg/m³)；噪声超标(88dB)", TestApp.text(root, R.id.tv_desc));
        // Turning to the second page moves the selection to the second indicator.
        assertTrue(((ViewGroup) root.findViewById(R.id.ll_container)).getChildAt(1).isSelected());
    }

    @Test
    public void ownerAssignsATruckThenSeesThePlansAndEditsTheirRemarks() {
        MainActivity main = owner();
        ExcavatorTaskListActivity dispatch = list(main, "运矿派车");
        RecyclerView rv = dispatch.findViewById(R.id.refresh_layout);
        // The row is found in the adapter's bean list by plan id, not by its position in the seed
        // data.
        int pp4 = position(((YunKuangListAdapter) rv.getAdapter()).mList, b -> "pp-4".equals(b.plainId));
        TestApp.click(item(rv, pp4), R.id.tv_add_plan);
        AddMinePlanActivity add = TestApp.next(dispatch, AddMinePlanActivity.class);
        // Slot 0 is the first empty assignment row for this plan.
        View slot = item(add.findViewById(R.id.recycler_view), 0);
        TestApp.click(slot, R.id.tv_car_num);
        pick(TestApp.dialogView(add, "运矿车"), "晋A·K1001");
        TestApp.click(slot, R.id.tv_driver);
        pick(TestApp.dialogView(add, "运矿司机"), "张小川");
        TestApp.click(add.getWindow().getDecorView(), R.id.btn_commit);
        TestApp.waitFor(() -> "添加成功".equals(TestApp.lastToast()) && add.isFinishing());

        ExcavatorTaskListActivity plans = list(main, "运矿计划");
        RecyclerView planRows = plans.findViewById(R.id.refresh_layout);
        // The plans list shows the driver just assigned on the plan's row.
        View plan = item(planRows, position(((YunKuangOtherListAdapter) planRows.getAdapter()).mList, b -> "pp-4".equals(b.plainId)));
        assertEquals("张小川", TestApp.text(plan, R.id.tv_driver));
        TestApp.click(plan, R.id.tv_detail);
        TransportPlanDetailActivity detail = TestApp.next(plans, TransportPlanDetailActivity.class);
        assertEquals("晋A·K1001", TestApp.text(detail.getWindow().getDecorView(), R.id.tv_car_num));
        assertEquals("东二装料点", TestApp.text(detail.getWindow().getDecorView(), R.id.tv_up));
        // The plans list stays alive behind the detail screen, so its row can still be clicked.
        TestApp.click(plan, R.id.view_edit);
        editRemark(TestApp.next(plans, YunKuangOtherPlanEditActivity.class), "夜班注意洒水");

        ExcavatorTaskListActivity drills = list(main, "钻机计划");
        RecyclerView drillRows = drills.findViewById(R.id.refresh_layout);
        View drill = item(drillRows, position(((ZuanJiListAdapter) drillRows.getAdapter()).mList, b -> "dp-1".equals(b.planId)));
        TestApp.click(drill, R.id.tv_detail);
        View drillDetail = TestApp.next(drills, ZuanJiPlanDetailActivity.class).getWindow().getDecorView();
        assertEquals("ZJ-01潜孔钻", TestApp.text(drillDetail, R.id.tv_car_num));
        assertEquals("李大山", TestApp.text(drillDetail, R.id.tv_driver));
        assertEquals("120", TestApp.text(drillDetail, R.id.tv_depth));
        TestApp.click(drill, R.id.view_edit);
        editRemark(TestApp.next(drills, ZuanJiPlanEditActivity.class), "孔深按设计");

        // Reopening each list fetches again, so each remark is checked as saved on the server.
        RecyclerView again = list(main, "运矿计划").findViewById(R.id.refresh_layout);
        assertTrue(((YunKuangOtherListAdapter) again.getAdapter()).mList.stream().anyMatch(b -> "pp-4".equals(b.plainId) && "夜班注意洒水".equals(b.remark)));
        again = list(main, "钻机计划").findViewById(R.id.refresh_layout);
        assertTrue(((ZuanJiListAdapter) again.getAdapter()).mList.stream().anyMatch(b -> "dp-1".equals(b.planId) && "孔深按设计".equals(b.remark)));
    }

    @Test
    public void assigningATruckOrDriverTwiceIsRefused() {
        MainActivity main = owner();
        ExcavatorTaskListActivity dispatch = list(main, "运矿派车");
        RecyclerView rv = dispatch.findViewById(R.id.refresh_layout);
        int pp2 = position(((YunKuangListAdapter) rv.getAdapter()).mList, b -> "pp-2".equals(b.plainId));
        TestApp.click(item(rv, pp2), R.id.tv_add_plan);
        AddMinePlanActivity add = TestApp.next(dispatch, AddMinePlanActivity.class);
        RecyclerView slots = add.findViewById(R.id.recycler_view);
        // This plan has three slots, the first already holding a truck.
        assertEquals(3, slots.getAdapter().getItemCount());
        assertEquals("晋A·K1003", TestApp.text(item(slots, 0), R.id.tv_car_num));
        TestApp.click(item(slots, 1), R.id.tv_car_num);
        // Picking a truck already used in another slot is refused with a toast.
        pick(TestApp.dialogView(add, "运矿车"), "晋A·K1003");
        assertEquals("不能选择相同的司机和车辆", TestApp.lastToast());
        TestApp.click(item(slots, 1), R.id.tv_driver);
        pick(TestApp.dialogView(add, "运矿司机"), "陈立平");
        assertEquals("不能选择相同的司机和车辆", TestApp.lastToast());
        // The joined text is empty only if the refused slot has neither truck nor driver.
        assertEquals("", TestApp.text(item(slots, 1), R.id.tv_car_num) + TestApp.text(item(slots, 1), R.id.tv_driver));
        TestApp.click(add.getWindow().getDecorView(), R.id.btn_commit);
        // With a slot left empty, commit is refused and the form stays open.
        assertEquals("请指派车辆和司机", TestApp.lastToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void newTransportAndOtherPlansAreListed() {
        MainActivity main = owner();
        entry(main, "新建运矿计划");
        AddTransportPlanActivity transport = TestApp.next(main, AddTransportPlanActivity.class);
        View root = transport.getWindow().getDecorView();
        TestApp.click(root, R.id.tv_time);
        pick(TestApp.dialogView(transport, "班次"), "夜班");
        TestApp.click(root, R.id.tv_car_num);
        pick(TestApp.dialogView(transport, "运矿车"), "晋A·K1003");
        TestApp.click(root, R.id.tv_driver);
        pick(TestApp.dialogView(transport, "运矿司机"), "陈立平");
        TestApp.click(root, R.id.tv_up);
        pick(TestApp.dialogView(transport, "装货点"), "东一装料点");
        TestApp.click(root, R.id.tv_goods_type);
        // The goods list depends on the loading point, so the loading point is picked first.
        pick(TestApp.dialogView(transport, "根据装货点选择货源种类"), "石灰石");
        TestApp.click(root, R.id.tv_down);
        pick(TestApp.dialogView(transport, "根据装货点查询卸货点"), "成品料仓");
        publish(transport);

        entry(main, "新建其他计划");
        AddTransportPlanActivity other = TestApp.next(main, AddTransportPlanActivity.class);
        root = other.getWindow().getDecorView();
        // An "other" plan has no loading point field.
        assertEquals(View.GONE, root.findViewById(R.id.tv_up).getVisibility());
        TestApp.click(root, R.id.tv_time);
        pick(TestApp.dialogView(other, "班次"), "白班");
        TestApp.click(root, R.id.tv_car_num);
        pick(TestApp.dialogView(other, "运矿车"), "晋A·K1001");
        TestApp.click(root, R.id.tv_driver);
        pick(TestApp.dialogView(other, "运矿司机"), "张小川");
        TestApp.click(root, R.id.tv_down);
        pick(TestApp.dialogView(other, "卸货点"), "环保设备");
        publish(other);

        RecyclerView rv = list(main, "运矿计划").findViewById(R.id.refresh_layout);
        // The new plan is found by its unload and loading addresses, since no id is shown.
        View row = item(rv, position(((YunKuangOtherListAdapter) rv.getAdapter()).mList,
                b -> "成品料仓".equals(b.toAddress) && "东一装料点".equals(b.fromAddress)));
        assertEquals("晋A·K1003", TestApp.text(row, R.id.tv_car_num));
        assertEquals("石灰石", TestApp.text(row, R.id.tv_goods_type));
        rv = list(main, "其他计划").findViewById(R.id.refresh_layout);
        row = item(rv, position(((YunKuangOtherListAdapter) rv.getAdapter()).mList, b -> "环保设备".equals(b.toAddress)));
        assertEquals("张小川", TestApp.text(row, R.id.tv_driver));
        assertEquals("白班", TestApp.text(row, R.id.tv_time));
    }

    @Test
    public void hazardRecordShowsItsPeopleAndPictures() {
        owner();
        RiskCompleteActivity risk = TestApp.start(RiskCompleteActivity.class, new Intent().putExtra("intent_key_risk_id", "risk-1"));
        View root = risk.getWindow().getDecorView();
        TestApp.waitFor(() -> "破碎站除尘设备故障".equals(TestApp.text(root, R.id.et_name)));
        assertEquals("职业卫生现场安全", TestApp.text(root, R.id.et_type));
        assertEquals("王建国", TestApp.text(root, R.id.et_record_people));
        assertEquals("刘志强", TestApp.text(root, R.id.et_confirm_people));
        for (int strip : new int[]{R.id.rv_images, R.id.rv_rectify_images}) {
            RecyclerView rv = root.findViewById(strip);
            // Each strip holds one image, and the wait below requires it to have loaded.
            assertEquals(1, rv.getAdapter().getItemCount());
            ImageView image = item(rv, 0).findViewById(R.id.iv_img);
            TestApp.waitFor(() -> image.getDrawable() != null);
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static MainActivity owner() {
        // Both owner tests and helpers log in with false as the third argument, unlike the driver
        // logins.
        return TestApp.startAs("owner", "owner123", false, MainActivity.class);
    }

    /** Clicks one of MainActivity's owner entries by its text. */
    private static void entry(MainActivity main, String text) {
        // Each child of ll_owner is cast to TextView, so a child of any other type throws
        // ClassCastException. The test fails if no entry has the text.
        ViewGroup entries = main.findViewById(R.id.ll_owner);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (text.equals(((TextView) entries.getChildAt(i)).getText().toString())) {
                click(entries.getChildAt(i));
                return;
            }
        }
        fail("no entry " + text);
    }

    /** Opens a plan list from its entry and waits for its first page. */
    private static ExcavatorTaskListActivity list(MainActivity main, String text) {
        entry(main, text);
        ExcavatorTaskListActivity list = TestApp.next(main, ExcavatorTaskListActivity.class);
        RecyclerView rv = list.findViewById(R.id.refresh_layout);
        // A non-empty adapter marks the first page as arrived.
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return list;
    }

    private static InspectListActivity openChecks(MainActivity main) {
        // Checks open from the device tab's HomeFragment.
        TestApp.click(main.getWindow().getDecorView(), R.id.tab_device);
        TestApp.click(TestApp.fragment(main, HomeFragment.class).getView(), R.id.tv_overhaul);
        return TestApp.next(main, InspectListActivity.class);
    }

    private static void confirmDate(FragmentActivity activity, String tag, int step) {
        // The dialog is found by its tag, and step is the button clicked before confirm.
        View calendar = TestApp.dialogView(activity, tag);
        TestApp.click(calendar, step);
        TestApp.click(calendar, R.id.tv_confirm);
    }

    private static void publish(AddTransportPlanActivity form) {
        TestApp.click(form.getWindow().getDecorView(), R.id.btn_commit);
        // Publishing asks for confirmation in a dialog, and the form closes only after that.
        TestApp.click(TestApp.dialogView(form, "发布计划确认"), R.id.tv_confirm);
        TestApp.waitFor(form::isFinishing);
    }

    /** Writes a remark on EditRemarkActivity, brings it back to the edit screen and submits it. */
    private static void editRemark(Activity edit, String remark) {
        TestApp.click(edit.getWindow().getDecorView(), R.id.tv_remark);
        Activity page = TestApp.next(edit, EditRemarkActivity.class);
        // Focus on the field makes it the one being typed in, as on a device.
        shadowOf(page).setCurrentFocus(page.findViewById(R.id.et_remark)); // the field being typed in
        // Spaces are added around the remark, and the check below expects them trimmed.
        TestApp.type(page.getWindow().getDecorView(), R.id.et_remark, " " + remark + " ");
        TestApp.click(page.getWindow().getDecorView(), R.id.btn_commit);
        assertTrue(page.isFinishing());
        // The page's result code and intent are handed to the edit screen as onActivityResult
        // would receive them.
        shadowOf(edit).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(remark, TestApp.text(edit.getWindow().getDecorView(), R.id.tv_remark));
        TestApp.click(edit.getWindow().getDecorView(), R.id.btn_commit);
        TestApp.waitFor(() -> "添加成功".equals(TestApp.lastToast()) && edit.isFinishing());
    }

    private static List<String> legend(View root) {
        // Legend entries are read in child order, so the expected lists are order-sensitive.
        ViewGroup points = root.findViewById(R.id.fl_point);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < points.getChildCount(); i++) names.add(TestApp.text(points.getChildAt(i), R.id.tv_name));
        return names;
    }

    /** The adapter position of the first bean that matches, once the list holds one. */
    private static <T> int position(List<T> rows, Predicate<T> match) {
        // The one-element array lets the lambda keep the match. The assignment always yields a
        // value of at least 0, so the wait ends at the first match.
        int[] at = {-1};
        TestApp.waitFor(() -> {
            for (int i = 0; i < rows.size(); i++) if (match.test(rows.get(i))) return (at[0] = i) >= 0;
            return false;
        });
        return at[0];
    }

    /** The row view at a position, scrolled into place. */
    private static View item(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // The holder exists only after the scroll is laid out, so the test waits for it.
        TestApp.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row whose text view starts with the text, once the list shows it. */
    private static View row(RecyclerView rv, int textId, String text) {
        View[] found = new View[1];
        TestApp.waitFor(() -> {
            // A null adapter counts as not yet shown, and each row is scrolled into place before
            // its text is read.
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                // The label is matched with startsWith, so a label that only begins with the text
                // also matches.
                if (TestApp.text(found[0] = item(rv, i), textId).startsWith(text)) return true;
            }
            return false;
        });
        return found[0];
    }

    /** Taps the picker row whose label starts with the text. */
    private static void pick(View picker, String label) {
        click(row(picker.findViewById(R.id.recycler_view), R.id.tv_name, label));
    }

    /** Searches a picker, once its first list is in, for the text and waits for the rows found. */
    private static void search(View picker, String text, int rows) {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // Waiting for the first list before searching means the row count checked below is the
        // search's, not the first list's.
        TestApp.waitFor(() -> list.getAdapter() != null);
        TestApp.type(picker, R.id.et_num, text);
        TestApp.click(picker, R.id.tv_search);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Taps the picker row at a position and returns its label. */
    private static String pickAt(View picker, int position) {
        View v = item(picker.findViewById(R.id.recycler_view), position);
        String label = TestApp.text(v, R.id.tv_name);
        click(v);
        return label;
    }

    private static void click(View view) {
        view.performClick();
        // idleFor(0) runs the tasks the click posted before the next step.
        TestApp.idleFor(0);
    }

    /** A view measured and laid out at 1000 by 600 pixels. */
    private static <T extends View> T laidOut(T view) {
        // EXACTLY specs make the view take exactly 1000 by 600 pixels, the size the chart
        // coordinates above assume.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 600);
        return view;
    }

    /** A device reading: one value is the rain chart's, three are the slope chart's x, y and z. */
    private static SlopeDeviceBean.DeviceDataListBean reading(String time, String... values) {
        SlopeDeviceBean.DeviceDataListBean bean = new SlopeDeviceBean.DeviceDataListBean();
        bean.collectTime = time;
        // collectData always takes the first value. x, y and z are set only when exactly three
        // values are given, so a two-value reading sets collectData alone.
        bean.collectData = values[0];
        if (values.length == 3) {
            bean.x = values[0];
            bean.y = values[1];
            bean.z = values[2];
        }
        return bean;
    }

    /** A finger put down on a chart at x. */
    private static void touch(View chart, float x) {
        // Only a DOWN event is sent, at height 1, which is enough for the charts to mark the
        // touched point.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
    }

    /** A finger's tap, which a view that is not clickable ignores. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // DOWN then UP 50 ms later at (1, 1) goes through the view's own touch handling, so a view
        // that isn't clickable does nothing.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        TestApp.idleFor(0);
    }

    /** The stand-in server's table as stored, for what no screen shows. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> stored(String table) throws Exception {
        // getDeclaredField finds only fields declared on the server's own class, not inherited
        // ones. The store's table method is called the same way, and its result is cast without a
        // check.
        Field db = TestApp.SERVER.getClass().getDeclaredField("db");
        db.setAccessible(true);
        Object store = db.get(TestApp.SERVER);
        Method rows = store.getClass().getDeclaredMethod("table", String.class);
        rows.setAccessible(true);
        return (List<Map<String, Object>>) rows.invoke(store, table);
    }
}
