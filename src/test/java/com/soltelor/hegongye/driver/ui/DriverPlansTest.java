/*
 * Robolectric tests that drive the driver's screens end to end against the in-process server
 * through TestApp. Each test logs a driver in from the app's start, opens a home entry by its
 * label and taps through the screens that follow. After an action it waits for a toast, a row's
 * text or the adapter's beans to reflect the server's reply. A second login in the same test
 * reuses the server's state, so one role can see what another has sent. The push test feeds
 * payloads through the push client into DemoIntentService and steps the looper without moving its
 * clock. The Drain rule closes each test by cancelling requests still open and idling until they
 * finish.
 */
package com.soltelor.hegongye.driver.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.soltelor.hegongye.R;
import com.soltelor.hegongye.TestApp;
import com.soltelor.hegongye.adapter.PlanListAdapter;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.bean.DianChanPlanBean;
import com.soltelor.hegongye.bean.FinishTaskBean;
import com.soltelor.hegongye.driver.adapter.DianChanListAdapter;
import com.soltelor.hegongye.driver.adapter.ExcavatorTaskListAdapter;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.service.DemoIntentService;
import com.soltelor.hegongye.ui.InspectListActivity;
import com.soltelor.hegongye.ui.TaskDetailActivity;
import com.soltelor.hegongye.ui.ZuanJiPlanDetailActivity;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 to J28 and J30: the driver's pre-check, forklift record, plan lists and pushes; the drill hole inputs. */
@RunWith(RobolectricTestRunner.class)
public class DriverPlansTest {

    /**
     * JUnit calls the rule's after() once each test has ended, whether it passed or failed.
     */
    @Rule
    public final TestApp.Drain drain = new TestApp.Drain();

    /** Lets the requests still under way answer in this test, not in the next one (which has no user). */

    @Test
    public void preCheckIsSubmittedAndListedForTheOwner() {
        // driverHome goes all the way from the splash screen through login and the vehicle submit
        // to the driver's home.
        CarCheckActivity check = entry(TestApp.driverHome("13900000001"), "车辆点检", CarCheckActivity.class);
        // The refresh_layout id names a RecyclerView on this screen; row re-lays the list out
        // until the row shows up.
        View first = TestApp.row(check.findViewById(R.id.refresh_layout), R.id.tv_content, "发动机机油、冷却液液位正常");
        TestApp.click(first, R.id.iv_no);
        TestApp.type(first, R.id.et_remark, "机油液位偏低");
        TestApp.click(check.getWindow().getDecorView(), R.id.btn_submit);
        // The check screen finishes itself only once the submit has succeeded, so this wait also
        // covers the server's reply.
        TestApp.waitFor(check::isFinishing);

        // The agreement preference is already set by the first start, so startToLogin keeps the
        // same server, and the pre-check just submitted can be seen by the owner.
        MainActivity owner = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        TestApp.click(owner.getWindow().getDecorView(), R.id.tab_device);
        TestApp.click(owner.getWindow().getDecorView(), R.id.tv_overhaul);
        InspectListActivity list = TestApp.next(owner, InspectListActivity.class);
        View mine = TestApp.row(list.findViewById(R.id.refresh_layout), R.id.tv_reporter, "李大山");
        assertEquals("待审批", TestApp.text(mine, R.id.tv_status));
        // LocalDate.toString gives ISO yyyy-MM-dd, which is the prefix the row's time must start
        // with.
        assertTrue(TestApp.text(mine, R.id.tv_time).startsWith(LocalDate.now().toString()));
    }

