/*
 * Connects ExcavatorHomeFragment to its inflated layout through ButterKnife. The constructor looks
 * up each annotated view by id and assigns it to the fragment's fields. It then attaches debounced
 * click listeners on tv_start_work and tv_task_list, and both listeners call onViewClicked. unbind
 * reverses this by nulling the fragment's view fields and detaching the listeners.
 */
package com.soltelor.hegongye.driver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class ExcavatorHomeFragment_ViewBinding implements Unbinder {
  private ExcavatorHomeFragment target;

  /**
   * Kept so unbind can remove the tv_start_work listener; the next field does the same for
   * tv_task_list.
   */
  private View view7f0701ed;

  private View view7f0701f9;

  public ExcavatorHomeFragment_ViewBinding(final ExcavatorHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so the layout and these fields must stay in step.
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalNumLastDay = Utils.findRequiredViewAsType(source, R.id.tv_total_num_last_day, "field 'tvTotalNumLastDay'", TextView.class);
    target.tvTotalRate = Utils.findRequiredViewAsType(source, R.id.tv_total_rate, "field 'tvTotalRate'", TextView.class);
    target.tvTotalRatePlanLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_rate_label, "field 'tvTotalRatePlanLabel'", TextView.class);
    target.tvTotalRatePlan = Utils.findRequiredViewAsType(source, R.id.tv_total_rate_plan, "field 'tvTotalRatePlan'", TextView.class);
    // viewWarning only needs to be a View, so no type check is made; loadData posts its poll on
    // it.
    target.viewWarning = Utils.findRequiredView(source, R.id.view_warning, "field 'viewWarning'");
    view = Utils.findRequiredView(source, R.id.tv_start_work, "method 'onViewClicked'");
    view7f0701ed = view;
    // DebouncingOnClickListener drops a repeated click until the main thread re-enables it, which
    // keeps a double tap from opening an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_list, "method 'onViewClicked'");
    view7f0701f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExcavatorHomeFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalNum = null;
    target.tvTotalNumLastDay = null;
    target.tvTotalRate = null;
    target.tvTotalRatePlanLabel = null;
    target.tvTotalRatePlan = null;
    target.viewWarning = null;

    // Removing the listeners drops the views' references back to the fragment.
    view7f0701ed.setOnClickListener(null);
    view7f0701ed = null;
    view7f0701f9.setOnClickListener(null);
    view7f0701f9 = null;
  }
}
