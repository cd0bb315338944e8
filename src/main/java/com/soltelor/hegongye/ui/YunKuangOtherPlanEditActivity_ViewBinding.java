/*
 * Links YunKuangOtherPlanEditActivity's annotated fields to views in its layout by id, and sends
 * clicks on the back and commit views to its onViewClicked through debouncing listeners. Each view
 * with an annotated field is looked up and cast in the constructor, and a missing id makes that
 * lookup throw. unbind nulls every bound field and removes both listeners, and it throws if it is
 * called again.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class YunKuangOtherPlanEditActivity_ViewBinding implements Unbinder {
  private YunKuangOtherPlanEditActivity target;

  private View ivBackView;

  private View btnCommitView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public YunKuangOtherPlanEditActivity_ViewBinding(YunKuangOtherPlanEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YunKuangOtherPlanEditActivity_ViewBinding(final YunKuangOtherPlanEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDateCreate = Utils.findRequiredViewAsType(source, R.id.tv_date_create, "field 'tvDateCreate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvUpLabel = Utils.findRequiredViewAsType(source, R.id.tv_up_label, "field 'tvUpLabel'", TextView.class);
    target.tvGoodsTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_label, "field 'tvGoodsTypeLabel'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    // view_point is bound as a plain View with no type check.
    target.viewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
    // The back and commit views have no activity field; they are kept only so unbind can clear
    // their listeners. onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    YunKuangOtherPlanEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvDateCreate = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvRemark = null;
    target.tvCarNum = null;
    target.tvDriver = null;
    target.tvUp = null;
    target.tvUpLabel = null;
    target.tvGoodsTypeLabel = null;
    target.tvGoodsType = null;
    target.tvDown = null;
    target.viewPoint = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
