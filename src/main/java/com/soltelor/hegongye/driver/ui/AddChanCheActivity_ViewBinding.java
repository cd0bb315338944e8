/*
 * Binds the activity's views and click handlers by id. The constructor looks up each view under
 * the given root, assigns it to the matching field on the activity, and gives each of the nine
 * clickable ids a debouncing listener that forwards to onViewClicked. The clickable views are also
 * kept in this object's own fields so unbind can detach their listeners. unbind nulls its target
 * reference first, so a second call throws, and then clears every field it set on the activity.
 * The one-argument constructor searches the window's decor view, so it must run after the content
 * view is set.
 */
package com.soltelor.hegongye.driver.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class AddChanCheActivity_ViewBinding implements Unbinder {
  /**
   * target lets unbind detect a repeat call and reach the fields it must clear. It is null after
   * unbind.
   */
  private AddChanCheActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener. backView is the
   * only reference to iv_back, which has no field on the activity.
   */
  private View tvTimeView;
  private View carNumView;
  private View btnInfoView;
  private View upTimeView;
  private View goodsTypeView;
  private View carNoYView;
  private View carDriverYView;
  private View btnTaskConfirmView;
  private View backView;

  public AddChanCheActivity_ViewBinding(AddChanCheActivity target) {
    // The decor view is the window's root, so lookups search the whole inflated layout. Before
    // setContentView they would find nothing, and the required lookups would throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddChanCheActivity_ViewBinding(final AddChanCheActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // string names the field in that error.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvDateCreate = Utils.findRequiredViewAsType(source, R.id.tv_date_create, "field 'tvDateCreate'", TextView.class);
    View view;
    // For a view that is both a field and a click target, the view is found once, cast separately
    // for the field, and kept for unbind. The string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has finished its
    // main-thread pass, so a quick double tap on a picker or on confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click reaches the same method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum' and method 'onViewClicked'");
    target.tvCarNum = Utils.castView(view, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    carNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onViewClicked'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", Button.class);
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are plain Views, so no cast is needed.
    target.viewListBg = Utils.findRequiredView(source, R.id.view_list_bg, "field 'viewListBg'");
    target.viewPoint2 = Utils.findRequiredView(source, R.id.view_point2, "field 'viewPoint2'");
    target.tvPerformLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_perform_label2, "field 'tvPerformLabel2'", TextView.class);
    target.tvUpTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_up_time_label, "field 'tvUpTimeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up_time, "field 'tvUpTime' and method 'onViewClicked'");
    target.tvUpTime = Utils.castView(view, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    upTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUpTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_up_time_icon, "field 'ivUpTimeIcon'", ImageView.class);
    target.tvGoodsTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_label, "field 'tvGoodsTypeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType' and method 'onViewClicked'");
    target.tvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    goodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_type_icon, "field 'ivGoodsTypeIcon'", ImageView.class);
    target.tvCarNoYLabel = Utils.findRequiredViewAsType(source, R.id.tv_car_no_y_label, "field 'tvCarNoYLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_no_y, "field 'tvCarNoY' and method 'onViewClicked'");
    target.tvCarNoY = Utils.castView(view, R.id.tv_car_no_y, "field 'tvCarNoY'", TextView.class);
    carNoYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCarNoYIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_no_y_icon, "field 'ivCarNoYIcon'", ImageView.class);
    target.tvCarDriverYLabel = Utils.findRequiredViewAsType(source, R.id.tv_car_driver_y_label, "field 'tvCarDriverYLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_driver_y, "field 'tvCarDriverY' and method 'onViewClicked'");
    target.tvCarDriverY = Utils.castView(view, R.id.tv_car_driver_y, "field 'tvCarDriverY'", TextView.class);
    carDriverYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCarDriverYIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_driver_y_icon, "field 'ivCarDriverYIcon'", ImageView.class);
    target.tvCoastLabel = Utils.findRequiredViewAsType(source, R.id.tv_coast_label, "field 'tvCoastLabel'", TextView.class);
    target.tvCoastUnit = Utils.findRequiredViewAsType(source, R.id.tv_coast_unit, "field 'tvCoastUnit'", TextView.class);
    target.etCoast = Utils.findRequiredViewAsType(source, R.id.et_coast, "field 'etCoast'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_task_confirm, "field 'btnTaskConfirm' and method 'onViewClicked'");
    target.btnTaskConfirm = Utils.castView(view, R.id.btn_task_confirm, "field 'btnTaskConfirm'", Button.class);
    btnTaskConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is looked up only for its click and is assigned to no activity field.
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
    AddChanCheActivity target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its view tree after unbinding. Any
    // later read of them gets null.
    target.tvTitleBar = null;
    target.tvDateCreate = null;
    target.tvTime = null;
    target.tvCarNum = null;
    target.tvDriver = null;
    target.btnInfo = null;
    target.viewListBg = null;
    target.viewPoint2 = null;
    target.tvPerformLabel2 = null;
    target.tvUpTimeLabel = null;
    target.tvUpTime = null;
    target.ivUpTimeIcon = null;
    target.tvGoodsTypeLabel = null;
    target.tvGoodsType = null;
    target.ivGoodsTypeIcon = null;
    target.tvCarNoYLabel = null;
    target.tvCarNoY = null;
    target.ivCarNoYIcon = null;
    target.tvCarDriverYLabel = null;
    target.tvCarDriverY = null;
    target.ivCarDriverYIcon = null;
    target.tvCoastLabel = null;
    target.tvCoastUnit = null;
    target.etCoast = null;
    target.btnTaskConfirm = null;

    // Listeners are removed through the views kept above, which is why they were stored. The
    // activity's own fields could not reach iv_back.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    carNumView.setOnClickListener(null);
    carNumView = null;
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    upTimeView.setOnClickListener(null);
    upTimeView = null;
    goodsTypeView.setOnClickListener(null);
    goodsTypeView = null;
    carNoYView.setOnClickListener(null);
    carNoYView = null;
    carDriverYView.setOnClickListener(null);
    carDriverYView = null;
    btnTaskConfirmView.setOnClickListener(null);
    btnTaskConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
