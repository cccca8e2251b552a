/*
 * Creates a ChatRecoveryLeftItemHolder_ViewBinding for the given holder, so that binding through
 * Butter Knife fills the holder's views and returns the Unbinder that later clears them.
 */
package com.zz.microanswer.core.message.item.left;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatRecoveryLeftItemHolder_ViewBinder implements ViewBinder<ChatRecoveryLeftItemHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatRecoveryLeftItemHolder target, Object source) {
        return new ChatRecoveryLeftItemHolder_ViewBinding<>(target, finder, source);
    }
}
