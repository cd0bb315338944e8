/*
 * Robolectric tests that drive the owner's screens through the TestApp helpers: each test logs in
 * as the owner, taps through the home page, dispatch form, job list, job detail, work-point
 * screens and My page, and checks the texts and toasts shown. The screens load their data
 * asynchronously, so every check waits with TestApp.waitFor until the view holds the expected
 * state. Jobs and work points added here stay on the server for later tests, so counts and names
 * are chosen to hold whatever else is there. The private helpers find rows in recyclers, tick
 * vehicles, run a search, fill and save a work point, and tap a day on the calendar grid.
 */
package com.soltelor.hegongye.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.TestApp;
import com.soltelor.hegongye.driver.fragment.OwnerHomeFragment;
import com.soltelor.hegongye.driver.ui.MainActivity;
import com.soltelor.hegongye.fragment.MyFragment;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.view.CustomCalendarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 to J12 and J14: the owner's home, dispatch, job list and detail, work points and My page. */
@RunWith(RobolectricTestRunner.class)
public class OwnerWorkTest {

    @Rule
    public final TestApp.Drain drain = new TestApp.Drain();

    @Test
    public void ownerHomeShowsTodaysFigures() {
        MainActivity main = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        View home = home(main);
        // The figures arrive from a request after the fragment shows, so the test waits until the
        // total is filled.
        TestApp.waitFor(() -> !TestApp.text(home, R.id.tv_total_num).isEmpty());
        // Shown again after another tab, the home asks for the figures again.
        TestApp.click(main.getWindow().getDecorView(), R.id.tab_my);
        TestApp.idleFor(500);
        // Clearing the total means the next wait can only pass once a new load has refilled it;
        // with the old value left in place it would pass at once.
        TestApp.type(home, R.id.tv_total_num, "");
        TestApp.click(main.getWindow().getDecorView(), R.id.tab_home);
        TestApp.waitFor(() -> !TestApp.text(home, R.id.tv_total_num).isEmpty());
        // The seed's weighed jobs of today come to 122.05 t; drivers' tests may weigh more.
        assertTrue(Long.parseLong(TestApp.text(home, R.id.tv_total_num)) >= 122050);
        // The change against yesterday may be negative and has one decimal, for example a trailing
        // -3.5%.
        assertTrue(TestApp.text(home, R.id.tv_total_num_last_day).matches("较昨日增长-?\\d+\\.\\d%"));
        assertTrue(TestApp.text(home, R.id.tv_total_rate).matches("\\d+\\.\\d%"));
        assertEquals("计划产量300000kg", TestApp.text(home, R.id.tv_total_rate_plan));
    }

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen: the job list shows all of today's matches
    public void temporaryDispatchShowsInTheJobList() {
        MainActivity main = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        TestApp.click(home(main), R.id.tv_linshidiaodu);
        FragmentActivity add = TestApp.next(main, AddNewTaskActivity.class);
        View root = add.getWindow().getDecorView();
        TestApp.click(root, R.id.tv_goods_type);
        TestApp.pickRow(add, "选择石料", "废石");
        TestApp.click(root, R.id.tv_up_position);
        TestApp.pickRow(add, "选择装料点", "西一装料点");
        TestApp.click(root, R.id.tv_down_position);
        TestApp.pickRow(add, "卸货点", "成品料仓");
        TestApp.click(root, R.id.tv_fleet);
        TestApp.pickRow(add, "选择石料", "二车队");
        TestApp.click(root, R.id.tv_driver);
        // Two excavators are ticked in the driver field and one truck in the vehicle field below;
        // both use the same vehicle picker dialog.
        pickCars(add, "WJ-02", "WJ-03");
        TestApp.click(root, R.id.tv_car_num);
        pickCars(add, "晋A·K1003");
        // The chosen excavators are joined by two spaces.
        assertEquals("WJ-02  WJ-03", TestApp.text(root, R.id.tv_driver));
        TestApp.click(root, R.id.btn_commit);
        TestApp.click(TestApp.dialogView(add, "发布计划确认"), R.id.tv_confirm);
        // The screen closes only after the dispatch has been accepted, and the success toast
        // follows.
        TestApp.waitFor(add::isFinishing);
        assertEquals("任务发布成功", TestApp.lastToast());

        TestApp.click(home(main), R.id.tv_work);
        Activity list = TestApp.next(main, PlanListActivity.class);
        // No other job of today takes this truck to this unloading point.
        View row = search(list, "成品料仓", -1, R.id.tv_car_num, "晋A·K1003");
        // The number column ends with a marker for a temporary dispatch.
        assertTrue(TestApp.text(row, R.id.tv_num).endsWith(" 临时任务"));
        assertEquals("西一装料点", TestApp.text(row, R.id.tv_up_position));
        assertEquals("已接单", TestApp.text(row, R.id.tv_status));
    }

