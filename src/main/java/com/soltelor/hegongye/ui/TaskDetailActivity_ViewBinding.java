/*
 * Binds TaskDetailActivity's views and routes four clicks. The constructor finds each required
 * view under source and writes it into the activity's field. For the large pound picture, the two
 * pound thumbnails and back, it sets a listener that forwards to target.onViewClicked(View) and
 * keeps the view for later. unbind reverses both steps: it nulls the twenty-one activity fields
 * and then detaches and drops the four listeners. BaseActivity.onCreate reaches this class through
 * ButterKnife.bind(this), and onDestroy calls unbind.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

/**
 * Binds TaskDetailActivity's fields. Back, the large picture and both thumbnails go to
 * onViewClicked.
 */
public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws instead of repeating the work.
   */
  private TaskDetailActivity target;

  /**
   * The three picture views are also activity fields. They are kept here as well so unbind can
   * remove their listeners after it has nulled the activity's copies.
   */
  private View viewIvPoundPic;

  private View viewTvUpPoundPic;

  private View viewTvDownPoundPic;

  /**
   * Back is bound only for its click, so this field is its only reference.
   */
  private View viewIvBack;

  /**
   * Searches the whole window, so any view in the activity's layout can be found.
   */
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing or of another
   * type. A layout change therefore fails at bind time, not on first use.
   */
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, so the same ImageView serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_pound_pic, "field 'ivPoundPic' and method 'onViewClicked'");
    target.ivPoundPic = Utils.castView(view, R.id.iv_pound_pic, "field 'ivPoundPic'", ImageView.class);
    viewIvPoundPic = view;
    // The listener captures target and forwards the tapped view, so onViewClicked can tell the
    // pictures apart by id. A tap that follows another debounced click before the main thread
    // re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date, position, truck, excavator, weight and time rows are plain TextViews with no
    // listener.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvUpPosition = Utils.findRequiredViewAsType(source, R.id.tv_up_position, "field 'tvUpPosition'", TextView.class);
    target.tvTruckNum = Utils.findRequiredViewAsType(source, R.id.tv_truck_num, "field 'tvTruckNum'", TextView.class);
    target.tvTruckDriver = Utils.findRequiredViewAsType(source, R.id.tv_truck_driver, "field 'tvTruckDriver'", TextView.class);
    target.tvExcavatorNum = Utils.findRequiredViewAsType(source, R.id.tv_excavator_num, "field 'tvExcavatorNum'", TextView.class);
    target.tvExcavatorDriver = Utils.findRequiredViewAsType(source, R.id.tv_excavator_driver, "field 'tvExcavatorDriver'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    target.tvPoundRoom = Utils.findRequiredViewAsType(source, R.id.tv_pound_room, "field 'tvPoundRoom'", TextView.class);
    target.tvPoundTime = Utils.findRequiredViewAsType(source, R.id.tv_pound_time, "field 'tvPoundTime'", TextView.class);
    target.tvNetWeight = Utils.findRequiredViewAsType(source, R.id.tv_net_weight, "field 'tvNetWeight'", TextView.class);
    target.tvTareWeight = Utils.findRequiredViewAsType(source, R.id.tv_tare_weight, "field 'tvTareWeight'", TextView.class);
    target.tvGrossWeight = Utils.findRequiredViewAsType(source, R.id.tv_gross_weight, "field 'tvGrossWeight'", TextView.class);
    target.tvDownPosition = Utils.findRequiredViewAsType(source, R.id.tv_down_position, "field 'tvDownPosition'", TextView.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // statusIcon is a plain View with no type check.
    target.statusIcon = Utils.findRequiredView(source, R.id.view_status_icon, "field 'statusIcon'");
    // Cast with ImageView.class, so the layout must hold an ImageView at tv_up_pound_pic despite
    // the tv prefix. The same holds for tv_down_pound_pic.
    view = Utils.findRequiredView(source, R.id.tv_up_pound_pic, "field 'tvUpPoundPic' and method 'onViewClicked'");
    target.tvUpPoundPic = Utils.castView(view, R.id.tv_up_pound_pic, "field 'tvUpPoundPic'", ImageView.class);
    viewTvUpPoundPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_pound_pic, "field 'tvDownPoundPic' and method 'onViewClicked'");
    target.tvDownPoundPic = Utils.castView(view, R.id.tv_down_pound_pic, "field 'tvDownPoundPic'", ImageView.class);
    viewTvDownPoundPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no activity field and is kept only in viewIvBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // Copying target into a local and clearing the field makes this check reject any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after destruction.
    target.ivPoundPic = null;
    target.tvDate = null;
    target.tvTaskType = null;
    target.tvUpPosition = null;
    target.tvTruckNum = null;
    target.tvTruckDriver = null;
    target.tvExcavatorNum = null;
    target.tvExcavatorDriver = null;
    target.tvGoodsType = null;
    target.tvUpTime = null;
    target.tvPoundRoom = null;
    target.tvPoundTime = null;
    target.tvNetWeight = null;
    target.tvTareWeight = null;
    target.tvGrossWeight = null;
    target.tvDownPosition = null;
    target.tvDownTime = null;
    target.tvStatus = null;
    target.statusIcon = null;
    target.tvUpPoundPic = null;
    target.tvDownPoundPic = null;

    // Each listener captured target, so it is removed before the view reference is dropped. This
    // breaks the view-to-activity link.
    viewIvPoundPic.setOnClickListener(null);
    viewIvPoundPic = null;
    viewTvUpPoundPic.setOnClickListener(null);
    viewTvUpPoundPic = null;
    viewTvDownPoundPic.setOnClickListener(null);
    viewTvDownPoundPic = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
