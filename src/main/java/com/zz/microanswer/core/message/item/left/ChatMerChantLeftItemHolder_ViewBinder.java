/*
 * Hands each binding of a ChatMerChantLeftItemHolder to a new
 * ChatMerChantLeftItemHolder_ViewBinding built from the target, finder and source.
 */
package com.zz.microanswer.core.message.item.left;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatMerChantLeftItemHolder_ViewBinder implements ViewBinder<ChatMerChantLeftItemHolder> {
  @Override public Unbinder bind(Finder finder, ChatMerChantLeftItemHolder target, Object source) {
    return new ChatMerChantLeftItemHolder_ViewBinding<>(target, finder, source);
  }
}
