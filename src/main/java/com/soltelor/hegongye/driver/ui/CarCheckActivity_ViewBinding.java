/*
 * Connects CarCheckActivity's name, list and submit views to their fields and routes clicks on
 * submit and back to onViewClicked. unbind clears the fields and listeners, and it may run only
 * once.
 */
package com.soltelor.hegongye.driver.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.view.SmartRecyclerView;

public class CarCheckActivity_ViewBinding implements Unbinder {
  private CarCheckActivity target;

  private View btnSubmitView;

  private View backView;

  public CarCheckActivity_ViewBinding(CarCheckActivity target) {
    // Views are looked up under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CarCheckActivity_ViewBinding(final CarCheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRecyclerView.class);
    // Submit is both a field and a click target, so its view is kept here to detach the listener
    // later. Back is only a click target.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    CarCheckActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.refreshLayout = null;
    target.btnSubmit = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the target through their click handlers.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
