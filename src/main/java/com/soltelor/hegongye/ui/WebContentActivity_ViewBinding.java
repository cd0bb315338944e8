/*
 * Binds WebContentActivity's title and WebView and routes three clicks. The constructor stores the
 * two views on the activity and gives back and both tabs a listener that forwards the tapped view
 * to target.onViewClicked(View), which tells them apart by id. unbind nulls the two fields, then
 * detaches and drops the three listeners. BaseActivity binds through ButterKnife in onCreate and
 * unbinds in onDestroy.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

/**
 * Binds the title and the WebView and sends clicks on iv_back and the two tabs to onViewClicked.
 */
public class WebContentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private WebContentActivity target;

  /**
   * The three clickable views have no activity fields; these references exist so unbind can clear
   * their listeners.
   */
  private View viewIvBack;

  private View viewTvUser;

  private View viewTvPrivate;

  /**
   * Uses the window's decor view as the root, so any view of the layout is reachable.
   */
  public WebContentActivity_ViewBinding(WebContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebContentActivity_ViewBinding(final WebContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // A missing id throws IllegalStateException here, naming the method it was bound for.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same forwarding is used for both tabs. The tapped view is passed on, so onViewClicked
    // can read its text for the title.
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    viewTvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    viewTvPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any view work, so a repeated call fails at the check above.
    this.target = null;

    target.tvTitleBar = null;
    target.mWebView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvUser.setOnClickListener(null);
    viewTvUser = null;
    viewTvPrivate.setOnClickListener(null);
    viewTvPrivate = null;
  }
}
