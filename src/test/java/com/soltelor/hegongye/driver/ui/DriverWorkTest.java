/*
 * Drives the driver's screens under Robolectric against the test server: each test logs in or
 * opens the driver's home through TestApp, clicks views, picks dialog rows by title and label, and
 * waits for the texts and toasts that server replies set. Several tests change shared server state
 * through NetWork's service, such as a vehicle's repair state, a driver's online state, a
 * temporary plan and its jobs. Each of those tests puts that state back in a finally block, so
 * later tests meet the seed data. The helpers at the end release sliders and build the string maps
 * the service calls take.
 */
package com.soltelor.hegongye.driver.ui;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.TestApp;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.bean.FinishTaskBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.ui.PlanListActivity;
import com.soltelor.hegongye.ui.ReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 to J25 and J29: the driver's vehicle, home, work face, mine-cart task, attendance and reports. */
@RunWith(RobolectricTestRunner.class)
public class DriverWorkTest {

    /**
     * JUnit only applies a rule held in a public field.
     */
    @Rule
    public final TestApp.Drain drain = new TestApp.Drain();

    @Test
    public void driverPicksAnotherVehicleAndSubmitsItsStatus() {
        CarStatusActivity status = TestApp.startAs("13900000001", "driver123", true, CarStatusActivity.class);
        View root = status.getWindow().getDecorView();
        // The vehicle number arrives with an asynchronous reply, so the test waits for the login's
        // own vehicle before it opens the picker.
        TestApp.waitFor(() -> "WJ-01".equals(TestApp.text(root, R.id.et_num)));
        // WJ-02 is under repair: picked, it is sent with that state, not with WJ-01's.
        TestApp.call(NetWork.getInstance().getService().updateCarInfo(map("planId", "cp-v-wj2", "repairSts", "3", "driverId", "u-wj2")));
        // The finally block resets WJ-01's record to repair state 1 with driver u-wj1 whether or
        // not the assertions pass.
        try {
            TestApp.click(root, R.id.et_num);
            TestApp.pickRow(status, "选择车号", "WJ-02");
            assertEquals("WJ-02", TestApp.text(root, R.id.et_num));
            TestApp.click(root, R.id.btn_submit);
            MainActivity main = TestApp.next(status, MainActivity.class);
            // The chosen vehicle reaches MainActivity as a parcelable extra, and its repair state
            // must be the "3" set above.
            CarStatusBean bean = main.getIntent().getParcelableExtra("intent_key_car_status");
            assertEquals("WJ-02", bean.vehicleNum);
            assertEquals("3", bean.getRepairSts());
            // Submitting closes the status screen once the home screen is started.
            assertTrue(status.isFinishing());
        } finally {
            TestApp.call(NetWork.getInstance().getService().updateCarInfo(map("planId", "cp-v-wj1", "repairSts", "1", "driverId", "u-wj1")));
        }
    }

