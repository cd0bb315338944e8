/*
 * Links WorkPointListActivity's annotated fields to views in its layout by id and sends clicks on
 * five views to its single onViewClicked method through debouncing listeners. The constructor does
 * all binding at once. unbind clears the activity's fields and every listener, and it may be
 * called only once per binding.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.view.SmartRecyclerView;

public class WorkPointListActivity_ViewBinding implements Unbinder {
  private WorkPointListActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. This includes iv_back
   * and view_date_icon, which have no field in the activity.
   */
  private View tvDateView;

  private View tvSearchView;

  private View viewAddPlanView;

  private View ivBackView;

  private View viewDateIconView;

  /**
   * Uses the window's decor view as the root for finding views, so the content view must already
   * be set.
   */
  public WorkPointListActivity_ViewBinding(WorkPointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkPointListActivity_ViewBinding(final WorkPointListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRecyclerView and etNum are bound as fields only and get no click listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRecyclerView'", SmartRecyclerView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_add_plan, "field 'viewAddPlan' and method 'onViewClicked'");
    target.viewAddPlan = view;
    viewAddPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and view_date_icon are bound for clicks only, and onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_date_icon, "method 'onViewClicked'");
    viewDateIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkPointListActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.mRecyclerView = null;
    target.etNum = null;
    target.tvSearch = null;
    target.viewAddPlan = null;

    // Removing the listeners drops their references to the activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    viewAddPlanView.setOnClickListener(null);
    viewAddPlanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    viewDateIconView.setOnClickListener(null);
    viewDateIconView = null;
  }
}
