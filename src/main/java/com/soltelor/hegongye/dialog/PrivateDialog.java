/*
 * Shows a centered agreement dialog that a back press or outside tap cannot close, with a WebView
 * for two local HTML pages and two check boxes. onCreateView finds the views, wires the buttons,
 * configures the WebView with JavaScript off, then loads the user page first. Tapping either check
 * box toggles it and also switches the WebView to that box's page. Confirm reports ok through the
 * optional CallBack only when both boxes are checked; otherwise it shows a toast and stays open.
 * Cancel reports cancel and closes.
 */
package com.soltelor.hegongye.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

public class PrivateDialog extends BaseDialogFragment {

    private String TAG = getClass().getSimpleName();

    private WebView mWebView;
    private TextView tvCancel;
    private TextView tvConfirm;
    private CheckBox cbUser;
    private CheckBox cbPrivate;
    private CallBack mCallBack;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public PrivateDialog() {
    }

    public PrivateDialog(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_private, container, true);
        initView(view);
        initData();
        initListener();

        // Settings and clients are applied before loadData, so the first page already loads under
        // them.
        baseInit();
        bindWebViewClient();
        bindWebChromeClient();
        loadData();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtil.dip2px(350);
        window.setAttributes(params);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initData() {
    }

    private void initListener() {
        tvCancel.setOnClickListener(v -> {
            if (mCallBack != null) mCallBack.cancel();
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            // Example: user box checked and private box unchecked shows the toast and nothing else
            // happens; with both checked, ok runs, then dismiss.
            if (!cbPrivate.isChecked() || !cbUser.isChecked()) {
                ToastUtils.show("请选择要协议");
                return;
            }
            if (mCallBack != null) mCallBack.ok();
            dismiss();
        });
        // Bound with OnClickListener, so the page switches on every tap, whether it checks or
        // unchecks; a change made in code with setChecked would not load a page.
        cbUser.setOnClickListener(v -> {
            mWebView.loadUrl("file:///android_asset/user.html");
        });
        cbPrivate.setOnClickListener(v -> {
            mWebView.loadUrl("file:///android_asset/private.html");
        });
    }

    private void initView(View view) {
        mWebView = view.findViewById(R.id.web_view);

        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        cbUser = view.findViewById(R.id.cb_user);
        cbPrivate = view.findViewById(R.id.cb_private);
    }


    private void baseInit() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        // JavaScript is off, so the asset pages render as static HTML.
        webSettings.setJavaScriptEnabled(false);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        webSettings.setSavePassword(false);//关闭密码保存提醒功能
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setSupportZoom(true);

    }

    private void bindWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {

            // These callbacks only log through LogUtil; loading itself follows WebViewClient
            // defaults.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.d(TAG, "onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d(TAG, "onPageFinished");
            }
        });
    }

    /**
     * Both overrides only call super, so this client behaves like a default WebChromeClient.
     */
    private void bindWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void loadData() {
        LogUtil.e(TAG, "load local url .");
        mWebView.loadUrl("file:///android_asset/user.html");
    }
}
