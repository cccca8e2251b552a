/*
 * Binds the three password EditTexts of ChangePasswordActivity and wires the back and confirm
 * views to its single onClick, which tells them apart by the clicked view's id. unbind clears the
 * fields, detaches both listeners and drops the target.
 */
package com.zz.microanswer.core.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View ivBackClickView;
  private View tvChangePasswordSureClickView;

  public ChangePasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.oldPassword = finder.findRequiredViewAsType(source, R.id.et_old_password, "field 'oldPassword'", EditText.class);
    target.newPassword = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'newPassword'", EditText.class);
    target.newPasswordRe = finder.findRequiredViewAsType(source, R.id.et_new_password_re, "field 'newPasswordRe'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has re-enabled
    // it after the previous one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_password_sure, "method 'onClick'");
    tvChangePasswordSureClickView = view;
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
    // A repeated unbind throws here since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oldPassword = null;
    target.newPassword = null;
    target.newPasswordRe = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvChangePasswordSureClickView.setOnClickListener(null);
    tvChangePasswordSureClickView = null;

    this.target = null;
  }
}