    @Test
    public void forkliftLoadingRecordIsAddedAndTheLoadInputsCleared() {
        AddChanCheActivity add = entry(TestApp.driverHome("13900000001"), "铲车装车", AddChanCheActivity.class);
        View root = add.getWindow().getDecorView();
        TestApp.click(root, R.id.tv_time);
        // Each picker is a list dialog under its tag; pickRow taps the row whose tv_name matches
        // the text.
        TestApp.pickRow(add, "班次", "白班");
        TestApp.click(root, R.id.tv_car_num);
        TestApp.pickRow(add, "铲车", "CC-01    铲车");
        TestApp.click(root, R.id.btn_info);
        TestApp.click(root, R.id.tv_up_time);
        // A null text takes the first row that shows, whichever time it is.
        TestApp.pickRow(add, "选择时间", null);
        TestApp.click(root, R.id.tv_goods_type);
        TestApp.pickRow(add, "货源种类", "水泥用石灰石");
        TestApp.click(root, R.id.tv_car_no_y);
        TestApp.pickRow(add, "运矿车", "晋A·K1003    运矿车");
        TestApp.click(root, R.id.tv_car_driver_y);
        TestApp.pickRow(add, "运矿司机", "陈立平    运矿司机");
        TestApp.type(root, R.id.et_coast, "12.5");
        TestApp.click(root, R.id.btn_task_confirm);
        // The add goes through the server, so the toast is awaited rather than read straight after
        // the click.
        TestApp.waitFor(() -> "添加成功".equals(TestApp.lastToast()));
        // Concatenating the two fields tests that both are empty with a single assertion.
        assertEquals("", TestApp.text(root, R.id.tv_goods_type) + TestApp.text(root, R.id.et_coast));
        // The shift is kept for the next record, unlike the load fields.
        assertEquals("白班", TestApp.text(root, R.id.tv_time));
        TestApp.click(root, R.id.btn_task_confirm);
        // The click idles the looper, so a validation toast raised before any request can be read
        // at once.
        assertEquals("请选择产品明细", TestApp.lastToast());
        // The next load names its own truck and driver: the last load's are not sent again.
        TestApp.click(root, R.id.tv_goods_type);
        TestApp.pickRow(add, "货源种类", "水泥用石灰石");
        TestApp.type(root, R.id.et_coast, "11");
        TestApp.click(root, R.id.btn_task_confirm);
        // The goods and cost are filled in again, so this toast shows that the truck choice was
        // cleared after the first add.
        assertEquals("请选择运矿车", TestApp.lastToast());
    }

