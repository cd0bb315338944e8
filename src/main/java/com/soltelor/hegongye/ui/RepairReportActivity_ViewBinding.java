/*
 * Connects the repair report screen's fields to the views under a given root view. Clicks on the
 * pickers, the submit button and the back icon go to the activity's onViewClicked. Every clickable
 * view is also kept in a field here, so that unbind, which may run only once after binding, can
 * detach the listeners and drop the references.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class RepairReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound, held until unbind; a null value marks the bindings as cleared.
   */
  private RepairReportActivity target;

  /**
   * Views are kept only so unbind can remove their click listeners; the count input has no such
   * field because it gets no listener.
   */
  private View view7f070156;

  private View view7f070202;

  private View view7f070212;

  private View view7f070163;

  private View view7f0701f5;

  private View view7f0701b8;

  private View view7f070049;

  private View view7f0700a5;

  /**
   * Binds against the activity window's decor view, so the activity's layout must already be set
   * when this runs.
   */
  public RepairReportActivity_ViewBinding(RepairReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails, naming the quoted field, if the view is missing or of the wrong
   * type, so a layout change shows up at bind time rather than as a null field later.
   */
  public RepairReportActivity_ViewBinding(final RepairReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f070156 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap does not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f070202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f070212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_no, "field 'tvDeviceNo' and method 'onViewClicked'");
    target.tvDeviceNo = Utils.castView(view, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    view7f070163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_nam, "field 'tvSystemNam' and method 'onViewClicked'");
    target.tvSystemNam = Utils.castView(view, R.id.tv_system_nam, "field 'tvSystemNam'", TextView.class);
    view7f0701f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part_info, "field 'tvPartInfo' and method 'onViewClicked'");
    target.tvPartInfo = Utils.castView(view, R.id.tv_part_info, "field 'tvPartInfo'", TextView.class);
    view7f0701b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count input is only looked up and cast, because it takes no click.
    target.tvReplaceNum = Utils.findRequiredViewAsType(source, R.id.tv_replace_num, "field 'tvReplaceNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f070049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field in the activity, so only its listener is set and stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0700a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairReportActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.tvDate = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvDeviceNo = null;
    target.tvSystemNam = null;
    target.tvPartInfo = null;
    target.tvReplaceNum = null;
    target.btnSubmit = null;

    // Listeners are removed because each one holds a reference to the target activity.
    view7f070156.setOnClickListener(null);
    view7f070156 = null;
    view7f070202.setOnClickListener(null);
    view7f070202 = null;
    view7f070212.setOnClickListener(null);
    view7f070212 = null;
    view7f070163.setOnClickListener(null);
    view7f070163 = null;
    view7f0701f5.setOnClickListener(null);
    view7f0701f5 = null;
    view7f0701b8.setOnClickListener(null);
    view7f0701b8 = null;
    view7f070049.setOnClickListener(null);
    view7f070049 = null;
    view7f0700a5.setOnClickListener(null);
    view7f0700a5 = null;
  }
}
