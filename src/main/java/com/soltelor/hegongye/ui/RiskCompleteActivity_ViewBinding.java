/*
 * Binds a RiskCompleteActivity's image lists and text fields to views in its layout and sends
 * back-button clicks to the activity's onViewClicked. The constructor looks up each view by
 * resource id with ButterKnife's Utils, which throws when a required view is missing or has the
 * wrong type. unbind nulls the activity's fields and detaches the back listener; it may run only
 * once.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class RiskCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private RiskCompleteActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener, because the activity has no
   * field for that view.
   */
  private View ivBackView;

  public RiskCompleteActivity_ViewBinding(RiskCompleteActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set for
    // these lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public RiskCompleteActivity_ViewBinding(final RiskCompleteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup also casts the view to the declared type, so a layout view of another class
    // fails here instead of later in the activity.
    target.rvInspectImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvInspectImages'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", TextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", TextView.class);
    target.etPart = Utils.findRequiredViewAsType(source, R.id.et_part, "field 'etPart'", TextView.class);
    target.etRequest = Utils.findRequiredViewAsType(source, R.id.et_request, "field 'etRequest'", TextView.class);
    target.etFinancialPenalty = Utils.findRequiredViewAsType(source, R.id.et_financial_penalty, "field 'etFinancialPenalty'", TextView.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'etPeople'", TextView.class);
    target.etInspectTime = Utils.findRequiredViewAsType(source, R.id.et_inspect_time, "field 'etInspectTime'", TextView.class);
    target.etStartPeople = Utils.findRequiredViewAsType(source, R.id.et_start_people, "field 'etStartPeople'", TextView.class);
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etStartTime'", TextView.class);
    target.etRectifyDesc = Utils.findRequiredViewAsType(source, R.id.et_rectify_desc, "field 'etRectifyDesc'", TextView.class);
    target.etRectifyFinishTime = Utils.findRequiredViewAsType(source, R.id.et_rectify_finish_time, "field 'etRectifyFinishTime'", TextView.class);
    target.rvRectifyImages = Utils.findRequiredViewAsType(source, R.id.rv_rectify_images, "field 'rvRectifyImages'", RecyclerView.class);
    target.etRecordPeople = Utils.findRequiredViewAsType(source, R.id.et_record_people, "field 'etRecordPeople'", TextView.class);
    target.etRecordTime = Utils.findRequiredViewAsType(source, R.id.et_record_time, "field 'etRecordTime'", TextView.class);
    target.etConfirmDesc = Utils.findRequiredViewAsType(source, R.id.et_confirm_desc, "field 'etConfirmDesc'", TextView.class);
    target.etConfirmPeople = Utils.findRequiredViewAsType(source, R.id.et_confirm_people, "field 'etConfirmPeople'", TextView.class);
    target.etConfirmTime = Utils.findRequiredViewAsType(source, R.id.et_confirm_time, "field 'etConfirmTime'", TextView.class);
    // The back view is bound only for its click handler; the description names the method that
    // required it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before it re-enables
    // on the next main-thread post, so a quick double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiskCompleteActivity target = this.target;
    // A second unbind throws IllegalStateException instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.rvInspectImages = null;
    target.etName = null;
    target.etType = null;
    target.etDesc = null;
    target.etLocation = null;
    target.etPart = null;
    target.etRequest = null;
    target.etFinancialPenalty = null;
    target.etPeople = null;
    target.etInspectTime = null;
    target.etStartPeople = null;
    target.etStartTime = null;
    target.etRectifyDesc = null;
    target.etRectifyFinishTime = null;
    target.rvRectifyImages = null;
    target.etRecordPeople = null;
    target.etRecordTime = null;
    target.etConfirmDesc = null;
    target.etConfirmPeople = null;
    target.etConfirmTime = null;

    // The listener is removed through the saved view so the view no longer references the cleared
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
