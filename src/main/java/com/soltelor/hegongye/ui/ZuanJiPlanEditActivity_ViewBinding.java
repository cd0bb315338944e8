/*
 * Binds ZuanJiPlanEditActivity's eight views by id onto its fields and sends clicks on iv_back and
 * btn_commit to the activity's onViewClicked(View), which branches on the clicked view's id. The
 * one-argument constructor takes the window's decor view as the search root, so the content view
 * must already be set. A missing id, or a view of the wrong class, throws during lookup. unbind
 * nulls every field, detaches both listeners and may run only once.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class ZuanJiPlanEditActivity_ViewBinding implements Unbinder {
  private ZuanJiPlanEditActivity target;

  /**
   * Back button, held so unbind can remove its listener.
   */
  private View view2131230894;

  /**
   * Commit button, held for the same reason.
   */
  private View view2131230805;

  public ZuanJiPlanEditActivity_ViewBinding(ZuanJiPlanEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuanJiPlanEditActivity_ViewBinding(final ZuanJiPlanEditActivity target, View source) {
    this.target = target;

    target.tvDateCreate = Utils.findRequiredViewAsType(source, R.id.tv_date_create, "field 'tvDateCreate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // tv_remark is bound as an EditText, so the layout must declare an EditText under that id; the
    // activity reads its text when submitting.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvAngle = Utils.findRequiredViewAsType(source, R.id.tv_angle, "field 'tvAngle'", TextView.class);
    target.tvDepth = Utils.findRequiredViewAsType(source, R.id.tv_depth, "field 'tvDepth'", TextView.class);
    view2131230894 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230894.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131230805 = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // The debouncing listener suppresses rapid repeat clicks, which lowers the chance of sending
    // the same commit twice.
    view2131230805.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZuanJiPlanEditActivity target = this.target;
    // Throws if unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateCreate = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvRemark = null;
    target.tvCarNum = null;
    target.tvDriver = null;
    target.tvAngle = null;
    target.tvDepth = null;

    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
