package com.soltelor.hegongye;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.driver.ui.CarStatusActivity;
import com.soltelor.hegongye.driver.ui.MainActivity;

import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.ui.LoginActivity;
import com.soltelor.hegongye.ui.SplashActivity;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import stub.server.MineServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in server started in-process on a free loopback port, holding the seed
 * anew for each test that starts the app (the app reaches it through the hegongye.server setting),
 * and the app's screens followed as the app starts them.
 */
public final class TestApp {

    /** The server of the running test: each start from SplashActivity gets a fresh one. */
    public static MineServer SERVER = startServer();

    /** The controllers of the test's screens started here, for a test that re-creates one. */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private TestApp() {
    }

    private static MineServer startServer() {
        MineServer server = MineServer.start(0);
        System.setProperty("hegongye.server", server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper on, 100 ms of its clock at a time, while the network threads answer,
     * until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idleFor(100);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the main looper's clock run on, for the app's delayed posts. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until an activity starts the next screen, checks its class and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = from == null
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return started(Robolectric.buildActivity(expected, intent[0]));
    }

    /** Starts a screen directly with the given intent extras. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return started(Robolectric.buildActivity(type, intent));
    }

    /** Sets the screen up and keeps its controller. */
    public static <T extends Activity> T started(ActivityController<T> controller) {
        T activity = controller.setup().get();
        CONTROLLERS.put(activity, controller);
        return activity;
    }

    /**
     * Re-creates a screen started here as a rotation does (state saved, the screen destroyed and
     * built again with its fragments restored) and returns the new one.
     */
    public static <T extends Activity> T recreate(T activity) {
        @SuppressWarnings("unchecked")
        ActivityController<T> controller = (ActivityController<T>) CONTROLLERS.remove(activity);
        T again = controller.recreate().get();
        CONTROLLERS.put(again, controller);
        idleFor(100);
        return again;
    }

    /**
     * Re-creates a screen while the dialog under the tag shows, checks that the new screen has
     * closed the re-created dialog, and returns the new screen.
     */
    public static <T extends FragmentActivity> T recreateShowing(T screen, String tag) {
        dialog(screen, tag);
        T again = recreate(screen);
        assertNull(again.getSupportFragmentManager().findFragmentByTag(tag));
        return again;
    }

    /** The dialog fragment shown under the tag, once it is showing. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) {
        waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null;
        });
        @SuppressWarnings("unchecked")
        T dialog = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog;
    }

    /** The window content of the dialog fragment shown under the tag. */
    public static View dialogView(FragmentActivity activity, String tag) {
        return dialog(activity, tag).getDialog().getWindow().getDecorView();
    }

    /** The screen's fragment of the given type. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of a list whose view under the id shows the text (any row for null), once it shows. */
    public static View row(RecyclerView list, int id, String text) {
        View[] row = new View[1];
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                if (text == null || text.equals(text(list.getChildAt(i), id))) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the row with the given text in a list dialog. */
    public static void pickRow(FragmentActivity activity, String tag, String text) {
        row(dialogView(activity, tag).findViewById(R.id.recycler_view), R.id.tv_name, text).performClick();
        idleFor(100);
    }

    /** From the app's start, a driver logs in, submits the assigned vehicle and lands on the home. */
    public static MainActivity driverHome(String phone) {
        CarStatusActivity status = startAs(phone, "driver123", true, CarStatusActivity.class);
        View root = status.getWindow().getDecorView();
        waitFor(() -> !text(root, R.id.et_num).isEmpty());
        click(root, R.id.btn_submit);
        return next(status, MainActivity.class);
    }

    /** Runs the action while the server holds back its replies, which come once it has run. */
    public static <T> T held(Supplier<T> action) {
        try {
            Field db = MineServer.class.getDeclaredField("db");
            db.setAccessible(true);
            synchronized (db.get(SERVER)) { // the lock that the server answers each request under
                return action.get();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the action as the connection drops: the requests it leaves open fail, as a lost
     * connection's do, at the next idle.
     */
    public static <T> T offline(Supplier<T> action) {
        return held(() -> {
            T result = action.get();
            try {
                Field field = NetWork.class.getDeclaredField("okHttpClient");
                field.setAccessible(true);
                ((OkHttpClient) field.get(NetWork.getInstance())).dispatcher().cancelAll();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return result;
        });
    }

    /** A call of the app's service, for what a test sets up or reads back beside the screens. */
    public static <T> T call(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Ends a test: cancels the requests it left open and lets their replies arrive while its
     * screens are still there, so that none lands in the next test.
     */
    public static class Drain extends ExternalResource {
        @Override
        protected void after() {
            CONTROLLERS.clear();
            try {
                Field field = NetWork.class.getDeclaredField("okHttpClient");
                field.setAccessible(true);
                Dispatcher dispatcher = ((OkHttpClient) field.get(NetWork.getInstance())).dispatcher();
                dispatcher.cancelAll();
                long end = System.currentTimeMillis() + 30000;
                do {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                } while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end);
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs in on the login screen, on the owner's or the driver's tab, with the agreement ticked. */
    public static void login(Activity login, String user, String password, boolean driver) {
        View root = login.getWindow().getDecorView();
        if (driver) click(root, R.id.tv_driver);
        type(root, R.id.et_phone, user);
        type(root, R.id.et_pwd, password);
        ((CheckBox) root.findViewById(R.id.checkbox_status)).setChecked(true);
        click(root, R.id.btn_commit);
    }

    /** From the app's start, logs in and returns the screen that the login opens. */
    public static <T extends Activity> T startAs(String user, String password, boolean driver, Class<T> home) {
        Activity login = startToLogin();
        login(login, user, password, driver);
        return next(login, home);
    }

    /** Draws a view into a canvas that keeps what the view drew: its texts, rounded rectangles and circles. */
    public static Drawn draw(View view) {
        Drawn canvas = new Drawn();
        view.draw(canvas);
        return canvas;
    }

    public static class Drawn extends Canvas {
        public final List<String> texts = new ArrayList<>();
        /** The baseline of each text, in the order of texts. */
        public final List<Float> baselines = new ArrayList<>();
        public final List<RectF> rects = new ArrayList<>();
        public final List<PointF> circles = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            baselines.add(y);
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            rects.add(new RectF(rect));
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circles.add(new PointF(cx, cy));
        }

        /** The baseline of the first text that starts with the prefix. */
        public float baseline(String prefix) {
            for (int i = 0; i < texts.size(); i++) if (texts.get(i).startsWith(prefix)) return baselines.get(i);
            throw new AssertionError("no text " + prefix + " in " + texts);
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Starts the app from SplashActivity, accepts the agreement and returns the login screen. A
     * second start in one test finds the agreement accepted and keeps the server's state.
     */
    public static Activity startToLogin() {
        boolean again = SharePreferenceUtil.getBoolean("user_private", false);
        if (!again) {
            SERVER.stop();
            SERVER = startServer();
        }
        FragmentActivity splash = started(Robolectric.buildActivity(SplashActivity.class));
        if (again) return next(splash, LoginActivity.class);
        View agreement = dialogView(splash, "协议");
        click(agreement, R.id.cb_user);
        click(agreement, R.id.cb_private);
        click(agreement, R.id.tv_confirm);
        return next(splash, LoginActivity.class);
    }
}
