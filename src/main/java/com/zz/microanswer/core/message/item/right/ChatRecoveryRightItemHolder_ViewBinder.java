/*
 * Gives ButterKnife a factory that wraps a ChatRecoveryRightItemHolder and its source in a new
 * ChatRecoveryRightItemHolder_ViewBinding, which does the actual view lookups.
 */
package com.zz.microanswer.core.message.item.right;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatRecoveryRightItemHolder_ViewBinder implements ViewBinder<ChatRecoveryRightItemHolder> {
  @Override public Unbinder bind(Finder finder, ChatRecoveryRightItemHolder target, Object source) {
    return new ChatRecoveryRightItemHolder_ViewBinding<>(target, finder, source);
  }
}
