/*
 * Binds a UserFragment's views by passing target, finder and source to UserFragment_ViewBinding,
 * whose returned Unbinder releases the bindings.
 */
package com.zz.microanswer.core.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserFragment_ViewBinder implements ViewBinder<com.zz.microanswer.core.user.UserFragment> {
  @Override
  public Unbinder bind(Finder finder, com.zz.microanswer.core.user.UserFragment target,
      Object source) {
    return new com.zz.microanswer.core.user.UserFragment_ViewBinding<>(target, finder, source);
  }
}
