/*
 * Connects EnvActivity's five view fields to views found under a root view. Clicks on the back
 * icon and the description text go to onViewClicked through debouncing listeners. Views that serve
 * as both a field and a click target are found once with findRequiredView and then cast to the
 * field type. Views used only as fields are found and typed in one step. unbind nulls every field
 * and detaches both listeners, and it throws if called a second time.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class EnvActivity_ViewBinding implements Unbinder {
  private EnvActivity target;

  private View viewIvBack;

  private View viewTvDesc;

  public EnvActivity_ViewBinding(EnvActivity target) {
    // Uses the activity window's decor view so lookups cover the entire layout.
    this(target, target.getWindow().getDecorView());
  }

  public EnvActivity_ViewBinding(final EnvActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView reports the quoted field description if the view found is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    viewTvDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager, dot container and location text get no click handling, so they are found and
    // typed in a single call.
    target.vpInfo = Utils.findRequiredViewAsType(source, R.id.vp_info, "field 'vpInfo'", ViewPager.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    EnvActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDesc = null;
    target.vpInfo = null;
    target.llContainer = null;
    target.tvLocation = null;

    // Detaching the listeners releases their captured references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDesc.setOnClickListener(null);
    viewTvDesc = null;
  }
}
