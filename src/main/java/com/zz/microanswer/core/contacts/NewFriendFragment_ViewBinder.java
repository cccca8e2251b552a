/*
 * Butter Knife's binding entry point for NewFriendFragment; it returns a
 * NewFriendFragment_ViewBinding for the given target, finder and source.
 */
package com.zz.microanswer.core.contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewFriendFragment_ViewBinder implements ViewBinder<NewFriendFragment> {
  @Override
  public Unbinder bind(final Finder finder, final NewFriendFragment target, Object source) {
    return new NewFriendFragment_ViewBinding<>(target, finder, source);
  }
}