    @Test
    public void dispatchAsksForTheFleetBeforeVehiclesAndForEachChoiceInOrder() {
        MainActivity main = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        TestApp.click(home(main), R.id.tv_linshidiaodu);
        FragmentActivity add = TestApp.next(main, AddNewTaskActivity.class);
        View root = add.getWindow().getDecorView();
        TestApp.click(root, R.id.tv_driver);
        assertEquals("请先选择车队", TestApp.lastToast());
        TestApp.click(root, R.id.tv_car_num);
        assertEquals("请先选择车队", TestApp.lastToast());
        // Before a fleet is chosen, neither picker is added as a fragment; only the toast appears.
        assertNull(add.getSupportFragmentManager().findFragmentByTag("选择车号"));
        // Each step holds the toast expected on submit, the field to tap, the picker dialog's tag
        // and the row to pick.
        Object[][] steps = {{"请选择石料规格", R.id.tv_goods_type, "选择石料", "废石"}, {"请选择装料点", R.id.tv_up_position, "选择装料点", "东一装料点"},
                {"请选择卸料点", R.id.tv_down_position, "卸货点", "一号破碎站"}, {"请选择车队", R.id.tv_fleet, "选择石料", "一车队"}};
        for (Object[] step : steps) { // submit names the first choice missing; then it is made
            TestApp.click(root, R.id.btn_commit);
            assertEquals(step[0], TestApp.lastToast());
            // The array is of Object, so the id is cast back from its boxed Integer.
            TestApp.click(root, (Integer) step[1]);
            TestApp.pickRow(add, (String) step[2], (String) step[3]);
        }
        TestApp.click(root, R.id.btn_commit);
        // With stone, both points and fleet chosen, submit next asks for an excavator.
        assertEquals("请选择挖机", TestApp.lastToast());
        TestApp.click(root, R.id.tv_driver);
        View cars = TestApp.dialogView(add, "选择车号");
        TestApp.waitFor(() -> row(cars, "WJ-01") != null);
        // WJ-02 belongs to another fleet, so it must not be offered for this one.
        assertNull("only the fleet's excavators", row(cars, "WJ-02"));
        pickCars(add, "WJ-01");
        TestApp.click(root, R.id.btn_commit);
        assertEquals("请选择运矿车", TestApp.lastToast());
        // A missing truck stops submit before the confirmation dialog is added.
        assertNull(add.getSupportFragmentManager().findFragmentByTag("发布计划确认"));
    }

    @Test
    public void jobListFiltersByDateAndKeyword() throws InterruptedException {
        MainActivity main = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        TestApp.click(home(main), R.id.tv_work);
        FragmentActivity list = TestApp.next(main, PlanListActivity.class);
        // Yesterday is taken from the JVM clock, the same clock the calendar uses for today.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        TestApp.click(list.getWindow().getDecorView(), R.id.tv_date);
        View calendar = TestApp.dialogView(list, "计划");
        tapDay(calendar, yesterday);
        TestApp.click(calendar, R.id.tv_confirm);
        // The field shows the date in ISO form, as LocalDate.toString gives it.
        assertEquals(yesterday.toString(), TestApp.text(list.getWindow().getDecorView(), R.id.tv_date));
        // Yesterday: three jobs received, weighed or finished (a closed one is not listed).
        search(list, "", 3, R.id.tv_num, null);
        View row = search(list, "东二", 1, R.id.tv_up_position, "东二装料点");
        assertEquals("晋A·K1002", TestApp.text(row, R.id.tv_car_num));
        assertTrue(TestApp.text(row, R.id.tv_date).startsWith(yesterday.toString()));

        // A search while a poll is under way leaves one polling chain: one reply each 5 s.
        int[] replies = {0};
        ((RecyclerView) list.findViewById(R.id.refresh_layout)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        TestApp.held(() -> {
            TestApp.idleFor(5000); // the poll asks
            TestApp.click(list.getWindow().getDecorView(), R.id.tv_search);
            return null;
        });
        // Two replies are expected here: the poll's and the search's.
        TestApp.waitFor(() -> replies[0] == 2);
        replies[0] = 0;
        // One poll period passes on the looper clock; with two polling chains this would bring two
        // replies.
        TestApp.idleFor(5000);
        // For two seconds of real time the main looper runs its due tasks without moving its
        // clock, so slow replies can come but no second period starts.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle(); // the clock stands while the replies come
        }
        assertEquals(1, replies[0]);

        // From a month's 31st the calendar steps to the end of a shorter month, not past it.
        assertEquals("2024-02-29", stepMonth(list, "2024-03-31", R.id.view_last));
        // Cancelling closes this calendar so the next call opens a fresh one.
        TestApp.click(TestApp.dialogView(list, "计划"), R.id.tv_cancel);
        // Stepping forward from 31 January likewise stops at 29 February.
        assertEquals("2024-02-29", stepMonth(list, "2024-01-31", R.id.view_next));
        // Rotated while the calendar shows, the list comes back without it.
        TestApp.recreateShowing(list, "计划");
    }

