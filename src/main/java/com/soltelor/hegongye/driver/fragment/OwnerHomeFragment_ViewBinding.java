/*
 * Connects OwnerHomeFragment's four TextView fields to its layout by id through ButterKnife. It
 * hooks tv_work, tv_zuoyedian and tv_linshidiaodu to onViewClicked with debounced listeners.
 * unbind clears those fields and listeners in one pass.
 */
package com.soltelor.hegongye.driver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class OwnerHomeFragment_ViewBinding implements Unbinder {
  private OwnerHomeFragment target;

  /**
   * Held only so unbind can remove the tv_work listener; the other two fields do the same for
   * tv_zuoyedian and tv_linshidiaodu.
   */
  private View view7f07022b;

  private View view7f070236;

  private View view7f0701a2;

  public OwnerHomeFragment_ViewBinding(final OwnerHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or is not a TextView, so a layout change that drops
    // one fails at bind time, not later.
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalNumLastDay = Utils.findRequiredViewAsType(source, R.id.tv_total_num_last_day, "field 'tvTotalNumLastDay'", TextView.class);
    target.tvTotalRate = Utils.findRequiredViewAsType(source, R.id.tv_total_rate, "field 'tvTotalRate'", TextView.class);
    target.tvTotalRatePlan = Utils.findRequiredViewAsType(source, R.id.tv_total_rate_plan, "field 'tvTotalRatePlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work, "method 'onViewClicked'");
    view7f07022b = view;
    // All three listeners route to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuoyedian, "method 'onViewClicked'");
    view7f070236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_linshidiaodu, "method 'onViewClicked'");
    view7f0701a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OwnerHomeFragment target = this.target;
    // Clearing target first makes a second call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalNum = null;
    target.tvTotalNumLastDay = null;
    target.tvTotalRate = null;
    target.tvTotalRatePlan = null;

    // Detaching the listeners drops the views' references back to the fragment.
    view7f07022b.setOnClickListener(null);
    view7f07022b = null;
    view7f070236.setOnClickListener(null);
    view7f070236 = null;
    view7f0701a2.setOnClickListener(null);
    view7f0701a2 = null;
  }
}
