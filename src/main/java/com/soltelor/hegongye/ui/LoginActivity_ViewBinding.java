/*
 * Wires a LoginActivity to its layout. It looks up nine views into the activity's fields and
 * attaches debounced click listeners to eight views, each of which forwards to onViewClicked. The
 * click views are also kept in this object's own fields so unbind can detach their listeners. The
 * one-argument constructor searches the activity's whole window, while the two-argument form
 * accepts any root view. unbind clears both the fields and the listeners, and it may run only
 * once.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove each listener; three of these views have no matching field on
   * the activity.
   */
  private View btnCommitClickView;
  private View tvOwnerClickView;
  private View lineOwnerClickView;
  private View tvDriverClickView;
  private View lineDriverClickView;
  private View tvCheckboxGoClickView;
  private View tvCheckboxUserClickView;
  private View tvRegisterDriverClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing or has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The same view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // settled, so a quick double tap on submit sends a single login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner, "field 'tvOwner' and method 'onViewClicked'");
    target.tvOwner = Utils.castView(view, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    tvOwnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_owner, "field 'lineOwner' and method 'onViewClicked'");
    // The activity types this field as a plain View, so no cast is needed.
    target.lineOwner = view;
    lineOwnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onViewClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    tvDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_driver, "field 'lineDriver' and method 'onViewClicked'");
    target.lineDriver = view;
    lineDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The consent checkbox gets no listener; onViewClicked only reads whether it is checked.
    target.checkboxStatus = Utils.findRequiredViewAsType(source, R.id.checkbox_status, "field 'checkboxStatus'", CheckBox.class);
    // This view and the next two trigger onViewClicked but have no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_checkbox_go, "method 'onViewClicked'");
    tvCheckboxGoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkbox_user, "method 'onViewClicked'");
    tvCheckboxUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_driver, "method 'onViewClicked'");
    tvRegisterDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the click views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvPhone = null;
    target.etPwd = null;
    target.btnCommit = null;
    target.tvOwner = null;
    target.lineOwner = null;
    target.tvDriver = null;
    target.lineDriver = null;
    target.checkboxStatus = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    tvOwnerClickView.setOnClickListener(null);
    tvOwnerClickView = null;
    lineOwnerClickView.setOnClickListener(null);
    lineOwnerClickView = null;
    tvDriverClickView.setOnClickListener(null);
    tvDriverClickView = null;
    lineDriverClickView.setOnClickListener(null);
    lineDriverClickView = null;
    tvCheckboxGoClickView.setOnClickListener(null);
    tvCheckboxGoClickView = null;
    tvCheckboxUserClickView.setOnClickListener(null);
    tvCheckboxUserClickView = null;
    tvRegisterDriverClickView.setOnClickListener(null);
    tvRegisterDriverClickView = null;
  }
}