    /** Opens the calendar on the given date, steps a month and returns the date it shows. */
    private static String stepMonth(FragmentActivity list, String date, int step) {
        // The calendar opens on the date in the field, so the start date is typed there first.
        TestApp.type(list.getWindow().getDecorView(), R.id.tv_date, date);
        TestApp.click(list.getWindow().getDecorView(), R.id.tv_date);
        View calendar = TestApp.dialogView(list, "计划");
        TestApp.click(calendar, step);
        // The dialog's header shows the selected date in the same yyyy-MM-dd form.
        return TestApp.text(calendar, R.id.tv_select_date);
    }

    @Test
    public void jobDetailShowsTheWeighbridgeAndItsPictures() {
        MainActivity main = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        TestApp.click(home(main), R.id.tv_work);
        Activity list = TestApp.next(main, PlanListActivity.class);
        // Clicking the single matching row opens its detail screen.
        search(list, "晋A·K1002", 1, R.id.tv_car_num, "晋A·K1002").performClick();
        Activity detail = TestApp.held(() -> {
            Activity screen = TestApp.next(list, TaskDetailActivity.class);
            // A thumbnail tapped before the record has come shows nothing.
            TestApp.click(screen.getWindow().getDecorView(), R.id.tv_up_pound_pic);
            assertEquals(View.GONE, screen.findViewById(R.id.iv_pound_pic).getVisibility());
            return screen;
        });
        View root = detail.getWindow().getDecorView();
        // The net weight being filled marks that the record has loaded.
        TestApp.waitFor(() -> !TestApp.text(root, R.id.tv_net_weight).isEmpty());
        assertEquals("30.85", TestApp.text(root, R.id.tv_net_weight));
        assertEquals("1号地磅", TestApp.text(root, R.id.tv_pound_room));
        assertEquals("已完成", TestApp.text(root, R.id.tv_status));
        ImageView in = root.findViewById(R.id.tv_up_pound_pic);
        ImageView out = root.findViewById(R.id.tv_down_pound_pic);
        // Both thumbnails load their pictures separately after the record, so both are awaited.
        TestApp.waitFor(() -> in.getDrawable() != null && out.getDrawable() != null);
        TestApp.click(root, R.id.tv_up_pound_pic);
        ImageView big = root.findViewById(R.id.iv_pound_pic);
        // Once the record is there, a tap shows the large view at once, while its picture arrives
        // later.
        assertEquals(View.VISIBLE, big.getVisibility());
        TestApp.waitFor(() -> big.getDrawable() != null);
    }