    @Test
    public void shovelPlanIsStartedLoadedLoggedAndReportedFaulty() {
        ExcavatorTaskListActivity list = entry(TestApp.driverHome("13900000001"), "电铲计划", ExcavatorTaskListActivity.class);
        RecyclerView rows = list.findViewById(R.id.refresh_layout);
        // DC-01 is the shovel row whose start button opens the perform screen.
        TestApp.click(TestApp.row(rows, R.id.tv_car_num, "DC-01"), R.id.tv_start);
        DianChanPerformTaskActivity perform = TestApp.next(list, DianChanPerformTaskActivity.class);
        View root = perform.getWindow().getDecorView();
        // The plan loads asynchronously; the work type text shows that it has arrived.
        TestApp.waitFor(() -> "电铲装车".equals(TestApp.text(root, R.id.tv_work_type)));
        TestApp.click(root, R.id.tv_car_num);
        TestApp.pickRow(perform, "选择运矿车", "晋A·K1001");
        TestApp.click(root, R.id.btn_upload);
        // An upload turns the buttons over to finish, and a finish turns them back to upload,
        // which makes up one loading round for the chosen truck.
        TestApp.waitFor(() -> root.findViewById(R.id.btn_finish).getVisibility() == View.VISIBLE);
        TestApp.click(root, R.id.btn_finish);
        TestApp.waitFor(() -> root.findViewById(R.id.btn_upload).getVisibility() == View.VISIBLE);
        TestApp.click(root, R.id.btn_task_confirm);
        // One round gives that truck a count of 1 in the screen's record list.
        assertEquals("1", TestApp.text(TestApp.row(root.findViewById(R.id.recycler_view), R.id.tv_car_num, "晋A·K1001"), R.id.tv_count));
        TestApp.click(root, R.id.iv_back);

        // The fuel, stop and fault buttons each open a one-field dialog; each wait reads plan pp-1
        // from the reloaded adapter until the server's value comes back.
        TestApp.click(TestApp.row(rows, R.id.tv_car_num, "DC-01"), R.id.tv_coast);
        confirm(list, "油耗", "35");
        TestApp.waitFor(() -> "35".equals(shovelPlan(rows).oilConsumption));
        TestApp.click(TestApp.row(rows, R.id.tv_car_num, "DC-01"), R.id.tv_stop);
        confirm(list, "检查", "20");
        TestApp.waitFor(() -> "20".equals(shovelPlan(rows).stopCheckTime));
        TestApp.click(TestApp.row(rows, R.id.tv_car_num, "DC-01"), R.id.tv_fault);
        // The fault dialog reuses the 油耗 tag and the same et_oil field, so confirm serves it too.
        confirm(list, "油耗", "液压油温过高");
        // Job status "3" is the value after which the row shows the 异常 label and hides its finish
        // button.
        TestApp.waitFor(() -> "3".equals(shovelPlan(rows).jobStatus));
        View faulty = TestApp.row(rows, R.id.tv_car_num, "DC-01");
        assertEquals("异常", TestApp.text(faulty, R.id.tv_complete));
        assertEquals(View.VISIBLE, faulty.findViewById(R.id.tv_complete).getVisibility());
        assertEquals(View.GONE, faulty.findViewById(R.id.tv_finish).getVisibility());
        // 详情 shows the plan: its shovel and driver, and the truck loaded on it.
        TestApp.click(faulty, R.id.tv_detail);
        View detail = TestApp.next(list, TaskDetailActivity.class).getWindow().getDecorView();
        TestApp.waitFor(() -> "DC-01".equals(TestApp.text(detail, R.id.tv_excavator_num)));
        assertEquals("李大山", TestApp.text(detail, R.id.tv_excavator_driver));
        assertEquals("晋A·K1001", TestApp.text(detail, R.id.tv_truck_num));
    }

    @Test
    public void drillHoleInputsExcludeEachOtherAndAreRequiredThenThePlanFinishes() {
        // The drill plan row is found by its depth of 120.
        ExcavatorTaskListActivity list = entry(TestApp.driverHome("13900000001"), "钻机计划", ExcavatorTaskListActivity.class);
        RecyclerView rows = list.findViewById(R.id.refresh_layout);
        TestApp.click(TestApp.row(rows, R.id.tv_depth, "120"), R.id.tv_start);
        ZuanjiPerformTaskActivity perform = TestApp.next(list, ZuanjiPerformTaskActivity.class);
        View root = perform.getWindow().getDecorView();
        TestApp.waitFor(() -> "120".equals(TestApp.text(root, R.id.tv_depth)));
        TestApp.click(root, R.id.btn_upload);
        // With the hole number empty, the upload stops at a toast before sending anything.
        assertEquals("请输入孔号", TestApp.lastToast());
        TestApp.type(root, R.id.et_hole_num, "D1-01");
        TestApp.click(root, R.id.btn_upload);
        TestApp.waitFor(() -> root.findViewById(R.id.btn_finish).getVisibility() == View.VISIBLE);
        TestApp.click(root, R.id.btn_finish);
        assertEquals("请输入成孔米数", TestApp.lastToast());
        TestApp.type(root, R.id.et_hole_success, "12");
        // After the formed length is entered, the waste field holds 0, the first half of the
        // mutual exclusion.
        assertEquals("0", TestApp.text(root, R.id.et_hole_fail));
        TestApp.click(root, R.id.btn_finish);
        TestApp.waitFor(() -> root.findViewById(R.id.btn_upload).getVisibility() == View.VISIBLE);

        // A second hole: a waste length zeroes the formed one; with both at zero the server refuses.
        TestApp.type(root, R.id.et_hole_num, "D1-02");
        TestApp.click(root, R.id.btn_upload);
        TestApp.waitFor(() -> root.findViewById(R.id.btn_finish).getVisibility() == View.VISIBLE);
        TestApp.type(root, R.id.et_hole_fail, "3");
        // Entering a waste length resets the formed length to 0.
        assertEquals("0", TestApp.text(root, R.id.et_hole_success));
        TestApp.type(root, R.id.et_hole_fail, "0");
        TestApp.click(root, R.id.btn_finish);
        // Both lengths at zero pass the screen's own checks, and the refusal arrives as a toast
        // from the server's reply, hence the wait.
        TestApp.waitFor(() -> "请输入成孔或废孔米数".equals(TestApp.lastToast()));
        TestApp.click(root, R.id.iv_back);

        // Finishing the plan goes through a confirm dialog under the 结束 tag before the row turns
        // to 已完成.
        TestApp.click(TestApp.row(rows, R.id.tv_depth, "120"), R.id.tv_finish);
        TestApp.click(TestApp.dialogView(list, "结束"), R.id.tv_confirm);
        TestApp.waitFor(() -> "已完成".equals(TestApp.text(TestApp.row(rows, R.id.tv_depth, "120"), R.id.tv_complete)));
        TestApp.click(TestApp.row(rows, R.id.tv_depth, "120"), R.id.tv_detail);
        View detail = TestApp.next(list, ZuanJiPlanDetailActivity.class).getWindow().getDecorView();
        // The detail screen shows the angle with a degree sign appended.
        assertEquals("75°", TestApp.text(detail, R.id.tv_angle));
    }

