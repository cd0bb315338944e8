/*
 * Connects AddTransportPlanActivity to its layout. The constructor looks up each view by id in the
 * source view, stores the ones the activity declares as fields, and gives every clickable view a
 * listener that forwards to onViewClicked. Each clickable view is also kept in a private field, so
 * unbind can later detach its listener and drop the references. Binding must happen before the
 * activity uses its view fields, and unbind may run only once; a second call throws.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class AddTransportPlanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and that is how a repeated unbind is
   * detected.
   */
  private AddTransportPlanActivity target;

  /**
   * Every view given a click listener, kept only so unbind can remove it. The back, commit, label
   * and icon views of the shift, vehicle, driver and unloading rows have no activity field and are
   * reachable only from here.
   */
  private View viewTime;
  private View viewCarNum;
  private View viewDriver;
  private View viewUp;
  private View viewUpLabel;
  private View viewUpIcon;
  private View viewGoodsTypeLabel;
  private View viewGoodsType;
  private View viewGoodsTypeIcon;
  private View viewDown;
  private View viewBack;
  private View viewTimeLabel;
  private View viewTimeIcon;
  private View viewCarNumLabel;
  private View viewCarNumIcon;
  private View viewDriverLabel;
  private View viewDriverIcon;
  private View viewDownLabel;
  private View viewDownIcon;
  private View viewCommit;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * can be found.
   */
  public AddTransportPlanActivity_ViewBinding(AddTransportPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTransportPlanActivity_ViewBinding(final AddTransportPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or is not a TextView.
    // A layout mismatch therefore shows up at bind time rather than later as a null field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The description names both the field and the method, and it is used in the error message if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTime = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not open two dialogs or start a second submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum' and method 'onViewClicked'");
    target.tvCarNum = Utils.castView(view, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    viewCarNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onViewClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    viewDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading point row views are bound and clickable even when initView hides them. Views
    // that are GONE receive no taps, so these listeners only fire for type "2".
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    viewUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_label, "field 'tvUpLabel' and method 'onViewClicked'");
    target.tvUpLabel = Utils.castView(view, R.id.tv_up_label, "field 'tvUpLabel'", TextView.class);
    viewUpLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon is bound as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_up_icon, "field 'tvUpIcon' and method 'onViewClicked'");
    target.tvUpIcon = view;
    viewUpIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_type_label, "field 'tvGoodsTypeLabel' and method 'onViewClicked'");
    target.tvGoodsTypeLabel = Utils.castView(view, R.id.tv_goods_type_label, "field 'tvGoodsTypeLabel'", TextView.class);
    viewGoodsTypeLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType' and method 'onViewClicked'");
    target.tvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    viewGoodsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_goods_type_icon, "field 'vGoodsTypeIcon' and method 'onViewClicked'");
    target.vGoodsTypeIcon = view;
    viewGoodsTypeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_down is visible for every work type; onViewClicked decides which unloading-point dialog
    // it opens.
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views only carry clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_label, "method 'onViewClicked'");
    viewTimeLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_time_icon, "method 'onViewClicked'");
    viewTimeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_num_label, "method 'onViewClicked'");
    viewCarNumLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_car_num_icon, "method 'onViewClicked'");
    viewCarNumIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_label, "method 'onViewClicked'");
    viewDriverLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_driver_icon, "method 'onViewClicked'");
    viewDriverIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_label, "method 'onViewClicked'");
    viewDownLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_down_icon, "method 'onViewClicked'");
    viewDownIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on btn_commit reach submitData through onViewClicked, so validation always runs
    // before anything is sent.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second call finds null and throws instead of clearing
    // the bindings twice.
    AddTransportPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields; any code that uses them after unbind will see null.
    target.tvDate = null;
    target.tvTime = null;
    target.tvCarNum = null;
    target.tvDriver = null;
    target.tvUp = null;
    target.tvUpLabel = null;
    target.tvUpIcon = null;
    target.tvGoodsTypeLabel = null;
    target.tvGoodsType = null;
    target.vGoodsTypeIcon = null;
    target.tvDown = null;

    // Removes each listener before dropping the reference, so the views no longer hold the
    // anonymous listeners, which reach the activity through target.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewCarNum.setOnClickListener(null);
    viewCarNum = null;
    viewDriver.setOnClickListener(null);
    viewDriver = null;
    viewUp.setOnClickListener(null);
    viewUp = null;
    viewUpLabel.setOnClickListener(null);
    viewUpLabel = null;
    viewUpIcon.setOnClickListener(null);
    viewUpIcon = null;
    viewGoodsTypeLabel.setOnClickListener(null);
    viewGoodsTypeLabel = null;
    viewGoodsType.setOnClickListener(null);
    viewGoodsType = null;
    viewGoodsTypeIcon.setOnClickListener(null);
    viewGoodsTypeIcon = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTimeLabel.setOnClickListener(null);
    viewTimeLabel = null;
    viewTimeIcon.setOnClickListener(null);
    viewTimeIcon = null;
    viewCarNumLabel.setOnClickListener(null);
    viewCarNumLabel = null;
    viewCarNumIcon.setOnClickListener(null);
    viewCarNumIcon = null;
    viewDriverLabel.setOnClickListener(null);
    viewDriverLabel = null;
    viewDriverIcon.setOnClickListener(null);
    viewDriverIcon = null;
    viewDownLabel.setOnClickListener(null);
    viewDownLabel = null;
    viewDownIcon.setOnClickListener(null);
    viewDownIcon = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
