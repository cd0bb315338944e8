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
 * Binds ExcavatorTaskDetailActivity's fields. The labels and icons beside the stone and
 * loading-point pickers take clicks too; onViewClicked ignores them.
 */
public class ExcavatorTaskDetailActivity_ViewBinding implements Unbinder {
  private ExcavatorTaskDetailActivity target;

  private View viewTvMineralVolume;

  private View viewTvWorkArea;

  private View viewBtnConfirm;

  private View viewBtnFinish;

  private View viewIvBack;

  private View viewTvWorkAreaLabel;

  private View viewIvWorkAreaIcon;

  private View viewTvMineralVolumeLabel;

  private View viewIvMineralVolumeIcon;

  public ExcavatorTaskDetailActivity_ViewBinding(ExcavatorTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExcavatorTaskDetailActivity_ViewBinding(final ExcavatorTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mineral_volume, "field 'tvMineralVolume' and method 'onViewClicked'");
    target.tvMineralVolume = Utils.castView(view, R.id.tv_mineral_volume, "field 'tvMineralVolume'", TextView.class);
    viewTvMineralVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_area, "field 'tvWorkArea' and method 'onViewClicked'");
    target.tvWorkArea = Utils.castView(view, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    viewTvWorkArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_area_label, "method 'onViewClicked'");
    viewTvWorkAreaLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_work_area_icon, "method 'onViewClicked'");
    viewIvWorkAreaIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mineral_volume_label, "method 'onViewClicked'");
    viewTvMineralVolumeLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mineral_volume_icon, "method 'onViewClicked'");
    viewIvMineralVolumeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExcavatorTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNum = null;
    target.tvMineralVolume = null;
    target.tvWorkArea = null;
    target.tvName = null;
    target.tvDate = null;
    target.btnConfirm = null;
    target.mRecyclerView = null;
    target.btnFinish = null;
    target.tvNum = null;
    target.tvType = null;

    viewTvMineralVolume.setOnClickListener(null);
    viewTvMineralVolume = null;
    viewTvWorkArea.setOnClickListener(null);
    viewTvWorkArea = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvWorkAreaLabel.setOnClickListener(null);
    viewTvWorkAreaLabel = null;
    viewIvWorkAreaIcon.setOnClickListener(null);
    viewIvWorkAreaIcon = null;
    viewTvMineralVolumeLabel.setOnClickListener(null);
    viewTvMineralVolumeLabel = null;
    viewIvMineralVolumeIcon.setOnClickListener(null);
    viewIvMineralVolumeIcon = null;
  }
}
