/*
 * Binds a ReportActivity's view fields to views in its layout and sends clicks on the day, month,
 * year and back views to the activity's onViewClicked. The constructor finds each view by resource
 * id through ButterKnife's Utils, which throws if a required view is missing or has the wrong
 * type. It also keeps the clickable views so their listeners can be removed later. unbind nulls
 * the activity's fields, detaches those listeners and may run only once.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.view.HistogramChat;
import com.soltelor.hegongye.view.SmartRecyclerView;
import com.soltelor.hegongye.view.TextViewChat;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private ReportActivity target;

  /**
   * This and the next three View fields are kept only so unbind can detach their click listeners.
   */
  private View tvDayView;

  private View tvMonthView;

  private View tvYearView;

  private View ivBackView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the view is absent, naming
    // both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before it re-enables
    // itself on the next main-thread post, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This background view is bound as a plain View, so no type cast is checked.
    target.viewLineBg = Utils.findRequiredView(source, R.id.line_chart_bg, "field 'viewLineBg'");
    target.tvLineUnit = Utils.findRequiredViewAsType(source, R.id.tv_line_unit, "field 'tvLineUnit'", TextView.class);
    target.tvLineCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_line_count_unit, "field 'tvLineCountUnit'", TextView.class);
    // The chart and text-chart fields are custom view classes, and the cast checks that the layout
    // really declares those types.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", HistogramChat.class);
    target.textViewChat = Utils.findRequiredViewAsType(source, R.id.tvc_total, "field 'textViewChat'", TextViewChat.class);
    target.tvcCount = Utils.findRequiredViewAsType(source, R.id.tvc_count, "field 'tvcCount'", TextViewChat.class);
    target.tvTotalNumLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_num_label, "field 'tvTotalNumLabel'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_num_unit, "field 'tvTotalNumUnit'", TextView.class);
    target.tvCountLabel = Utils.findRequiredViewAsType(source, R.id.tv_count_label, "field 'tvCountLabel'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tvCountUnit'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRecyclerView.class);
    // The back view is bound only for its click; the activity has no field for it, which is why
    // only the listener is saved.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second call throws IllegalStateException rather than touching already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the check above.
    this.target = null;

    target.tvDay = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.viewLineBg = null;
    target.tvLineUnit = null;
    target.tvLineCountUnit = null;
    target.lineChart = null;
    target.textViewChat = null;
    target.tvcCount = null;
    target.tvTotalNumLabel = null;
    target.tvTotalNum = null;
    target.tvTotalNumUnit = null;
    target.tvCountLabel = null;
    target.tvCount = null;
    target.tvCountUnit = null;
    target.refreshLayout = null;

    // Listeners are removed through the saved views rather than through target fields, because the
    // back view has no target field.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
