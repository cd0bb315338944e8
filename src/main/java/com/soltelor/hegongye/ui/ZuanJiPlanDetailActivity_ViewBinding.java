/*
 * Wires ZuanJiPlanDetailActivity's six text fields and its back button to views found under a root
 * view, and undoes that wiring in unbind. The one-argument constructor uses the activity window's
 * decor view as that root, so the content view must already be set when it runs. Each lookup
 * throws if the id is absent or the view has the wrong class. A click on iv_back reaches the
 * activity's no-argument onViewClicked through a debouncing listener, which suppresses rapid
 * repeat clicks.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class ZuanJiPlanDetailActivity_ViewBinding implements Unbinder {
  private ZuanJiPlanDetailActivity target;

  /**
   * Back button, kept so unbind can detach its listener.
   */
  private View view2131230894;

  public ZuanJiPlanDetailActivity_ViewBinding(ZuanJiPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuanJiPlanDetailActivity_ViewBinding(final ZuanJiPlanDetailActivity target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvAngle = Utils.findRequiredViewAsType(source, R.id.tv_angle, "field 'tvAngle'", TextView.class);
    target.tvDepth = Utils.findRequiredViewAsType(source, R.id.tv_depth, "field 'tvDepth'", TextView.class);
    view2131230894 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230894.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZuanJiPlanDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.tvCarNum = null;
    target.tvDriver = null;
    target.tvAngle = null;
    target.tvDepth = null;

    view2131230894.setOnClickListener(null);
    view2131230894 = null;
  }
}
