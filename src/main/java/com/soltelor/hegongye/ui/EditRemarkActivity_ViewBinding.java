/*
 * Connects EditRemarkActivity to its layout by finding the remark EditText and the back and commit
 * views under a root view. It sends clicks on both views to the activity's single onViewClicked
 * method through debouncing listeners. unbind undoes this by clearing the field and both
 * listeners, and it can run only once, because a second call finds target already null and throws.
 */
package com.soltelor.hegongye.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltelor.hegongye.R;

public class EditRemarkActivity_ViewBinding implements Unbinder {
  private EditRemarkActivity target;

  private View viewIvBack;

  private View viewBtnCommit;

  /**
   * Searches the whole activity window by using its decor view as the root.
   */
  public EditRemarkActivity_ViewBinding(EditRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditRemarkActivity_ViewBinding(final EditRemarkActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is the description ButterKnife reports when the id is absent or the view has
    // the wrong type.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on commit sets the result and finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditRemarkActivity target = this.target;
    // Nulling target after this check makes a repeated unbind fail loudly rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