    @Test
    public void mineCartHomeShowsTodaysFiguresAndStartsWork() {
        MainActivity main = TestApp.driverHome("13900000003");
        View root = main.getWindow().getDecorView();
        // The home figures load asynchronously, so the test waits until the total is no longer
        // empty before it reads any of them.
        TestApp.waitFor(() -> !TestApp.text(root, R.id.tv_total_num).isEmpty());
        assertEquals("30850", TestApp.text(root, R.id.tv_total_num));
        assertEquals("较昨日3.7%", TestApp.text(root, R.id.tv_total_num_last_day));
        assertEquals("1", TestApp.text(root, R.id.tv_total_rate));
        assertEquals("今日运输次数", TestApp.text(root, R.id.tv_total_rate_label));
        assertEquals("较昨日0次", TestApp.text(root, R.id.tv_total_rate_plan));
        // No temporary plan exists for this driver yet, so the warning stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.view_warning).getVisibility());
        TestApp.click(root, R.id.tv_start_work);
        // getNextStartedActivity removes the intent it returns, so the check after the task-list
        // click sees only that click's intent.
        assertEquals(MineCartTaskDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestApp.click(root, R.id.tv_task_list);
        assertEquals(PlanListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void excavatorGoesOnlineChangesItsLoadingPointAndFinishes() {
        MainActivity main = TestApp.driverHome("13900000001");
        TestApp.click(main.getWindow().getDecorView(), R.id.tv_start_work);
        ExcavatorTaskDetailActivity face = TestApp.next(main, ExcavatorTaskDetailActivity.class);
        View root = face.getWindow().getDecorView();
        RecyclerView records = root.findViewById(R.id.recycler_view);
        // Waiting for the three seed records ensures the screen has finished loading before the
        // test reads it or clicks.
        TestApp.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() >= 3);
        assertEquals("WJ-01", TestApp.text(root, R.id.tv_car_num));

        TestApp.click(root, R.id.tv_mineral_volume);
        TestApp.pickRow(face, "选择石料", "成品料仓 - 石灰石80-300mm");
        TestApp.click(root, R.id.tv_work_area);
        TestApp.pickRow(face, "选择装料点", "东二装料点");
        TestApp.click(root, R.id.btn_confirm);
        // The confirm button saves both choices on the server, and the toast is its reply.
        TestApp.waitFor(() -> "修改成功".equals(TestApp.lastToast()));
        TestApp.click(root, R.id.btn_finish);
        TestApp.waitFor(face::isFinishing);

        // A fresh screen reads the saved choice back from the server. The stone shows without the
        // part before " - ", so the row picked as "成品料仓 - 石灰石80-300mm" shows as "石灰石80-300mm".
        TestApp.click(main.getWindow().getDecorView(), R.id.tv_start_work);
        face = TestApp.next(main, ExcavatorTaskDetailActivity.class);
        View again = face.getWindow().getDecorView();
        TestApp.waitFor(() -> "东二装料点".equals(TestApp.text(again, R.id.tv_work_area)));
        assertEquals("石灰石80-300mm", TestApp.text(again, R.id.tv_mineral_volume));
        TestApp.click(again, R.id.btn_finish);
        TestApp.waitFor(face::isFinishing);
    }

    @Test
    public void mineCartChangesStoneAndLoadingPointThenLoadsAndUnloads() {
        MainActivity main = TestApp.driverHome("13900000002");
        TestApp.click(main.getWindow().getDecorView(), R.id.tv_start_work);
        MineCartTaskDetailActivity task = TestApp.next(main, MineCartTaskDetailActivity.class);
        View root = task.getWindow().getDecorView();
        // This status text marks the job as accepted, the state in which loading is allowed.
        TestApp.waitFor(() -> "已接单".equals(TestApp.text(root, R.id.tv_status)));

        TestApp.click(root, R.id.tv_goods_type);
        TestApp.pickRow(task, "选择石料", "一号破碎站 - 石灰石0-80mm");
        TestApp.click(root, R.id.tv_work_area);
        TestApp.pickRow(task, "选择装料点", "东一装料点");
        TestApp.click(root, R.id.btn_confirm);
        TestApp.waitFor(() -> "修改成功".equals(TestApp.lastToast()));

        // Only a slide released at 100 counts; the release test at the end shows that lower values
        // snap back.
        slide(root, R.id.sb_start, 100);
        TestApp.waitFor(() -> "已重载".equals(TestApp.text(root, R.id.tv_status)));
        // Once loaded, the load slider is disabled, so the same load can't be started twice.
        assertFalse(root.findViewById(R.id.sb_start).isEnabled());
        slide(root, R.id.sb_down, 100);
        TestApp.waitFor(() -> "卸车完成".equals(TestApp.lastToast()));
        // With the load dropped, no job is current and the empty view shows.
        TestApp.waitFor(() -> root.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        slide(root, R.id.sb_stop, 100);
        TestApp.waitFor(task::isFinishing);
    }

    @Test
    public void attendanceStartsAndEndsWork() {
        MainActivity main = TestApp.driverHome("13900000003");
        TestApp.click(main.getWindow().getDecorView(), R.id.entry_attendance);
        AttendanceActivity attendance = TestApp.next(main, AttendanceActivity.class);
        View root = attendance.getWindow().getDecorView();
        // The label reads "start" while the driver is off work on the server.
        TestApp.waitFor(() -> "开始作业".equals(TestApp.text(root, R.id.tv_current_time_label)));
        TestApp.click(root, R.id.tv_current_time_label);
        // Starting work closes attendance and opens the mine-cart task screen.
        TestApp.waitFor(attendance::isFinishing);
        assertEquals(MineCartTaskDetailActivity.class.getName(),
                shadowOf(attendance).getNextStartedActivity().getComponent().getClassName());

        TestApp.click(main.getWindow().getDecorView(), R.id.entry_attendance);
        View again = TestApp.next(main, AttendanceActivity.class).getWindow().getDecorView();
        // A new attendance screen reads the online state from the server, so the label now offers
        // "end".
        TestApp.waitFor(() -> "结束作业".equals(TestApp.text(again, R.id.tv_current_time_label)));
        // Ending work is a tap on the time itself, not on its label.
        TestApp.click(again, R.id.tv_current_time);
        TestApp.waitFor(() -> !TestApp.text(again, R.id.tv_end_time).isEmpty());
        assertEquals("开始作业", TestApp.text(again, R.id.tv_current_time_label));
    }

    @Test
    public void reportsShowTodayThisMonthAndThisYear() {
        MainActivity main = TestApp.driverHome("13900000003");
        TestApp.click(main.getWindow().getDecorView(), R.id.entry_report);
        ReportActivity report = TestApp.next(main, ReportActivity.class);
        View root = report.getWindow().getDecorView();
        // This RecyclerView's id is refresh_layout, not recycler_view.
        RecyclerView today = root.findViewById(R.id.refresh_layout);
        // Today's load is the one the home screen shows as 30850, shown here as 30.85.
        TestApp.waitFor(() -> "30.85".equals(TestApp.text(root, R.id.tv_total_num)));
        assertEquals(1, today.getAdapter().getItemCount());
        assertEquals("完成矿量", TestApp.text(root, R.id.tv_total_num_label));
        assertEquals("1", TestApp.text(root, R.id.tv_count));
        // The row opens its own job, today's finished load, not a job found from the server.
        TestApp.row(today, R.id.tv_name, null).performClick();
        View job = TestApp.next(report, MineCartTaskDetailActivity.class).getWindow().getDecorView();
        TestApp.waitFor(() -> "已完成".equals(TestApp.text(job, R.id.tv_status)));
        assertEquals(View.GONE, job.findViewById(R.id.view_empty).getVisibility());

        // u-yk2's weighed loads: today 30.85 t, yesterday 29.75 t, 20 days ago 31.30 t.
        LocalDate now = LocalDate.now();
        // The seed loads are dated relative to today, so the month and year sums depend on the run
        // date. Run on the 10th, the load 20 days old falls in the previous month, giving month
        // 30.85 + 29.75 = 60.60. The year is 91.90, or less once January crosses into the previous
        // year.
        double month = 0, year = 0;
        int[] ago = {0, 1, 20};
        double[] tons = {30.85, 29.75, 31.30};
        for (int i = 0; i < ago.length; i++) {
            LocalDate d = now.minusDays(ago[i]);
            if (d.getYear() == now.getYear()) year += tons[i];
            if (d.getYear() == now.getYear() && d.getMonth() == now.getMonth()) month += tons[i];
        }
        TestApp.click(root, R.id.tv_month);
        // Locale.ROOT keeps '.' as the decimal point whatever the machine's default locale.
        String monthText = String.format(java.util.Locale.ROOT, "%.2f", month);
        TestApp.waitFor(() -> monthText.equals(TestApp.text(root, R.id.tv_total_num)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.line_chart).getVisibility());
        // The value columns, shown and filled in one go, draw their scales within themselves.
        TestApp.idleFor(100);
        for (int id : new int[]{R.id.tvc_total, R.id.tvc_count}) {
            View column = root.findViewById(id);
            // A baseline at or below 0 or past the height would put a scale label outside the
            // column.
            for (float y : TestApp.draw(column).baselines) assertTrue(y > 0 && y <= column.getHeight());
        }
        TestApp.click(root, R.id.tv_year);
        String yearText = String.format(java.util.Locale.ROOT, "%.2f", year);
        TestApp.waitFor(() -> yearText.equals(TestApp.text(root, R.id.tv_total_num)));
        // The year tab is marked selected, as the chosen range.
        assertTrue(root.findViewById(R.id.tv_year).isSelected());
    }

    @Test
    public void temporaryPlanShowsTheWarningAndLocksTheWorkFace() {
        MainActivity main = TestApp.driverHome("13900000001");
        View root = main.getWindow().getDecorView();
        // The plan loads at l3, carries st3 and unloads at d2. It assigns v-wj1 as type "1" and
        // v-yk3 as type "2".
        Map<String, Object> plan = new HashMap<>();
        plan.put("loadingId", "l3");
        plan.put("stoneId", "st3");
        plan.put("unloadId", "d2");
        plan.put("cdJobCarlistDtos", Arrays.asList(car("v-wj1", "1"), car("v-yk3", "2")));
        TestApp.call(NetWork.getInstance().getService().insertTempPlan(plan));
        try {
            // The home screen learns of the plan only from the server, so the test waits for the
            // warning to appear.
            TestApp.waitFor(() -> root.findViewById(R.id.view_warning).getVisibility() == View.VISIBLE);
            TestApp.click(root, R.id.tv_start_work);
            ExcavatorTaskDetailActivity face = TestApp.next(main, ExcavatorTaskDetailActivity.class);
            View page = face.getWindow().getDecorView();
            TestApp.waitFor(() -> "临时任务".equals(TestApp.text(page, R.id.tv_type)));
            assertEquals("西一装料点", TestApp.text(page, R.id.tv_work_area));
            // A temporary plan fixes the stone and the loading point, so both fields are disabled.
            assertFalse(page.findViewById(R.id.tv_mineral_volume).isEnabled());
            assertFalse(page.findViewById(R.id.tv_work_area).isEnabled());
        } finally {
            // A HashMap copy is needed because the query holds a list value, which the Map<String,
            // String> from map can't take. Each job still received for v-yk3 is cancelled and
            // u-wj1 goes offline, so no open job reaches later tests.
            Map<String, Object> query = new HashMap<>(map("siteId", "1", "wjjDriverId", "u-wj1"));
            query.put("jobStatusList", Arrays.asList("reciver"));
            for (FinishTaskBean job : TestApp.call(NetWork.getInstance().getService().selectJobSublistList(query)).data) {
                if ("v-yk3".equals(job.vehicleId)) TestApp.call(NetWork.getInstance().getService().cancel(map("subId", job.subId)));
            }
            TestApp.call(NetWork.getInstance().getService().offline(map("driverId", "u-wj1", "siteId", "1")));
        }
    }

    @Test
    public void vehicleUnderRepairRefusesStatusChangeWhileWorkingAndStartingWork() {
        MainActivity main = TestApp.driverHome("13900000003");
        try {
            // The driver is put online first, so the repair state set next applies while the
            // vehicle is at work.
            TestApp.call(NetWork.getInstance().getService().online(map("driverId", "u-yk2", "siteId", "1")));
            TestApp.call(NetWork.getInstance().getService().updateCarInfo(map("planId", "cp-v-yk2", "repairSts", "2", "driverId", "u-yk2")));
            CarStatusActivity status = TestApp.start(CarStatusActivity.class, new Intent());
            View root = status.getWindow().getDecorView();
            TestApp.waitFor(() -> !TestApp.text(root, R.id.et_num).isEmpty());
            TestApp.click(root, R.id.btn_submit);
            // The refusal shows a toast, and no next screen is started.
            assertEquals("当前车辆已开始作业，无法修改车辆状态", TestApp.lastToast());
            assertNull(shadowOf(status).getNextStartedActivity());

            // Off work, the same vehicle can't start: a refused start leaves the next tap a start.
            TestApp.call(NetWork.getInstance().getService().offline(map("driverId", "u-yk2", "siteId", "1")));
            TestApp.click(main.getWindow().getDecorView(), R.id.entry_attendance);
            View page = TestApp.next(main, AttendanceActivity.class).getWindow().getDecorView();
            // The loading dialog closing means the attendance state has arrived.
            TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            for (int i = 0; i < 2; i++) {
                // The count is taken before each tap, so the wait notices a new toast even when
                // its text repeats the last one.
                int shown = ShadowToast.shownToastCount();
                TestApp.click(page, R.id.tv_current_time_label);
                TestApp.waitFor(() -> ShadowToast.shownToastCount() > shown);
                assertEquals("车辆故障或维修中，不能开始作业", TestApp.lastToast());
            }
            // No work was started, so no end time is shown.
            assertEquals("", TestApp.text(page, R.id.tv_end_time));
        } finally {
            // The vehicle is put back to repair state 1 and the driver goes offline, undoing both
            // calls above.
            TestApp.call(NetWork.getInstance().getService().updateCarInfo(map("planId", "cp-v-yk2", "repairSts", "1", "driverId", "u-yk2")));
            TestApp.call(NetWork.getInstance().getService().offline(map("driverId", "u-yk2", "siteId", "1")));
        }
    }

    @Test
    public void slidersReleasedAtOrBelowTheirThresholdSnapBack() {
        // The login takes this driver online, which the finally block undoes.
        TestApp.startAs("13900000003", "driver123", true, CarStatusActivity.class);
        try {
            // The task screen is opened without extras, so it has no job to show.
            MineCartTaskDetailActivity task = TestApp.start(MineCartTaskDetailActivity.class, new Intent());
            View root = task.getWindow().getDecorView();
            TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // No job yet: the waiting text shows, and loading and unloading can't be slid.
            assertEquals(View.VISIBLE, root.findViewById(R.id.tv_empty).getVisibility());
            assertFalse(root.findViewById(R.id.sb_start).isEnabled());
            assertFalse(root.findViewById(R.id.sb_down).isEnabled());
            // Each value is below 100, the only release the mine-cart test uses to act.
            slide(root, R.id.sb_start, 90);
            slide(root, R.id.sb_down, 50);
            slide(root, R.id.sb_stop, 95);
            // A second of idle time lets any posted snap-back finish before the progress is read.
            TestApp.idleFor(1000);
            assertEquals(0, ((SeekBar) root.findViewById(R.id.sb_start)).getProgress());
            assertEquals(0, ((SeekBar) root.findViewById(R.id.sb_down)).getProgress());
            assertEquals(0, ((SeekBar) root.findViewById(R.id.sb_stop)).getProgress());
            // The stop slider at 95 doesn't close the screen.
            assertFalse(task.isFinishing());
        } finally {
            TestApp.call(NetWork.getInstance().getService().offline(map("driverId", "u-yk2", "siteId", "1")));
        }
    }

    /** Drags a slider to the given progress and lets go. */
    private static void slide(View root, int id, int progress) {
        SeekBar bar = root.findViewById(id);
        // setProgress alone never calls onStopTrackingTouch, so the listener is fetched from the
        // shadow and called as a lifted finger would.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        TestApp.idleFor(100);
    }

    private static Map<String, String> map(String... pairs) {
        // Building on NetWork.getMap() makes each request carry whatever that map already holds.
        // Pairs must come in even numbers: an odd count throws ArrayIndexOutOfBoundsException at
        // pairs[i + 1].
        Map<String, String> map = NetWork.getMap();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    private static Map<String, String> car(String vehicleId, String vehicleType) {
        return map("vehicleId", vehicleId, "vehicleType", vehicleType);
    }
}