    @Test
    public void planListsRotatedWhileAPlanDialogShowsComeBackWithoutIt() {
        MainActivity main = TestApp.driverHome("13900000001");
        ExcavatorTaskListActivity shovels = entry(main, "电铲计划", ExcavatorTaskListActivity.class);
        TestApp.click(TestApp.row(shovels.findViewById(R.id.refresh_layout), R.id.tv_car_num, "DC-01"), R.id.tv_start);
        // next consumes the intent the start button fired and builds the perform screen; the list
        // itself stays the screen that is rotated.
        TestApp.next(shovels, DianChanPerformTaskActivity.class);
        // The old list is destroyed by the re-creation, so the returned one must be used from here
        // on.
        shovels = rotatedWith(shovels, R.id.tv_car_num, "DC-01", R.id.tv_coast);
        rotatedWith(shovels, R.id.tv_car_num, "DC-01", R.id.tv_fault);
        ExcavatorTaskListActivity drills = entry(main, "钻机计划", ExcavatorTaskListActivity.class);
        TestApp.click(TestApp.row(drills.findViewById(R.id.refresh_layout), R.id.tv_depth, "120"), R.id.tv_start);
        TestApp.next(drills, ZuanjiPerformTaskActivity.class);
        // The drill row's tv_coast button also opens a dialog under the 油耗 tag, so the same helper
        // checks it.
        rotatedWith(drills, R.id.tv_depth, "120", R.id.tv_coast);
    }

