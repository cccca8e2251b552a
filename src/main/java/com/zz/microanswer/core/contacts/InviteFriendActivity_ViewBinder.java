/*
 * Butter Knife's binding entry point for InviteFriendActivity; it returns an
 * InviteFriendActivity_ViewBinding built from the target, finder and source.
 */
package com.zz.microanswer.core.contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriendActivity_ViewBinder implements ViewBinder<InviteFriendActivity> {
  @Override
  public Unbinder bind(final Finder finder, final InviteFriendActivity target, Object source) {
    return new InviteFriendActivity_ViewBinding<>(target, finder, source);
  }
}
