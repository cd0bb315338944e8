/*
 * Binds MyFragment's annotated view fields and click handler to the inflated layout. The
 * constructor assigns each field with findRequiredViewAsType, which checks the view's class as
 * well as its presence. It also attaches debouncing listeners to the privacy label and the commit
 * button, both routed to onViewClicked. unbind nulls every bound field on the fragment and removes
 * both listeners, so no field keeps a view alive afterwards.
 */
package com.soltelor.hegongye.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view2131165646;

  private View view2131165252;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoleLabel = Utils.findRequiredViewAsType(source, R.id.tv_role_label, "field 'tvRoleLabel'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_private_label is both a field and a click target. The view is therefore fetched once
    // without a type for the listener and then cast into the field with its own error text.
    view = Utils.findRequiredView(source, R.id.tv_private_label, "field 'tvPrivateLabel' and method 'onViewClicked'");
    target.tvPrivateLabel = Utils.castView(view, R.id.tv_private_label, "field 'tvPrivateLabel'", TextView.class);
    view2131165646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131165252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target is nulled, and the
    // null check rejects a second unbind.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvRoleLabel = null;
    target.tvRole = null;
    target.tvCardId = null;
    target.tvPhone = null;
    target.tvPrivateLabel = null;

    view2131165646.setOnClickListener(null);
    view2131165646 = null;
    view2131165252.setOnClickListener(null);
    view2131165252 = null;
  }
}
