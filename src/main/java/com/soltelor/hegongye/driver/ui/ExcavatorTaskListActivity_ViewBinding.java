package com.soltelor.hegongye.driver.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.view.SmartRecyclerView;

/**
 * Binds the title and the list, and sends iv_back clicks to onViewClicked.
 */
public class ExcavatorTaskListActivity_ViewBinding implements Unbinder {
  private ExcavatorTaskListActivity target;

  private View viewIvBack;

  public ExcavatorTaskListActivity_ViewBinding(ExcavatorTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExcavatorTaskListActivity_ViewBinding(final ExcavatorTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRecyclerView'", SmartRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExcavatorTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.mRecyclerView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
