/*
 * Generated binding for LoginFragment. The constructor looks up the login layout's required views,
 * stores eleven of them in the fragment's fields, and gives ten views a debounced click listener
 * that calls the fragment's one onClick(View). Some views get both a field and a listener, some
 * get only a field (three layouts and three EditTexts), and some get only a listener, so onClick
 * must branch on the view id. unbind() undoes everything once: fields first, then listeners, then
 * the target.
 */
package com.zz.microanswer.core.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View loginWxButClickView;
  private View loginWxClickView;
  private View loginPhoneButClickView;
  private View loginForgetPasswordClickView;
  private View loginCodeClickView;
  private View loginButClickView;
  private View loginPhoneRegisterClickView;
  private View loginByVerificationClickView;
  private View loginQqButClickView;
  private View loginWeiboButClickView;

  /**
   * Lookups run in the order below; findRequiredView throws on the first id missing from source,
   * leaving the earlier fields and listeners in place.
   */
  public LoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // login_wx and login_wx_but both reach onClick, so a tap on either runs the same method with a
    // different view.
    view = finder.findRequiredView(source, R.id.login_wx, "field 'loginWx' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the layout uses another type.
    target.loginWx = finder.castView(view, R.id.login_wx, "field 'loginWx'", ImageView.class);
    loginWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_wx_but, "field 'loginWxBut' and method 'onClick'");
    target.loginWxBut = finder.castView(view, R.id.login_wx_but, "field 'loginWxBut'", TextView.class);
    loginWxButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two RelativeLayouts are bound without listeners, so taps on them reach no handler from
    // this class.
    target.loginPhoneLoginLayout = finder.findRequiredViewAsType(source, R.id.login_phone_login_layout, "field 'loginPhoneLoginLayout'", RelativeLayout.class);
    target.loginSelectLayout = finder.findRequiredViewAsType(source, R.id.login_select_layout, "field 'loginSelectLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.login_phone_but, "field 'loginPhoneBut' and method 'onClick'");
    target.loginPhoneBut = finder.castView(view, R.id.login_phone_but, "field 'loginPhoneBut'", TextView.class);
    loginPhoneButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three EditTexts are bound as fields only, with no listener from this binding.
    target.edLoginPhone = finder.findRequiredViewAsType(source, R.id.ed_login_phone, "field 'edLoginPhone'", EditText.class);
    target.edLoginPhonePassword = finder.findRequiredViewAsType(source, R.id.ed_login_phone_password, "field 'edLoginPhonePassword'", EditText.class);
    target.edLoginVerification = finder.findRequiredViewAsType(source, R.id.ed_login_verification, "field 'edLoginVerification'", EditText.class);
    // loginCode is both a field and a click target.
    view = finder.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onClick'");
    target.loginCode = finder.castView(view, R.id.login_code, "field 'loginCode'", ImageView.class);
    loginCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginInputLayout = finder.findRequiredViewAsType(source, R.id.login_input_layout, "field 'loginInputLayout'", LinearLayout.class);
    // The field for login_qq_but is named qqButton rather than after its id; the description
    // string passed here is what a missing-view error names.
    view = finder.findRequiredView(source, R.id.login_qq_but, "field 'qqButton' and method 'onClick'");
    target.qqButton = finder.castView(view, R.id.login_qq_but, "field 'qqButton'", ImageView.class);
    loginQqButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have no field, so the kept ...ClickView reference is the only one
    // unbind() can use to detach the listener.
    view = finder.findRequiredView(source, R.id.login_forget_password, "method 'onClick'");
    loginForgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_but, "method 'onClick'");
    loginButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_phone_register, "method 'onClick'");
    loginPhoneRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_verification, "method 'onClick'");
    loginByVerificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_weibo_but, "method 'onClick'");
    loginWeiboButClickView = view;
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
    // A second unbind() throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before listeners, so after unbind() the fragment holds no views from this
    // layout.
    target.loginWx = null;
    target.loginWxBut = null;
    target.loginPhoneLoginLayout = null;
    target.loginSelectLayout = null;
    target.loginPhoneBut = null;
    target.edLoginPhone = null;
    target.edLoginPhonePassword = null;
    target.edLoginVerification = null;
    target.loginCode = null;
    target.loginInputLayout = null;
    target.qqButton = null;

    // Each view kept for a listener is detached and then dropped; all ten are non-null whenever
    // the constructor completed.
    loginWxButClickView.setOnClickListener(null);
    loginWxButClickView = null;
    loginWxClickView.setOnClickListener(null);
    loginWxClickView = null;
    loginPhoneButClickView.setOnClickListener(null);
    loginPhoneButClickView = null;
    loginForgetPasswordClickView.setOnClickListener(null);
    loginForgetPasswordClickView = null;
    loginCodeClickView.setOnClickListener(null);
    loginCodeClickView = null;
    loginButClickView.setOnClickListener(null);
    loginButClickView = null;
    loginPhoneRegisterClickView.setOnClickListener(null);
    loginPhoneRegisterClickView = null;
    loginByVerificationClickView.setOnClickListener(null);
    loginByVerificationClickView = null;
    loginQqButClickView.setOnClickListener(null);
    loginQqButClickView = null;
    loginWeiboButClickView.setOnClickListener(null);
    loginWeiboButClickView = null;

    // Clearing target last is what makes a repeat call fail the check above.
    this.target = null;
  }
}
