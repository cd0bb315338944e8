/*
 * Fills CarStatusActivity's four view fields from a view tree and attaches a debouncing click
 * listener to three of them, each forwarding to onViewClicked. The three clickable views are kept
 * in fields so that unbind can remove their listeners, then it clears every reference it set.
 */
package com.soltelor.hegongye.driver.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class CarStatusActivity_ViewBinding implements Unbinder {
  private CarStatusActivity target;

  private View view7f070109;

  private View view7f070078;

  private View view7f070049;

  /**
   * Uses the activity window's decor view as the root to search for the views.
   */
  public CarStatusActivity_ViewBinding(CarStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarStatusActivity_ViewBinding(final CarStatusActivity target, View source) {
    this.target = target;

    View view;
    // ivLogo gets no listener, as it is not among the ids routed to onViewClicked.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The descriptive string appears in the exception thrown when the id is not found in the
    // source tree.
    view = Utils.findRequiredView(source, R.id.setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.setting, "field 'ivSetting'", ImageView.class);
    view7f070109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_num, "field 'etNum' and method 'onViewClicked'");
    target.etNum = Utils.castView(view, R.id.et_num, "field 'etNum'", TextView.class);
    view7f070078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f070049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarStatusActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivSetting = null;
    target.etNum = null;
    target.btnSubmit = null;

    // Each listener is removed before its view reference is dropped, so the detached view no
    // longer calls back into the activity.
    view7f070109.setOnClickListener(null);
    view7f070109 = null;
    view7f070078.setOnClickListener(null);
    view7f070078 = null;
    view7f070049.setOnClickListener(null);
    view7f070049 = null;
  }
}
