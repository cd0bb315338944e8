/*
 * Connects the activity's annotated fields and click handler to the views of its layout, the same
 * work the annotations in the activity ask for. The constructor looks up each view by id and
 * assigns it to the matching activity field. It gives the four clickable views a listener that
 * calls onViewClicked, and keeps each of those views so unbind can remove its listener. unbind
 * then nulls every field, and it may run only once per binding.
 */
package com.soltelor.hegongye.driver.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class ZuanjiPerformTaskActivity_ViewBinding implements Unbinder {
  private ZuanjiPerformTaskActivity target;

  private View viewBtnUpload;

  private View viewBtnFinish;

  private View viewBtnTaskConfirm;

  private View viewIvBack;

  /**
   * Binds against the activity's decor view, so ids are found anywhere in its window.
   */
  public ZuanjiPerformTaskActivity_ViewBinding(ZuanjiPerformTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuanjiPerformTaskActivity_ViewBinding(final ZuanjiPerformTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming the field if the id is absent or of
    // another type, rather than leaving the field null.
    target.tvDateCreate = Utils.findRequiredViewAsType(source, R.id.tv_date_create, "field 'tvDateCreate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvAngle = Utils.findRequiredViewAsType(source, R.id.tv_angle, "field 'tvAngle'", TextView.class);
    target.tvDepth = Utils.findRequiredViewAsType(source, R.id.tv_depth, "field 'tvDepth'", TextView.class);
    target.etHoleNum = Utils.findRequiredViewAsType(source, R.id.et_hole_num, "field 'etHoleNum'", EditText.class);
    target.etHoleSuccess = Utils.findRequiredViewAsType(source, R.id.et_hole_success, "field 'etHoleSuccess'", EditText.class);
    target.etHoleFail = Utils.findRequiredViewAsType(source, R.id.et_hole_fail, "field 'etHoleFail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    viewBtnUpload = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap on
    // upload does not send two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_confirm, "field 'btnTaskConfirm' and method 'onViewClicked'");
    target.btnTaskConfirm = Utils.castView(view, R.id.btn_task_confirm, "field 'btnTaskConfirm'", Button.class);
    viewBtnTaskConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a click handler; the activity has no field for it, so nothing is
    // cast or assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call finds it null and throws, which is why unbind must
   * be called exactly once.
   */
  @Override
  public void unbind() {
    ZuanjiPerformTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateCreate = null;
    target.tvTime = null;
    target.tvCarNum = null;
    target.tvDriver = null;
    target.tvAngle = null;
    target.tvDepth = null;
    target.etHoleNum = null;
    target.etHoleSuccess = null;
    target.etHoleFail = null;
    target.btnUpload = null;
    target.btnFinish = null;
    target.btnTaskConfirm = null;

    // Listeners are removed from the stored views because they hold a reference to the activity
    // through the target.
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewBtnTaskConfirm.setOnClickListener(null);
    viewBtnTaskConfirm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
