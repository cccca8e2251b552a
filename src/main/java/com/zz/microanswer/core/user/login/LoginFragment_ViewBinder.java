package com.zz.microanswer.core.user.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the LoginFragment_ViewBinding for this fragment and its view source.
 */
public final class LoginFragment_ViewBinder implements ViewBinder<LoginFragment> {
  @Override
  public Unbinder bind(Finder finder, LoginFragment target, Object source) {
    return new LoginFragment_ViewBinding<>(target, finder, source);
  }
}