    @Test
    public void pushesReloadTheWorkFaceAndOpenTheMineCartTask() throws Exception {
        // The owner logs in first so that the server is fresh and the owner's token is saved for
        // the later dispatch.
        TestApp.startAs("owner", "owner123", false, MainActivity.class);
        String ownerToken = SharePreferenceUtil.getString("token");
        // Snapshot of the excavator driver's jobs before any dispatch; newJob diffs against it and
        // extends it.
        List<String> seen = jobIds();
        dispatch("v-yk3");
        String tempJob = newJob(seen);
        // This second start in the test keeps the server, so the dispatched job is still there for
        // the cart driver.
        MainActivity cart = TestApp.driverHome("13900000002");
        TestApp.click(cart.getWindow().getDecorView(), R.id.tv_start_work);
        MineCartTaskDetailActivity task = TestApp.next(cart, MineCartTaskDetailActivity.class);
        View taskRoot = task.getWindow().getDecorView();

        // The excavator opens its temporary order from its task list.
        ExcavatorTaskListActivity tasks = entry(TestApp.driverHome("13900000001"), "挖机任务", ExcavatorTaskListActivity.class);
        RecyclerView taskRows = tasks.findViewById(R.id.refresh_layout);
        TestApp.waitFor(() -> taskRows.getAdapter().getItemCount() > 0);
        // Rows are numbered from 1 in tv_num, so the job's index in the adapter's list plus one
        // finds its row.
        int position = subIds(((ExcavatorTaskListAdapter) taskRows.getAdapter()).mList).indexOf(tempJob);
        TestApp.row(taskRows, R.id.tv_num, String.valueOf(position + 1)).findViewById(R.id.tv_start).performClick();
        // held keeps the server from answering until the lambda returns, so the push is handled
        // while the work face's first load is still pending.
        ExcavatorTaskDetailActivity face = TestApp.held(() -> {
            ExcavatorTaskDetailActivity screen = TestApp.next(tasks, ExcavatorTaskDetailActivity.class);
            // A new-task push before the work face has loaded: the load under way brings the face.
            push("{\"subId\":\"" + tempJob + "\",\"businessType\":1}");
            return screen;
        });
        // A push handled before the face has loaded must not log an EventBus error.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
        View faceRoot = face.getWindow().getDecorView();
        RecyclerView records = faceRoot.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> records.getAdapter() != null && "临时任务".equals(TestApp.text(faceRoot, R.id.tv_type)));

        // The owner dispatches the mine cart to the excavator: the excavator is told, the cart gets the task.
        String driverToken = SharePreferenceUtil.getString("token");
        // The dispatch call is sent under the owner's token, and the driver's token is put back
        // straight afterwards.
        SharePreferenceUtil.setString("token", ownerToken);
        dispatch("v-yk1");
        SharePreferenceUtil.setString("token", driverToken);
        String job = newJob(seen);
        push("{\"subId\":\"" + job + "\",\"businessType\":1}");
        // settle rather than waitFor: the looper's clock stays still, so only the push can bring
        // the new job into the list.
        settle(() -> subIds(((PlanListAdapter) records.getAdapter()).mList).contains(job));

        push("{\"subId\":\"" + job + "\",\"businessType\":2}");
        Intent[] open = new Intent[1];
        // A businessType of 2 makes the app start the task screen from the cart's home.
        settle(() -> (open[0] = shadowOf(cart).getNextStartedActivity()) != null);
        assertEquals(MineCartTaskDetailActivity.class.getName(), open[0].getComponent().getClassName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(open[0].getComponent(), 0);
        // The task screen is single-top, so the intent reaches the existing screen through
        // onNewIntent, which the test calls itself.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        task.onNewIntent(open[0]);
        // The job's serial number is taken from the face's list, since the task screen should end
        // up showing the same value.
        String serial = ((PlanListAdapter) records.getAdapter()).mList.stream()
                .filter(b -> job.equals(b.subId)).findFirst().get().subSerialnum;
        settle(() -> serial.equals(TestApp.text(taskRoot, R.id.tv_num)));
        assertEquals("已接单", TestApp.text(taskRoot, R.id.tv_status));
    }

