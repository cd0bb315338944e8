/*
 * Connects the refresh_layout view of an InspectListActivity to its mRecyclerView field and clears
 * that field again on unbind. The one-argument constructor searches the activity's whole window.
 */
package com.soltelor.hegongye.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.view.SmartRecyclerView;

public class InspectListActivity_ViewBinding implements Unbinder {
  private InspectListActivity target;

  @UiThread
  public InspectListActivity_ViewBinding(InspectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectListActivity_ViewBinding(InspectListActivity target, View source) {
    this.target = target;

    // Binding fails at once if the id is missing or is not a SmartRecyclerView, instead of leaving
    // the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRecyclerView'", SmartRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectListActivity target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
