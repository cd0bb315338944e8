/*
 * Robolectric tests that drive the app's start and account flows from SplashActivity through to
 * login, registration and logout, using TestApp helpers to find dialogs, click views and wait for
 * the next screen. The tests share state through SharePreferenceUtil, mainly the "user_private"
 * flag and the "token" string. Two tests raise TestApp.SERVER to version 2 to force the update
 * question, and each puts it back to 1 in a finally block so that later tests see no update.
 * Server answers arrive asynchronously, so results are awaited with waitFor or next rather than
 * asserted at once.
 */
package com.soltelor.hegongye.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.TestApp;
import com.soltelor.hegongye.driver.ui.CarStatusActivity;
import com.soltelor.hegongye.driver.ui.MainActivity;
import com.soltelor.hegongye.event.FinishEvent;
import com.soltelor.hegongye.fragment.BaseFragment;
import com.soltelor.hegongye.utils.AppUtils;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import android.os.Environment;
import android.widget.ProgressBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 to J7: the start and the account jobs, from SplashActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest {

    /**
     * As a JUnit rule, TestApp.Drain runs around each test method in this class.
     */
    @Rule
    public final TestApp.Drain drain = new TestApp.Drain();

    @Test
    public void startShowsAgreementOnceThenGoesToLogin() {
        // After the agreement is accepted on the way to login, the "user_private" flag must be
        // stored as true and AppUtils must count the app as in the foreground.
        TestApp.startToLogin();
        assertTrue(SharePreferenceUtil.getBoolean("user_private", false));
        assertTrue(AppUtils.isAppForeground());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        FragmentActivity splash = TestApp.started(Robolectric.buildActivity(SplashActivity.class));
        // Rotated while the agreement shows, the start asks for it anew.
        TestApp.dialog(splash, "协议");
        // recreate gives back a new activity instance, so the variable is reassigned and the
        // dialog is looked up again on that instance.
        splash = TestApp.recreate(splash);
        View agreement = TestApp.dialogView(splash, "协议");
        TestApp.click(agreement, R.id.tv_cancel);
        // Cancelling the agreement must finish the splash, which is how the app closes.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionDownloadsRefusesTheForeignPackageAndGoesOnToLogin() throws InterruptedException {
        // With "user_private" already true, the agreement counts as accepted, so the first dialog
        // expected is the update question.
        SharePreferenceUtil.setBoolean("user_private", true);
        TestApp.SERVER.setVersion(2);
        // This file is the download target; whether it exists is polled below to tell that the
        // download has begun writing.
        File apk = new File(Environment.getExternalStorageDirectory(), "sanyou.apk");
        try {
            // The controller is kept so that the activity can later be paused and resumed.
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            FragmentActivity splash = controller.get();
            // The user leaves and comes back while the package downloads: it is checked once.
            TestApp.dialogView(splash, "版本更新").findViewById(R.id.tv_confirm).performClick();
            // This waits up to 30000 ms in 10 ms steps for the file to appear; if it never
            // appears, the loop simply ends and the assertions below fail.
            for (long end = System.currentTimeMillis() + 30000; !apk.exists() && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            // Pausing and resuming in mid-download stands for the user leaving and coming back.
            controller.pause().resume();
            TestApp.next(splash, LoginActivity.class);
            // A progress of 100 shows that the download ran to the end before the package was
            // checked.
            assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progress_bar)).getProgress());
            assertEquals("安装包校验失败", TestApp.lastToast());
            // A package that fails the check gets the verification-failure toast and is deleted.
            assertFalse(apk.exists());
            TestApp.idleFor(3000);
            // Even after 3000 ms of idling, no second screen is started, so the check and the move
            // to login happened only once.
            assertNull(shadowOf(splash).getNextStartedActivity());

            // Storage that refuses the package (a folder in its place): the app goes on to login.
            assertTrue(apk.mkdir());
            FragmentActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
            TestApp.click(TestApp.dialogView(again, "版本更新"), R.id.tv_confirm);
            TestApp.next(again, LoginActivity.class);
        } finally {
            TestApp.SERVER.setVersion(1);
            // File.delete removes either the package or the empty directory made by mkdir.
            apk.delete();
        }
    }

    @Test
    public void decliningTheUpdateClosesTheApp() {
        SharePreferenceUtil.setBoolean("user_private", true);
        TestApp.SERVER.setVersion(2);
        try {
            FragmentActivity splash = TestApp.started(Robolectric.buildActivity(SplashActivity.class));
            // Rotated while the update question shows, the start asks it anew.
            TestApp.dialog(splash, "版本更新");
            // The update question must be shown again on the recreated activity before it is
            // cancelled.
            splash = TestApp.recreate(splash);
            TestApp.click(TestApp.dialogView(splash, "版本更新"), R.id.tv_cancel);
            // Declining the update finishes the splash.
            assertTrue(splash.isFinishing());
        } finally {
            TestApp.SERVER.setVersion(1);
        }
    }

    @Test
    public void ownerLoginStoresTokenAndUserAndOpensMain() {
        MainActivity main = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        // The owner login must leave a non-empty token and a userType of "1".
        assertFalse(SharePreferenceUtil.getString("token").isEmpty());
        assertEquals("1", SharePreferenceUtil.getUserInfo().extMap.userType);

        // A fragment that takes events gets its view built again (detach, attach) without onDestroy.
        FragmentManager fragments = main.getSupportFragmentManager();
        EventFragment events = new EventFragment();
        // commitNow applies each transaction at once, so the registration checks see its effect
        // straight away.
        fragments.beginTransaction().add(R.id.fl_content, events).commitNow();
        // Detach tears down the fragment's view but not the fragment, and attach builds the view
        // again.
        fragments.beginTransaction().detach(events).commitNow();
        fragments.beginTransaction().attach(events).commitNow();
        // The EventBus registration must survive the view being rebuilt.
        assertTrue(EventBus.getDefault().isRegistered(events));
        fragments.beginTransaction().remove(events).commitNow();
        // remove destroys the fragment, which must drop the registration.
        assertFalse(EventBus.getDefault().isRegistered(events));
    }

    /** A fragment of the app's kind that asks BaseFragment to register it with EventBus. */
    public static class EventFragment extends BaseFragment {
        @Override
        public int getLayoutId() {
            // Any layout of the app will do here; fragment_my is reused.
            return R.layout.fragment_my;
        }

        @Override
        protected boolean isRegisterEventBuss() {
            return true;
        }

        @Subscribe
        public void onFinishEvent(FinishEvent event) {
        }
    }

    @Test
    public void driverLoginOpensVehicleConfirmation() {
        TestApp.startAs("13900000002", "driver123", true, CarStatusActivity.class);
        // A driver account logs in to CarStatusActivity rather than MainActivity, and its
        // driverType is stored with the user.
        assertEquals("运矿司机", SharePreferenceUtil.getUserInfo().extMap.driverType);
    }

    @Test
    public void loginRefusesUntickedAgreementBlankFieldsAndWrongPassword() {
        Activity login = TestApp.startToLogin();
        View root = login.getWindow().getDecorView();
        TestApp.type(root, R.id.et_phone, "owner");
        TestApp.type(root, R.id.et_pwd, "owner123");
        // The agreement box is left unticked, so its toast comes before any check on the fields.
        TestApp.click(root, R.id.btn_commit);
        assertEquals("请先同意用户隐私政策和用户隐私协议", TestApp.lastToast());

        // Fields holding only a space count as blank.
        TestApp.login(login, " ", " ", false);
        assertEquals("账号密码不能为空", TestApp.lastToast());

        TestApp.login(login, "owner", "wrong", false);
        // The wrong-password answer comes from the server, so the test polls for the toast instead
        // of asserting at once.
        TestApp.waitFor(() -> "用户名或密码错误".equals(TestApp.lastToast()));
        // A failed login leaves the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void registeredDriverCanLogIn() {
        Activity login = TestApp.startToLogin();
        TestApp.click(login.getWindow().getDecorView(), R.id.tv_register_driver);
        Activity register = TestApp.next(login, RegisterDriverActivity.class);
        View root = register.getWindow().getDecorView();
        String phone = "13712345678";
        TestApp.type(root, R.id.et_phone, phone);
        TestApp.type(root, R.id.et_name, "赵新");
        TestApp.type(root, R.id.et_pwd, "pw1234");
        TestApp.type(root, R.id.et_confirm_pwd, "pw1234");
        // tv_waji chooses the driver kind that the final assertion reads back as "挖机司机".
        TestApp.click(root, R.id.tv_waji);
        ((android.widget.CheckBox) root.findViewById(R.id.checkbox_status)).setChecked(true);
        // The toast count is taken first, so waitFor waits for a new toast and not an earlier one.
        int toasts = ShadowToast.shownToastCount();
        TestApp.click(root, R.id.btn_commit);
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("注册成功，请使用新账号登录", TestApp.lastToast());

        // The login goes through the original login screen, which is still open beneath
        // registration.
        TestApp.login(login, phone, "pw1234", true);
        TestApp.next(login, CarStatusActivity.class);
        assertEquals("挖机司机", SharePreferenceUtil.getUserInfo().extMap.driverType);
    }

    @Test
    public void agreementLinksOpenTheAgreementPage() {
        Activity login = TestApp.startToLogin();
        TestApp.click(login.getWindow().getDecorView(), R.id.tv_checkbox_user);
        Activity page = TestApp.next(login, WebContentActivity.class);
        // The WebView is found by walking the whole view tree from the decor view.
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals("file:///android_asset/user.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void expiredTokenClearsItAndReturnsToLogin() {
        TestApp.startAs("owner", "owner123", false, MainActivity.class);
        // A token value the server rejects stands in for an expired token before the next screen
        // calls the server.
        SharePreferenceUtil.setString("token", "expired");
        TestApp.start(PlanListActivity.class, new Intent());
        // No source activity is given here, since the login screen is reached from the newly
        // started list screen.
        TestApp.next(null, LoginActivity.class);
        // The rejected token is cleared to an empty string, not removed.
        assertEquals("", SharePreferenceUtil.getString("token"));
    }

    @Test
    public void logoutFromMyPageClosesEveryOpenScreen() {
        MainActivity main = TestApp.startAs("owner", "owner123", false, MainActivity.class);
        // A second screen is opened first, so the test can check that logout closes more than
        // MainActivity.
        Activity list = TestApp.start(PlanListActivity.class, new Intent());
        TestApp.click(main.getWindow().getDecorView(), R.id.tab_my);
        TestApp.click(main.getWindow().getDecorView(), R.id.btn_commit);
        TestApp.next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // Both open screens must be finishing once login opens.
        assertTrue(list.isFinishing());
    }

    /**
     * Searches depth-first in child order and returns the first WebView met, or null if the tree
     * has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
