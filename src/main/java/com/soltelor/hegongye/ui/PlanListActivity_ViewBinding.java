/*
 * Connects PlanListActivity's annotated fields and click handlers to the views of its layout, then
 * undoes it. The constructor looks up each view under source, assigns it to the matching field
 * and, for clickable ones, sets a listener that forwards to onViewClicked; unbind clears the
 * fields and listeners in turn. iv_back goes to the no-argument onViewClicked, and the four other
 * clickable views go to onViewClicked(View), which switches on the view id. Clickable views are
 * also kept in the view fields so unbind can reach them.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class PlanListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PlanListActivity target;

  private View view2131165667;

  private View view2131165763;

  private View view2131165526;

  private View view2131165756;

  private View view2131165349;

  public PlanListActivity_ViewBinding(PlanListActivity target) {
    // Searches the window's decor view, so the content view must be set before binding through
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public PlanListActivity_ViewBinding(final PlanListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // findRequiredView throws when the layout lacks the id; the string is used in that error's
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131165349 = view;
    // The listener captures target, so the view keeps a path to the activity until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131165763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_date_icon, "field 'viewDateIcon' and method 'onViewClicked'");
    target.viewDateIcon = view;
    view2131165756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131165667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_add_plan, "field 'viewAddPlan' and method 'onViewClicked'");
    target.viewAddPlan = view;
    view2131165526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanListActivity target = this.target;
    // A second unbind throws instead of working on fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivBack = null;
    target.mRecyclerView = null;
    target.tvDate = null;
    target.viewDateIcon = null;
    target.etNum = null;
    target.tvSearch = null;
    target.viewAddPlan = null;

    view2131165349.setOnClickListener(null);
    view2131165349 = null;
    view2131165763.setOnClickListener(null);
    view2131165763 = null;
    view2131165756.setOnClickListener(null);
    view2131165756 = null;
    view2131165667.setOnClickListener(null);
    view2131165667 = null;
    view2131165526.setOnClickListener(null);
    view2131165526 = null;
  }
}