    @Test
    public void workPointsAreListedSearchedAddedAndEdited() {
        MainActivity main = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        TestApp.click(home(main), R.id.tv_zuoyedian);
        FragmentActivity list = TestApp.next(main, WorkPointListActivity.class);
        settle(); // the loads of onCreate and onResume, which a search must not overtake
        search(list, "西一", 1, R.id.tv_value, "西一平台");
        // The nanoTime suffix gives a name that matches only the row this run adds, whatever
        // earlier runs left.
        String name = "装" + System.nanoTime();
        TestApp.click(list.getWindow().getDecorView(), R.id.view_add_plan);
        // The arguments are the name, type, area picker's tag, area row and the toast expected on
        // success.
        save(TestApp.next(list, AddWorkPointActivity.class), name, "铲车装车", "揭盖点", "东一平台", "装料点新增成功");
        search(list, name, 1, R.id.tv_name, name).performClick();
        // Null type and area leave the loaded values, so only the name changes and the area stays
        // as first saved.
        save(TestApp.next(list, AddWorkPointActivity.class), name + "改", null, null, null, "装料点更新成功");
        assertEquals("东一平台", TestApp.text(search(list, name + "改", 1, R.id.tv_name, name + "改"), R.id.tv_value));

        // The date field here opens a popup that switches between loading and unloading points;
        // tv_down picks unloading points.
        TestApp.click(list.getWindow().getDecorView(), R.id.tv_date);
        TestApp.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_down);
        settle(); // the switch's load, which the search must not overtake
        search(list, "成品", 1, R.id.tv_name, "成品料仓");
        name = "卸" + System.nanoTime();
        TestApp.click(list.getWindow().getDecorView(), R.id.view_add_plan);
        save(TestApp.next(list, AddDownWorkPointActivity.class), name, "排土", "区域", "西采区", "卸料点新增成功");
        search(list, name, 1, R.id.tv_name, name).performClick();
        // The type changes while the area stays as loaded, which the assert below checks.
        save(TestApp.next(list, AddDownWorkPointActivity.class), name + "改", "堆存", null, null, "卸料点更新成功");
        assertEquals("西采区", TestApp.text(search(list, name + "改", 1, R.id.tv_name, name + "改"), R.id.tv_value));
        // Its detail fails to load (the connection drops): filled in whole, it is still saved.
        search(list, name + "改", 1, R.id.tv_name, name + "改").performClick();
        // The screen opens with the connection down, so its detail request fails with the
        // server-failure toast.
        AddDownWorkPointActivity failed = TestApp.offline(() -> TestApp.next(list, AddDownWorkPointActivity.class));
        TestApp.waitFor(() -> "服务器响应失败".equals(TestApp.lastToast()));
        // Nothing loaded, so the type is typed first; save waits for a non-empty type when the
        // edit button shows, and this lets that wait pass.
        TestApp.type(failed.getWindow().getDecorView(), R.id.tv_down_type, "排土");
        // Every field is given here because none was loaded.
        save(failed, name + "再改", "排土", "区域", "东采区", "卸料点更新成功");
        assertEquals("东采区", TestApp.text(search(list, name + "再改", 1, R.id.tv_name, name + "再改"), R.id.tv_value));
    }

    @Test
    public void workPointKindSwitchedAfterALoadMoreListsTheOtherKind() {
        MainActivity main = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        // The points are added straight through the network service, not through the screens.
        for (int i = 1; i <= 10; i++) { // 13 loading points: a page of 10, then 3 more
            Map<String, Object> point = new HashMap<>();
            point.put("siteId", "1");
            point.put("openId", "o1");
            point.put("loadingName", "新装料点" + i);
            point.put("loadingType", "挖机装车");
            TestApp.call(NetWork.getInstance().getService().dicLoadingPointInsert(point));
        }
        TestApp.click(home(main), R.id.tv_zuoyedian);
        FragmentActivity list = TestApp.next(main, WorkPointListActivity.class);
        RecyclerView points = list.findViewById(R.id.refresh_layout);
        settle(); // the loads of onCreate and onResume
        // The first page holds ten rows.
        assertEquals(10, points.getAdapter().getItemCount());
        // Scrolling far past the end shows the last row, which asks for the next page.
        points.scrollBy(0, 5000); // to the last row: a load-more
        settle();
        assertEquals(13, points.getAdapter().getItemCount());
        // The row numbered 13 holds the tenth point added, the last one on the second page.
        assertEquals("新装料点10", TestApp.text(TestApp.row(points, R.id.tv_num, "13"), R.id.tv_name));
        TestApp.click(list.getWindow().getDecorView(), R.id.tv_date);
        TestApp.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_down);
        // After the switch, the first shown row must be an unloading point rather than a loading
        // point left from the earlier pages.
        TestApp.waitFor(() -> points.getChildCount() > 0 && "一号破碎站".equals(TestApp.text(points.getChildAt(0), R.id.tv_name)));
    }

    @Test
    public void myPageShowsTheOwner() {
        MainActivity main = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        TestApp.click(main.getWindow().getDecorView(), R.id.tab_my);
        View root = TestApp.fragment(main, MyFragment.class).getView();
        assertEquals("王建国", TestApp.text(root, R.id.tv_name));
        assertEquals("13800000001", TestApp.text(root, R.id.tv_phone));
        // The owner's page hides the role label.
        assertEquals(View.GONE, root.findViewById(R.id.tv_role).getVisibility());
        ImageView avatar = root.findViewById(R.id.iv_avatar);
        // The layout's and the placeholder's picture come from a resource; the server's does not.
        TestApp.waitFor(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static View home(MainActivity main) {
        // The owner's home fragment holds the figures and the shortcut buttons the tests tap.
        return TestApp.fragment(main, OwnerHomeFragment.class).getView();
    }

    /** The rows that a recycler shows now. */
    private static List<View> rows(RecyclerView list) {
        // Only the children laid out now are returned, not every adapter item; rows scrolled out
        // of view are missed.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static View row(View root, String label) {
        // Picker dialogs list their rows in recycler_view, matched exactly on the name text; null
        // is returned while the row is not shown yet.
        for (View row : rows(root.findViewById(R.id.recycler_view))) {
            if (label.equals(TestApp.text(row, R.id.tv_name))) return row;
        }
        return null;
    }

    /** Ticks one vehicle in the multiple-choice vehicle picker and confirms. */
    private static void pickCars(FragmentActivity activity, String... vehicles) {
        View root = TestApp.dialogView(activity, "选择车号");
        for (String vehicle : vehicles) {
            // Each vehicle is awaited because the picker loads its list, then its row is clicked
            // to tick it; commit confirms all ticked rows together.
            TestApp.waitFor(() -> row(root, vehicle) != null);
            row(root, vehicle).performClick();
        }
        TestApp.click(root, R.id.btn_commit);
    }

    /**
     * Types the keyword, taps search and waits for the list to hold the given number of rows (-1:
     * any) and to show one with the text (if any) in the view of that id; returns that row.
     */
    private static View search(Activity list, String keyword, int count, int id, String text) {
        View root = list.getWindow().getDecorView();
        TestApp.type(root, R.id.et_num, keyword);
        TestApp.click(root, R.id.tv_search);
        RecyclerView recycler = root.findViewById(R.id.refresh_layout);
        // The wait needs an adapter, the row count (unless count is negative) and a matching shown
        // row; a null text matches any row.
        TestApp.waitFor(() -> recycler.getAdapter() != null && (count < 0 || recycler.getAdapter().getItemCount() == count)
                && rows(recycler).stream().anyMatch(r -> text == null || text.equals(TestApp.text(r, id))));
        // The wait above has already seen such a row, so findFirst is expected to find it.
        return rows(recycler).stream().filter(r -> text == null || text.equals(TestApp.text(r, id))).findFirst().get();
    }

    /**
     * Fills a work point's screen and publishes it: a new one from blank, or a listed one after its
     * detail has loaded and edit is tapped (null leaves a field as loaded).
     */
    private static void save(FragmentActivity screen, String name, String type, String areaTag, String area, String done) {
        View root = screen.getWindow().getDecorView();
        // A visible edit button marks a listed point; the wait for its loaded type lets fields
        // left null keep their loaded values before edit is tapped.
        if (root.findViewById(R.id.tv_edit).getVisibility() == View.VISIBLE) {
            TestApp.waitFor(() -> !TestApp.text(root, R.id.tv_down_type).isEmpty());
            TestApp.click(root, R.id.tv_edit);
        }
        // The name field has the same id on both the loading and the unloading screen.
        TestApp.type(root, R.id.tv_down_position, name);
        if (type != null) TestApp.type(root, R.id.tv_down_type, type);
        if (area != null) {
            // The area field opens a picker whose dialog tag is areaTag.
            TestApp.click(root, R.id.tv_founder);
            TestApp.pickRow(screen, areaTag, area);
        }
        TestApp.click(root, R.id.btn_commit);
        TestApp.click(TestApp.dialogView(screen, "发布点位确认"), R.id.tv_confirm);
        // The screen closes after the server has accepted the point, and the toast then names the
        // outcome.
        TestApp.waitFor(screen::isFinishing);
        assertEquals(done, TestApp.lastToast());
    }

    /** Lets the app's requests of the moment answer. */
    private static void settle() {
        // A second of wall-clock time is measured with System.currentTimeMillis, not with the
        // looper's clock.
        long end = System.currentTimeMillis() + 1000;
        TestApp.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Taps a day of the calendar dialog's month grid (7 columns, 6 rows, Sunday first). */
    private static void tapDay(View calendarDialog, LocalDate day) {
        // Only one step back is taken, so the day must lie in this month or the one before, as
        // yesterday does.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) TestApp.click(calendarDialog, R.id.view_last);
        CustomCalendarView grid = calendarDialog.findViewById(R.id.date_picker);
        // The grid is drawn once onto an off-screen bitmap of its own size before it is touched.
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        // getValue gives Monday 1 to Sunday 7, and % 7 turns Sunday into 0 for the Sunday-first
        // columns; a month starting on Wednesday puts day 15 in cell 3 + 15 - 1 = 17, column 3 of
        // row 2.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // The width is divided by 7 as integers; with 700 px, column 3 gives x = 3.5 × 100 = 350.
        float x = (cell % 7 + 0.5f) * (grid.getWidth() / 7);
        // The height is split into six rows the same way, and the tap goes to the row's centre.
        float y = (cell / 7 + 0.5f) * (grid.getHeight() / 6);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a single tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
