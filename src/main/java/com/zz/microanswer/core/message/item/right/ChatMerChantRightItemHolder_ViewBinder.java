/*
 * Gives ButterKnife a ChatMerChantRightItemHolder_ViewBinding for the target, which it returns as
 * the Unbinder.
 */
package com.zz.microanswer.core.message.item.right;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatMerChantRightItemHolder_ViewBinder
    implements ViewBinder<ChatMerChantRightItemHolder> {
  @Override
  public Unbinder bind(Finder finder, ChatMerChantRightItemHolder target, Object source) {
    return new ChatMerChantRightItemHolder_ViewBinding<>(target, finder, source);
  }
}
