/*
 * Binds the feedback text and phone EditTexts of FeedbackActivity and sends the back and submit
 * clicks to its onClick with the clicked view. unbind reverses each step and can run only once.
 */
package com.zz.microanswer.core.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View ivBackClickView;
  private View tvApplyFriendSendClickView;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.feedback = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'feedback'", EditText.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.et_feedback_phone, "field 'phone'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button uses the tv_apply_friend_send id, so the feedback layout must contain a
    // view with that id or binding throws.
    view = finder.findRequiredView(source, R.id.tv_apply_friend_send, "method 'onClick'");
    tvApplyFriendSendClickView = view;
    // Each listener captures target, which is why the constructor parameter is declared final.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedback = null;
    target.phone = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvApplyFriendSendClickView.setOnClickListener(null);
    tvApplyFriendSendClickView = null;

    this.target = null;
  }
}
