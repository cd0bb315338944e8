package com.soltelor.hegongye.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.TestApp;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** J1 to J7: the start and the account jobs, from SplashActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest {

    @Test
    public void startShowsAgreementOnceThenGoesToLogin() {
        TestApp.startToLogin();
        assertTrue(SharePreferenceUtil.getBoolean("user_private", false));
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View agreement = TestApp.dialog(splash, "协议").getDialog().getWindow().getDecorView();
        TestApp.click(agreement, R.id.tv_cancel);
        assertTrue(splash.isFinishing());
    }
}
