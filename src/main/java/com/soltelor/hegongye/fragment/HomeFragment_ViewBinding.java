/*
 * Connects HomeFragment's two clickable views to its onViewClicked handler. The constructor looks
 * up each required view in the inflated layout and attaches a debouncing click listener that
 * forwards the click. unbind detaches those listeners and drops the view references.
 */
package com.soltelor.hegongye.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131165621;

  private View view2131165739;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description text
    // names the member that needed it.
    view = Utils.findRequiredView(source, R.id.tv_overhaul, "method 'onViewClicked'");
    view2131165621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "method 'onViewClicked'");
    view2131165739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here instead of touching view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131165621.setOnClickListener(null);
    view2131165621 = null;
    view2131165739.setOnClickListener(null);
    view2131165739 = null;
  }
}
