/*
 * Connects Butter Knife to ChatMapRightItemHolder: bind passes the target and source to a new
 * ChatMapRightItemHolder_ViewBinding and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message.item.right;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatMapRightItemHolder_ViewBinder implements ViewBinder<ChatMapRightItemHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatMapRightItemHolder target, Object source) {
        return new ChatMapRightItemHolder_ViewBinding<>(target, finder, source);
    }
}
