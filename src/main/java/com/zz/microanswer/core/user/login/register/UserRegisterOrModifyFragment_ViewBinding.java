/*
 * Wires the register or modify fragment's layout. The constructor fills twelve view fields on the
 * target and attaches listeners to eight clickable views. Four of those views (back and the three
 * social-login buttons) get a listener but no field. Every listener calls the same target.onClick
 * with the clicked view, so that method must branch on view id. unbind nulls the twelve fields,
 * detaches the eight listeners and clears target, after which a repeated unbind throws.
 */
package com.zz.microanswer.core.user.login.register;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

/**
 * T is bound to UserRegisterOrModifyFragment, so the fields and onClick set here must exist on
 * that class.
 */
public class UserRegisterOrModifyFragment_ViewBinding<T extends UserRegisterOrModifyFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View backRegisterOrModifyClickView;
  private View registerSendVerificationClickView;
  private View registerConfirmClickView;
  private View registerForgetPasswordClickView;
  private View registerLoginByVerificationClickView;
  private View registerLoginWxButClickView;
  private View registerLoginQqButClickView;
  private View registerLoginWeiboButClickView;

  /**
   * Each findRequired lookup fails with its description string if the id is missing from the
   * layout. A failure partway leaves the fields already assigned in place.
   */
  public UserRegisterOrModifyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.registerTitle = finder.findRequiredViewAsType(source, R.id.register_title, "field 'registerTitle'", TextView.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", TextInputEditText.class);
    target.registerPhoneInputLayout = finder.findRequiredViewAsType(source, R.id.register_phone_input_layout, "field 'registerPhoneInputLayout'", TextInputLayout.class);
    // Views that are both a field and a click source are found once and then cast. The field and
    // the kept click reference therefore point to the same View.
    view = finder.findRequiredView(source, R.id.register_send_verification, "field 'registerSendVerification' and method 'onClick'");
    target.registerSendVerification = finder.castView(view, R.id.register_send_verification, "field 'registerSendVerification'", TextView.class);
    registerSendVerificationClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick. This keeps a
    // double tap from sending the verification request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edVerification = finder.findRequiredViewAsType(source, R.id.ed_verification, "field 'edVerification'", TextInputEditText.class);
    target.registerVerificationInputLayout = finder.findRequiredViewAsType(source, R.id.register_verification_input_layout, "field 'registerVerificationInputLayout'", TextInputLayout.class);
    target.registerPassword = finder.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", TextView.class);
    target.edPassword = finder.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", TextInputEditText.class);
    view = finder.findRequiredView(source, R.id.register_confirm, "field 'registerConfirm' and method 'onClick'");
    target.registerConfirm = finder.castView(view, R.id.register_confirm, "field 'registerConfirm'", TextView.class);
    registerConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerPasswordInputLayout = finder.findRequiredViewAsType(source, R.id.register_password_input_layout, "field 'registerPasswordInputLayout'", TextInputLayout.class);
    view = finder.findRequiredView(source, R.id.register_forget_password, "field 'registerForgetPassword' and method 'onClick'");
    target.registerForgetPassword = finder.castView(view, R.id.register_forget_password, "field 'registerForgetPassword'", TextView.class);
    registerForgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_login_by_verification, "field 'registerLoginByVerification' and method 'onClick'");
    target.registerLoginByVerification = finder.castView(view, R.id.register_login_by_verification, "field 'registerLoginByVerification'", TextView.class);
    registerLoginByVerificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control is needed only for its click, so no field is assigned.
    view = finder.findRequiredView(source, R.id.back_register_or_modify, "method 'onClick'");
    backRegisterOrModifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three social-login buttons (WeChat, QQ, Weibo) follow the back pattern: a listener and a
    // kept reference, but no field.
    view = finder.findRequiredView(source, R.id.register_login_wx_but, "method 'onClick'");
    registerLoginWxButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_login_qq_but, "method 'onClick'");
    registerLoginQqButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_login_weibo_but, "method 'onClick'");
    registerLoginWeiboButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. It must run at most once per binding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    // Later code that uses these fields must first check the view exists.
    target.registerTitle = null;
    target.edPhone = null;
    target.registerPhoneInputLayout = null;
    target.registerSendVerification = null;
    target.edVerification = null;
    target.registerVerificationInputLayout = null;
    target.registerPassword = null;
    target.edPassword = null;
    target.registerConfirm = null;
    target.registerPasswordInputLayout = null;
    target.registerForgetPassword = null;
    target.registerLoginByVerification = null;

    // The anonymous listeners capture target. Detaching them breaks the view-to-fragment reference
    // before the click references themselves are dropped.
    backRegisterOrModifyClickView.setOnClickListener(null);
    backRegisterOrModifyClickView = null;
    registerSendVerificationClickView.setOnClickListener(null);
    registerSendVerificationClickView = null;
    registerConfirmClickView.setOnClickListener(null);
    registerConfirmClickView = null;
    registerForgetPasswordClickView.setOnClickListener(null);
    registerForgetPasswordClickView = null;
    registerLoginByVerificationClickView.setOnClickListener(null);
    registerLoginByVerificationClickView = null;
    registerLoginWxButClickView.setOnClickListener(null);
    registerLoginWxButClickView = null;
    registerLoginQqButClickView.setOnClickListener(null);
    registerLoginQqButClickView = null;
    registerLoginWeiboButClickView.setOnClickListener(null);
    registerLoginWeiboButClickView = null;

    // Clearing target last makes the guard at the top of unbind reject a second call.
    this.target = null;
  }
}
