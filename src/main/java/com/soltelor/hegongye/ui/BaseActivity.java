package com.soltelor.hegongye.ui;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.dialog.LoadingDialog;
import com.soltelor.hegongye.event.FinishEvent;
import com.soltelor.hegongye.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen. Subclasses set their layout before super.onCreate, which binds the views,
 * colours the status bar and registers with EventBus (with the @Subscribe methods of subclasses).
 */
public class BaseActivity extends FragmentActivity {

    protected String TAG = getClass().getSimpleName();

    private Unbinder mBinder;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = ButterKnife.bind(this);
        getWindow().setStatusBarColor(getActionBarColor());
        EventBus.getDefault().register(this);
    }

    /**
     * 状态栏颜色: the title bars' blue unless a subclass overrides it.
     */
    protected int getActionBarColor() {
        return ContextCompat.getColor(this, R.color.blue);
    }

    public void showLoading() {
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(this);
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    public void toast(String text) {
        ToastUtils.show(text);
    }

    /**
     * Logout (MyFragment) posts FinishEvent: every open screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        EventBus.getDefault().unregister(this);
        mBinder.unbind();
        super.onDestroy();
    }
}
