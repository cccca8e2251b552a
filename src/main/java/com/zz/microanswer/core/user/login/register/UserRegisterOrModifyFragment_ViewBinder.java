/*
 * Used by ButterKnife to bind the fragment. bind returns the Unbinder that later releases the
 * fragment's views.
 */
package com.zz.microanswer.core.user.login.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the UserRegisterOrModifyFragment_ViewBinding for this fragment and its view source.
 */
public final class UserRegisterOrModifyFragment_ViewBinder implements ViewBinder<UserRegisterOrModifyFragment> {
  @Override
  public Unbinder bind(Finder finder, UserRegisterOrModifyFragment target, Object source) {
    // Each call builds a new binding. The caller must keep the returned Unbinder and call unbind
    // once.
    return new UserRegisterOrModifyFragment_ViewBinding<>(target, finder, source);
  }
}
