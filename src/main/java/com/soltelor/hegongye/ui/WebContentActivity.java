package com.soltelor.hegongye.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;

/**
 * Shows the two agreement pages that PrivateDialog shows. Its callers send no extra, so it opens
 * on the user agreement and the two tabs switch between the pages.
 */
public class WebContentActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_content);
        super.onCreate(savedInstanceState);
        onViewClicked(findViewById(R.id.tv_user));
    }

    @OnClick({R.id.iv_back, R.id.tv_user, R.id.tv_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user:
                tvTitleBar.setText(((TextView) view).getText());
                mWebView.loadUrl("file:///android_asset/user.html");
                break;
            case R.id.tv_private:
                tvTitleBar.setText(((TextView) view).getText());
                mWebView.loadUrl("file:///android_asset/private.html");
                break;
            default:
                finish();
                break;
        }
    }
}
