/*
 * Connects Butter Knife to ChatImageRightItemHolder: bind passes the target and source to a new
 * ChatImageRightItemHolder_ViewBinding and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message.item.right;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatImageRightItemHolder_ViewBinder implements ViewBinder<ChatImageRightItemHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatImageRightItemHolder target, Object source) {
        return new ChatImageRightItemHolder_ViewBinding<>(target, finder, source);
    }
}
