/*
 * Binds RegisterDriverActivity's fields and click handler to its layout and releases them in
 * unbind. Four edit texts and the checkbox are only looked up; the two type labels are both fields
 * and click targets; btn_commit and the two agreement links have no field and are kept only in
 * view fields so their listeners can be cleared. All five clickable views forward to the single
 * onViewClicked(View), which tells them apart by id.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class RegisterDriverActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone.
   */
  private RegisterDriverActivity target;

  private View view2131165748;

  private View view2131165509;

  private View view2131165510;

  private View view2131165734;

  private View view2131165252;

  public RegisterDriverActivity_ViewBinding(RegisterDriverActivity target) {
    // Uses the window's decor view, so the layout has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterDriverActivity_ViewBinding(final RegisterDriverActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yunkuang, "field 'tvYunkuang' and method 'onViewClicked'");
    target.tvYunkuang = Utils.castView(view, R.id.tv_yunkuang, "field 'tvYunkuang'", TextView.class);
    view2131165748 = view;
    // The debouncing listener passes the clicked view on, so the activity's switch sees which
    // label was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waji, "field 'tvWaji' and method 'onViewClicked'");
    target.tvWaji = Utils.castView(view, R.id.tv_waji, "field 'tvWaji'", TextView.class);
    view2131165734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox is only read at submit time, so it needs no listener.
    target.checkboxStatus = Utils.findRequiredViewAsType(source, R.id.checkbox_status, "field 'checkboxStatus'", CheckBox.class);
    // The method-only description is what a missing-view error would name, since no field is
    // bound.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131165252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkbox_go, "method 'onViewClicked'");
    view2131165510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkbox_user, "method 'onViewClicked'");
    view2131165509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterDriverActivity target = this.target;
    // Calling unbind twice throws rather than failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etName = null;
    target.etPwd = null;
    target.etConfirmPwd = null;
    target.tvYunkuang = null;
    target.tvWaji = null;
    target.checkboxStatus = null;

    // Removing the listeners drops their hold on the activity captured as target.
    view2131165748.setOnClickListener(null);
    view2131165748 = null;
    view2131165734.setOnClickListener(null);
    view2131165734 = null;
    view2131165252.setOnClickListener(null);
    view2131165252 = null;
    view2131165510.setOnClickListener(null);
    view2131165510 = null;
    view2131165509.setOnClickListener(null);
    view2131165509 = null;
  }
}
