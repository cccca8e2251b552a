/*
 * Connects Butter Knife to ChatItemHolder: bind passes the target and source to a new
 * ChatItemHolder_ViewBinding and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message.item;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatItemHolder_ViewBinder implements ViewBinder<ChatItemHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatItemHolder target, Object source) {
        return new ChatItemHolder_ViewBinding<>(target, finder, source);
    }
}
