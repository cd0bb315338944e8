/*
 * Connects InspectDetailActivity's name, time, list and submit views to its fields by finding them
 * under a root view. Taps on the submit button and the back icon go to onViewClicked through
 * debouncing listeners. The submit button is both a field and a click target, so it is found once
 * and then cast to Button. unbind nulls the four fields and removes both listeners, and a second
 * call throws because target is already cleared.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.view.SmartRecyclerView;

public class InspectDetailActivity_ViewBinding implements Unbinder {
  private InspectDetailActivity target;

  private View viewBtnSubmit;

  private View viewIvBack;

  public InspectDetailActivity_ViewBinding(InspectDetailActivity target) {
    // Searches from the activity window's decor view, so any view in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public InspectDetailActivity_ViewBinding(final InspectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRecyclerView.class);
    // One lookup serves both the btnSubmit field and its click listener, and the quoted text names
    // both for error reports.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener drops a rapid second tap, so a double tap starts only one
    // confirmation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The back icon is looked up only for its listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectDetailActivity target = this.target;
    // Throws on a repeated call because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.refreshLayout = null;
    target.btnSubmit = null;
    target.tvTime = null;

    // Removing the listeners releases the references to the activity they captured through target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
