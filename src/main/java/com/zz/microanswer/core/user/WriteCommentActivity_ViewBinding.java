/*
 * Generated binding for WriteCommentActivity. It stores the answer EditText in addAnswer and sends
 * clicks on the cancel and send views to the activity's onClick(View), debounced. unbind()
 * reverses both steps and throws if it is called again.
 */
package com.zz.microanswer.core.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class WriteCommentActivity_ViewBinding<T extends WriteCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View tvCancelClickView;
  private View tvSendClickView;

  public WriteCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if et_add_answer is missing or is not an EditText.
    target.addAnswer = finder.findRequiredViewAsType(source, R.id.et_add_answer, "field 'addAnswer'", EditText.class);
    // Cancel and send share one handler, so onClick has to branch on the view id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addAnswer = null;

    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;

    this.target = null;
  }
}
