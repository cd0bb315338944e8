/*
 * Connects AddNewTaskActivity to its layout. The constructor finds seven TextViews by id and
 * assigns them to the activity's fields. It gives twenty views debounced click listeners that all
 * call the activity's single onViewClicked, which branches on the view id. Six of the clickable
 * views are also fields, while the back icon, the labels, the icons and the commit button are held
 * only here. unbind nulls the fields, detaches every listener and drops the references, and it
 * throws if called a second time.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class AddNewTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; nulling it is what makes a second unbind throw.
   */
  private AddNewTaskActivity target;

  /**
   * Each view reference below exists so unbind can remove the listener set on that view. For the
   * back, label, icon and commit views it is the only reference kept.
   */
  private View tvUpPositionView;

  private View tvFleetView;

  private View tvDriverView;

  private View tvGoodsTypeView;

  private View tvDownPositionView;

  private View tvCarNumView;

  private View ivBackView;

  private View tvUpPositionLabelView;

  private View viewUpPositionIconView;

  private View tvGoodsTypeLabelView;

  private View viewGoodsTypeIconView;

  private View tvDownPositionLabelView;

  private View viewDownPositionIconView;

  private View tvFleetLabelView;

  private View viewFleetIconView;

  private View tvDriverLabelView;

  private View viewDriverIconView;

  private View tvCarNumLabelView;

  private View viewCarNumIconView;

  private View btnCommitView;

  public AddNewTaskActivity_ViewBinding(AddNewTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewTaskActivity_ViewBinding(final AddNewTaskActivity target, View source) {
    this.target = target;

    View view;
    // tvDate has no click handler, so it is only found and cast; a missing id or a wrong type
    // throws with the field named in the message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // For a view that is both a field and a click target, one lookup is cast into the field, kept
    // for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_up_position, "field 'tvUpPosition' and method 'onViewClicked'");
    target.tvUpPosition = Utils.castView(view, R.id.tv_up_position, "field 'tvUpPosition'", TextView.class);
    tvUpPositionView = view;
    // Every listener passes along the view that was clicked, so onViewClicked can tell rows apart
    // with getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fleet, "field 'tvFleet' and method 'onViewClicked'");
    target.tvFleet = Utils.castView(view, R.id.tv_fleet, "field 'tvFleet'", TextView.class);
    tvFleetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onViewClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    tvDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType' and method 'onViewClicked'");
    target.tvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    tvGoodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_position, "field 'tvDownPosition' and method 'onViewClicked'");
    target.tvDownPosition = Utils.castView(view, R.id.tv_down_position, "field 'tvDownPosition'", TextView.class);
    tvDownPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum' and method 'onViewClicked'");
    target.tvCarNum = Utils.castView(view, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    tvCarNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only: each is found, kept for unbind and given a
    // listener, and none is assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label and icon of a row get the same forwarding listener as its value view, so a tap
    // anywhere on the row reaches the same case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_up_position_label, "method 'onViewClicked'");
    tvUpPositionLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_up_position_icon, "method 'onViewClicked'");
    viewUpPositionIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_type_label, "method 'onViewClicked'");
    tvGoodsTypeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_goods_type_icon, "method 'onViewClicked'");
    viewGoodsTypeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_position_label, "method 'onViewClicked'");
    tvDownPositionLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_down_position_icon, "method 'onViewClicked'");
    viewDownPositionIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fleet_label, "method 'onViewClicked'");
    tvFleetLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fleet_icon, "method 'onViewClicked'");
    viewFleetIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_label, "method 'onViewClicked'");
    tvDriverLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_driver_icon, "method 'onViewClicked'");
    viewDriverIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_num_label, "method 'onViewClicked'");
    tvCarNumLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_car_num_icon, "method 'onViewClicked'");
    viewCarNumIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is bound like the labels; the activity keeps no field for it and tells it
    // apart only by id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewTaskActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbinding
    // must not use them.
    target.tvDate = null;
    target.tvUpPosition = null;
    target.tvFleet = null;
    target.tvDriver = null;
    target.tvGoodsType = null;
    target.tvDownPosition = null;
    target.tvCarNum = null;

    // Each listener is detached before its reference is dropped, so these views stop holding
    // listeners that refer back to the activity.
    tvUpPositionView.setOnClickListener(null);
    tvUpPositionView = null;
    tvFleetView.setOnClickListener(null);
    tvFleetView = null;
    tvDriverView.setOnClickListener(null);
    tvDriverView = null;
    tvGoodsTypeView.setOnClickListener(null);
    tvGoodsTypeView = null;
    tvDownPositionView.setOnClickListener(null);
    tvDownPositionView = null;
    tvCarNumView.setOnClickListener(null);
    tvCarNumView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUpPositionLabelView.setOnClickListener(null);
    tvUpPositionLabelView = null;
    viewUpPositionIconView.setOnClickListener(null);
    viewUpPositionIconView = null;
    tvGoodsTypeLabelView.setOnClickListener(null);
    tvGoodsTypeLabelView = null;
    viewGoodsTypeIconView.setOnClickListener(null);
    viewGoodsTypeIconView = null;
    tvDownPositionLabelView.setOnClickListener(null);
    tvDownPositionLabelView = null;
    viewDownPositionIconView.setOnClickListener(null);
    viewDownPositionIconView = null;
    tvFleetLabelView.setOnClickListener(null);
    tvFleetLabelView = null;
    viewFleetIconView.setOnClickListener(null);
    viewFleetIconView = null;
    tvDriverLabelView.setOnClickListener(null);
    tvDriverLabelView = null;
    viewDriverIconView.setOnClickListener(null);
    viewDriverIconView = null;
    tvCarNumLabelView.setOnClickListener(null);
    tvCarNumLabelView = null;
    viewCarNumIconView.setOnClickListener(null);
    viewCarNumIconView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
