/*
 * Connects AddDownWorkPointActivity's annotated fields to views in its layout and routes clicks to
 * its onViewClicked. The constructor looks up each view by id, casts it to the field's type and
 * stores it in the activity. The five views whose clicks are handled also get a debouncing
 * listener and are kept in this object's own fields. unbind reverses that work and may run only
 * once, because it clears target and a second call then throws IllegalStateException.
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

public class AddDownWorkPointActivity_ViewBinding implements Unbinder {
  private AddDownWorkPointActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can detach its listener later.
   */
  private View view7f070176;

  private View view7f070212;

  private View view7f070189;

  private View view7f070044;

  private View view7f0700a5;

  public AddDownWorkPointActivity_ViewBinding(AddDownWorkPointActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddDownWorkPointActivity_ViewBinding(final AddDownWorkPointActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found, and the quoted description names the field
    // in that error.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f070176 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit icon is bound as a plain View and gets no listener.
    target.viewEditIcon = Utils.findRequiredView(source, R.id.view_edit_icon, "field 'viewEditIcon'");
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f070212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDownPosition = Utils.findRequiredViewAsType(source, R.id.tv_down_position, "field 'tvDownPosition'", EditText.class);
    target.tvDownType = Utils.findRequiredViewAsType(source, R.id.tv_down_type, "field 'tvDownType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_founder, "field 'tvFounder' and method 'onViewClicked'");
    target.tvFounder = Utils.castView(view, R.id.tv_founder, "field 'tvFounder'", TextView.class);
    view7f070189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_commit is stored in the field named btnCommit. The description string and this assignment
    // follow that name.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f070044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity; only its click is bound, and the view is kept
    // solely so that unbind can clear it.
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
    AddDownWorkPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.tvTitleBar = null;
    target.tvEdit = null;
    target.viewEditIcon = null;
    target.tvType = null;
    target.tvDownPosition = null;
    target.tvDownType = null;
    target.tvFounder = null;
    target.btnCommit = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // listener's captured target.
    view7f070176.setOnClickListener(null);
    view7f070176 = null;
    view7f070212.setOnClickListener(null);
    view7f070212 = null;
    view7f070189.setOnClickListener(null);
    view7f070189 = null;
    view7f070044.setOnClickListener(null);
    view7f070044 = null;
    view7f0700a5.setOnClickListener(null);
    view7f0700a5 = null;
  }
}
