/*
 * Binds the views of MineCartTaskDetailActivity and routes their clicks. The constructor looks up
 * each required view in source, stores it on the activity, and for the ten clickable views sets a
 * listener that forwards to target.onViewClicked(View). It also keeps each clickable view in a
 * field of its own. unbind later nulls the activity's sixteen view fields and removes those ten
 * listeners. BaseActivity.onCreate reaches this class through ButterKnife.bind(this), and its
 * onDestroy calls unbind.
 */
package com.soltelor.hegongye.driver.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

/**
 * Binds MineCartTaskDetailActivity's fields. The labels, icons and the waiting overlay take
 * clicks too; onViewClicked ignores them.
 */
public class MineCartTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it first, so a second unbind throws
   * instead of running twice.
   */
  private MineCartTaskDetailActivity target;

  /**
   * Each viewXxx field holds a clickable view only so unbind can remove its listener. Back, the
   * two labels and the two icons have no field on the activity, so this is the only reference to
   * them.
   */
  private View viewTvWorkArea;

  private View viewTvGoodsType;

  private View viewTvEmpty;

  private View viewViewEmpty;

  private View viewBtnConfirm;

  private View viewIvBack;

  private View viewTvGoodsTypeLabel;

  private View viewIvGoodsTypeIcon;

  private View viewTvWorkAreaLabel;

  private View viewIvWorkAreaIcon;

  /**
   * Uses the whole window as the search root, so a view anywhere in the activity's layout can be
   * found.
   */
  public MineCartTaskDetailActivity_ViewBinding(MineCartTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is absent or has the wrong type, so a
   * layout change fails here at bind time and not later at first use.
   */
  public MineCartTaskDetailActivity_ViewBinding(final MineCartTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The lookup and the cast are split because the same view is both stored on the activity and
    // given a listener. The description names both uses, so the error message says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.tv_work_area, "field 'tvWorkArea' and method 'onViewClicked'");
    target.tvWorkArea = Utils.castView(view, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    viewTvWorkArea = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread re-enables clicks, so a fast double tap reaches onViewClicked once. The listener
    // captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExcatorNo = Utils.findRequiredViewAsType(source, R.id.tv_excator_no, "field 'tvExcatorNo'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType' and method 'onViewClicked'");
    target.tvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    viewTvGoodsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three SeekBars are bound by type only and get no listener here.
    target.sbDown = Utils.findRequiredViewAsType(source, R.id.sb_down, "field 'sbDown'", SeekBar.class);
    target.sbStart = Utils.findRequiredViewAsType(source, R.id.sb_start, "field 'sbStart'", SeekBar.class);
    target.sbStop = Utils.findRequiredViewAsType(source, R.id.sb_stop, "field 'sbStop'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    viewTvEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewEmpty is stored without a cast because the activity's field is a plain View.
    view = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty' and method 'onViewClicked'");
    target.viewEmpty = view;
    viewViewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnConfirm is cast to TextView, so a Button in the layout also passes, since Button extends
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // statusIcon is a plain View with no type check and no click.
    target.statusIcon = Utils.findRequiredView(source, R.id.view_status_icon, "field 'statusIcon'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Back is looked up only for its click, so only viewIvBack refers to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_type_label, "method 'onViewClicked'");
    viewTvGoodsTypeLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_type_icon, "method 'onViewClicked'");
    viewIvGoodsTypeIcon = view;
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
  }

  @Override
  public void unbind() {
    MineCartTaskDetailActivity target = this.target;
    // Reading target into a local and then clearing the field makes the check and the clearing
    // happen once, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after its window is gone.
    target.tvDate = null;
    target.tvName = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvWorkArea = null;
    target.tvExcatorNo = null;
    target.tvDown = null;
    target.tvGoodsType = null;
    target.sbDown = null;
    target.sbStart = null;
    target.sbStop = null;
    target.tvEmpty = null;
    target.viewEmpty = null;
    target.btnConfirm = null;
    target.statusIcon = null;
    target.tvStatus = null;

    // Removing each listener breaks the view-to-activity link that the captured target creates.
    // Each field is then nulled so this binding holds no views either.
    viewTvWorkArea.setOnClickListener(null);
    viewTvWorkArea = null;
    viewTvGoodsType.setOnClickListener(null);
    viewTvGoodsType = null;
    viewTvEmpty.setOnClickListener(null);
    viewTvEmpty = null;
    viewViewEmpty.setOnClickListener(null);
    viewViewEmpty = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGoodsTypeLabel.setOnClickListener(null);
    viewTvGoodsTypeLabel = null;
    viewIvGoodsTypeIcon.setOnClickListener(null);
    viewIvGoodsTypeIcon = null;
    viewTvWorkAreaLabel.setOnClickListener(null);
    viewTvWorkAreaLabel = null;
    viewIvWorkAreaIcon.setOnClickListener(null);
    viewIvWorkAreaIcon = null;
  }
}
