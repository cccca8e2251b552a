/*
 * Implements ButterKnife's ViewBinder for InviteFriendViewHolder: bind creates the binding object
 * that looks up the row's views and returns it as the Unbinder that later clears them.
 */
package com.zz.microanswer.core.contacts.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriendAdapter$InviteFriendViewHolder_ViewBinder implements ViewBinder<InviteFriendAdapter.InviteFriendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InviteFriendAdapter.InviteFriendViewHolder target,
      Object source) {
    return new InviteFriendAdapter$InviteFriendViewHolder_ViewBinding<>(target, finder, source);
  }
}