    /** Taps the home's entry with the given text and returns the screen it opens. */
    private static <T extends Activity> T entry(MainActivity main, String text, Class<T> type) {
        // Every child of ll_driver is cast to TextView, and every child whose text matches is
        // clicked; if none matches, next fails after its 30 s wait.
        ViewGroup entries = main.findViewById(R.id.ll_driver);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (text.equals(((TextView) entries.getChildAt(i)).getText().toString())) entries.getChildAt(i).performClick();
        }
        return TestApp.next(main, type);
    }

    /** Opens the fuel or fault dialog (tag 油耗) of a plan row, rotates the list and returns the new one. */
    private static ExcavatorTaskListActivity rotatedWith(ExcavatorTaskListActivity list, int id, String text, int button) {
        // The button opens a dialog under the 油耗 tag; recreateShowing asserts it is gone after the
        // re-creation.
        TestApp.click(TestApp.row(list.findViewById(R.id.refresh_layout), id, text), button);
        return TestApp.recreateShowing(list, "油耗");
    }

    /** Types into a one-field dialog of the plan list and confirms it. */
    private static void confirm(FragmentActivity activity, String tag, String text) {
        View dialog = TestApp.dialogView(activity, tag);
        TestApp.type(dialog, R.id.et_oil, text);
        TestApp.click(dialog, R.id.tv_confirm);
    }

    private static DianChanPlanBean shovelPlan(RecyclerView rows) {
        // get() throws when plan pp-1 is absent, and inside a waitFor that exception ends the test
        // rather than being retried.
        return ((DianChanListAdapter) rows.getAdapter()).mList.stream().filter(p -> "pp-1".equals(p.plainId)).findFirst().get();
    }

    /** A message reaching the push client, handed on as the push SDK does, to a started DemoIntentService. */
    private static void push(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        // The nanoTime suffix gives each message its own id.
        PushManager.getInstance().deliver(app, "msg-" + System.nanoTime(), payload.getBytes(StandardCharsets.UTF_8));
        // The intent the push client started is taken off the queue and handed to a service built
        // here, which runs it as a started command.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DemoIntentService.class, started).create().startCommand(0, 1);
    }

    /** Runs the main looper's due work, its clock kept still (no 5-s poll comes due), until the condition holds. */
    private static void settle(BooleanSupplier condition) {
        // Real-time limit of 15 s; idle() runs only what is already due, unlike waitFor's
        // idleFor(100), which moves the clock forward.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after each idle, so the condition gets at least one idle before a timeout
            // can fail the test.
            assertTrue("timed out settling", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The owner's temporary dispatch of WJ-01 with one truck, as AddNewTaskActivity sends it. */
    private static void dispatch(String truckId) {
        Map<String, Object> body = new HashMap<>();
        body.put("siteId", "1");
        body.put("loadingId", "l1");
        body.put("stoneId", "st1");
        body.put("unloadId", "d1");
        // vehicleType "1" marks the excavator and "2" the truck in the car list the server
        // receives.
        CarStatusBean excavator = new CarStatusBean();
        excavator.vehicleType = "1";
        excavator.vehicleId = "v-wj1";
        CarStatusBean truck = new CarStatusBean();
        truck.vehicleType = "2";
        truck.vehicleId = truckId;
        body.put("cdJobCarlistDtos", List.of(excavator, truck));
        // Executed synchronously on the test thread; the reply body is discarded.
        TestApp.call(NetWork.getInstance().getService().insertTempPlan(body));
    }

    /** Today's jobs of the excavator's driver. */
    private static List<String> jobIds() {
        Map<String, Object> body = new HashMap<>();
        body.put("siteId", "1");
        body.put("wjjDriverId", "u-wj1");
        body.put("addTime", LocalDate.now().toString());
        // The ids come back in the order of the response's data list.
        return subIds(TestApp.call(NetWork.getInstance().getService().selectJobSublistList(body)).data);
    }

    /** The job added since the ones seen, which it joins. */
    private static String newJob(List<String> seen) {
        // Example: seen [a, b] and the server now lists [a, b, c], so c is returned and seen
        // becomes [a, b, c]; with no new job, get(0) throws.
        List<String> now = jobIds();
        now.removeAll(seen);
        seen.addAll(now);
        return now.get(0);
    }

    private static List<String> subIds(List<FinishTaskBean> jobs) {
        List<String> ids = new ArrayList<>();
        // The list keeps the jobs' order and any duplicate ids.
        for (FinishTaskBean job : jobs) ids.add(job.subId);
        return ids;
    }
}
