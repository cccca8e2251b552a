/*
 * Implements ButterKnife's ViewBinder for ApplyFriendHolder: bind passes the finder, holder and
 * source view to a new binding object, which does the view lookups and is returned as the
 * Unbinder.
 */
package com.zz.microanswer.core.contacts.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyFriendAdapter$ApplyFriendHolder_ViewBinder implements ViewBinder<ApplyFriendAdapter.ApplyFriendHolder> {
  @Override
  public Unbinder bind(Finder finder, ApplyFriendAdapter.ApplyFriendHolder target, Object source) {
    return new ApplyFriendAdapter$ApplyFriendHolder_ViewBinding<>(target, finder, source);
  }
}
