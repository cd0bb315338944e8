/*
 * Binds the views of DianChanPerformTaskActivity to its fields and sends clicks on six views to
 * its single onViewClicked method. The constructor looks up each id under the source view and
 * stores the cast view in the activity's field. For clickable views it also keeps a reference here
 * and attaches a debouncing listener. unbind reverses both steps and may run only once per
 * binding.
 */
package com.soltelor.hegongye.driver.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

/**
 * 电铲执行任务
 */
public class DianChanPerformTaskActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  private DianChanPerformTaskActivity target;

  /**
   * Clickable views are kept here, not only in the activity, so unbind can detach their listeners;
   * back and arrow views have no activity field at all.
   */
  private View carNumView;
  private View uploadView;
  private View finishView;
  private View taskConfirmView;
  private View backView;
  private View arrowCarNumView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's layout can be found; the
   * content view must already be set.
   */
  public DianChanPerformTaskActivity_ViewBinding(DianChanPerformTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DianChanPerformTaskActivity_ViewBinding(final DianChanPerformTaskActivity target, View source) {
    this.target = target;

    target.tvDateCreate = Utils.findRequiredViewAsType(source, R.id.tv_date_create, "field 'tvDateCreate'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    // Reused for each clickable view: found once, cast for the field, stored for unbind, then
    // given a listener.
    View view;
    // The text names the field and method in the error raised when this id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum' and method 'onViewClicked'");
    target.tvCarNum = Utils.castView(view, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    carNumView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineTitle = Utils.findRequiredView(source, R.id.line_title, "field 'lineTitle'");
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_confirm, "field 'btnTaskConfirm' and method 'onViewClicked'");
    target.btnTaskConfirm = Utils.castView(view, R.id.btn_task_confirm, "field 'btnTaskConfirm'", Button.class);
    taskConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This view is only clickable and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_car_num, "method 'onViewClicked'");
    arrowCarNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DianChanPerformTaskActivity target = this.target;
    // A second unbind fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateCreate = null;
    target.tvWorkType = null;
    target.tvCarNum = null;
    target.lineTitle = null;
    target.btnUpload = null;
    target.btnFinish = null;
    target.btnTaskConfirm = null;
    target.recyclerView = null;

    // Listeners are removed so these views stop calling into the activity after unbind.
    carNumView.setOnClickListener(null);
    carNumView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    taskConfirmView.setOnClickListener(null);
    taskConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    arrowCarNumView.setOnClickListener(null);
    arrowCarNumView = null;
  }
}
