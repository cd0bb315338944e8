/*
 * Binds ReportChartFragment's view fields and its click handler to a view tree, and releases them
 * again. The constructor looks up each required view under source, casts it to the field's type
 * and stores it in target. Each of the nine views in the fragment's @OnClick list also gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and the view is kept in a
 * private field. unbind may run once after the constructor: it nulls the fifteen target fields and
 * detaches and forgets the nine listeners, and a second call throws.
 */
package com.soltelor.hegongye.driver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.view.FlowLayout;
import com.soltelor.hegongye.view.HistogramChat;
import com.soltelor.hegongye.view.HistogramMoreChat;
import com.soltelor.hegongye.view.TextViewChat;

public class ReportChartFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it becomes null after unbind, which marks the
   * bindings as released.
   */
  private ReportChartFragment target;

  /**
   * These fields hold only the clickable views, so unbind can remove their listeners. The date
   * icons and the search button are held only here, because the fragment has no field for them.
   */
  private View view7f07015b;

  private View view7f070158;

  private View view7f070133;

  private View view7f070187;

  private View view7f070134;

  private View view7f0700a2;

  private View view7f070243;

  private View view7f070244;

  private View view7f0701e3;

  public ReportChartFragment_ViewBinding(final ReportChartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description naming the
    // field and method goes into the error message.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onViewClicked'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    view7f07015b = view;
    // The debouncing listener drops a click that comes right after an accepted one, so a fast
    // double tap does not open two dialogs or start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onViewClicked'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    view7f070158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalNumLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_num_label, "field 'tvTotalNumLabel'", TextView.class);
    target.tvCountLabel = Utils.findRequiredViewAsType(source, R.id.tv_count_label, "field 'tvCountLabel'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", HistogramChat.class);
    target.textViewChat = Utils.findRequiredViewAsType(source, R.id.tvc_total, "field 'textViewChat'", TextViewChat.class);
    target.lineChartOwner = Utils.findRequiredViewAsType(source, R.id.line_chart_owner, "field 'lineChartOwner'", HistogramMoreChat.class);
    target.flPoint = Utils.findRequiredViewAsType(source, R.id.fl_point, "field 'flPoint'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view7f070133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fleet, "field 'tvFleet' and method 'onViewClicked'");
    target.tvFleet = Utils.castView(view, R.id.tv_fleet, "field 'tvFleet'", TextView.class);
    view7f070187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_select, "field 'tvAreaSelect' and method 'onViewClicked'");
    target.tvAreaSelect = Utils.castView(view, R.id.tv_area_select, "field 'tvAreaSelect'", TextView.class);
    view7f070134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_area_select, "field 'ivAreaSelect' and method 'onViewClicked'");
    // The fragment declares ivAreaSelect as a plain View, so no cast is needed.
    target.ivAreaSelect = view;
    view7f0700a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChartLabel = Utils.findRequiredViewAsType(source, R.id.tv_chart_label, "field 'tvChartLabel'", TextView.class);
    // This is a method-only binding: the view gets the listener but is never stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.view_date_icon, "method 'onViewClicked'");
    view7f070243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_date_icon_end, "method 'onViewClicked'");
    view7f070244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0701e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportChartFragment target = this.target;
    // Because the first call nulls target, any second call fails here and not later with a null
    // pointer.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment keeps no references to the old view tree.
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvTotalNum = null;
    target.tvTotalNumLabel = null;
    target.tvCountLabel = null;
    target.tvCount = null;
    target.lineChart = null;
    target.textViewChat = null;
    target.lineChartOwner = null;
    target.flPoint = null;
    target.tvArea = null;
    target.tvFleet = null;
    target.tvAreaSelect = null;
    target.ivAreaSelect = null;
    target.tvChartLabel = null;

    // Each listener is removed before its view reference is dropped; otherwise the old views would
    // keep calling onViewClicked on the fragment.
    view7f07015b.setOnClickListener(null);
    view7f07015b = null;
    view7f070158.setOnClickListener(null);
    view7f070158 = null;
    view7f070133.setOnClickListener(null);
    view7f070133 = null;
    view7f070187.setOnClickListener(null);
    view7f070187 = null;
    view7f070134.setOnClickListener(null);
    view7f070134 = null;
    view7f0700a2.setOnClickListener(null);
    view7f0700a2 = null;
    view7f070243.setOnClickListener(null);
    view7f070243 = null;
    view7f070244.setOnClickListener(null);
    view7f070244 = null;
    view7f0701e3.setOnClickListener(null);
    view7f0701e3 = null;
  }
}
