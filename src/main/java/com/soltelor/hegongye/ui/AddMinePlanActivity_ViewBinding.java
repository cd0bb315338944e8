/*
 * Connects an AddMinePlanActivity to its layout. The constructor finds nine TextViews, a
 * RecyclerView and the commit button by id and stores them in the activity's fields. It also
 * attaches debounced click listeners to the commit button and the back icon, and both pass the
 * clicked view to onViewClicked. unbind undoes this by nulling the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class AddMinePlanActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; the null left afterwards is what marks the binding as
   * cleared.
   */
  private AddMinePlanActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View btnCommitView;

  /**
   * The back icon has no field in the activity, so this is the only reference held to it.
   */
  private View ivBackView;

  public AddMinePlanActivity_ViewBinding(AddMinePlanActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddMinePlanActivity_ViewBinding(final AddMinePlanActivity target, View source) {
    this.target = target;

    View view;
    target.tvDateCreate = Utils.findRequiredViewAsType(source, R.id.tv_date_create, "field 'tvDateCreate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvWorkLevel = Utils.findRequiredViewAsType(source, R.id.tv_work_level, "field 'tvWorkLevel'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; if the id is missing, the
    // description text goes into the thrown exception's message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debounced, so a repeat tap that arrives before the previous click has been dispatched is
    // dropped and onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMinePlanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateCreate = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvCarNum = null;
    target.tvWorkLevel = null;
    target.tvDriver = null;
    target.tvGoodsType = null;
    target.tvDown = null;
    target.recyclerView = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
