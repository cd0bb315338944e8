/*
 * Connects AttendanceActivity's view fields to the views in its layout and routes clicks on the
 * label, the clock and the back button to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.soltelor.hegongye.driver.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  private View currentTimeLabelView;

  private View currentTimeView;

  private View backView;

  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has a different type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_current_time_label, "field 'tvCurrentTimeLabel' and method 'onViewClicked'");
    target.tvCurrentTimeLabel = Utils.castView(view, R.id.tv_current_time_label, "field 'tvCurrentTimeLabel'", TextView.class);
    currentTimeLabelView = view;
    // The debouncing listener ignores a click that comes right after another, which keeps a quick
    // double tap from sending two sign-in or sign-off requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime' and method 'onViewClicked'");
    target.tvCurrentTime = Utils.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    currentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity. Only its view is kept here, so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views. Code that touches them
    // afterwards, such as the clock's tick, sees null.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvType = null;
    target.tvCarNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCurrentTimeLabel = null;
    target.tvCurrentTime = null;

    currentTimeLabelView.setOnClickListener(null);
    currentTimeLabelView = null;
    currentTimeView.setOnClickListener(null);
    currentTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
