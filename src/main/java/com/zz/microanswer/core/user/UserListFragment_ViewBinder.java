/*
 * Lets ButterKnife bind a UserListFragment by creating a UserListFragment_ViewBinding for the
 * given target, finder and source; the returned Unbinder releases those bindings.
 */
package com.zz.microanswer.core.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserListFragment_ViewBinder
    implements ViewBinder<com.zz.microanswer.core.user.UserListFragment> {
  @Override
  public Unbinder bind(Finder finder,
      com.zz.microanswer.core.user.UserListFragment target, Object source) {
    return new com.zz.microanswer.core.user.UserListFragment_ViewBinding<>(target, finder, source);
  }
}
