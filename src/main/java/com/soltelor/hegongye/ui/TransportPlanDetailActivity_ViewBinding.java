/*
 * Binds TransportPlanDetailActivity's eight views and its back click. The constructor writes each
 * required view into the activity's field and sets a listener on iv_back that calls
 * target.onViewClicked(). unbind nulls those fields and removes that listener.
 * BaseActivity.onCreate reaches this class through ButterKnife.bind(this), and onDestroy calls
 * unbind.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

/**
 * Binds the plan's text views and the transport-only rows, and sends iv_back clicks to
 * onViewClicked.
 */
public class TransportPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second call throws IllegalStateException.
   */
  private TransportPlanDetailActivity target;

  /**
   * Back has no activity field; this reference lets unbind remove its listener.
   */
  private View viewIvBack;

  public TransportPlanDetailActivity_ViewBinding(TransportPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing or of the
   * wrong type, so a broken layout fails at bind time.
   */
  public TransportPlanDetailActivity_ViewBinding(final TransportPlanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    // llTransport is taken as a plain View without a cast, since only its visibility is used.
    target.llTransport = Utils.findRequiredView(source, R.id.ll_transport, "field 'llTransport'");
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is dropped because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransportPlanDetailActivity target = this.target;
    // Reading target into a local before clearing it makes the double-unbind check and the cleanup
    // use one snapshot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.tvCarNum = null;
    target.tvDriver = null;
    target.llTransport = null;
    target.tvUp = null;
    target.tvGoodsType = null;
    target.tvDown = null;

    // The listener captured target, so detaching it keeps the back view from holding the destroyed
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
