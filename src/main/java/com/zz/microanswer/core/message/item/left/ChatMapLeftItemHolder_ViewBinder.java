/*
 * Connects Butter Knife to ChatMapLeftItemHolder: bind creates the matching ViewBinding, which
 * fills the holder's views, and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message.item.left;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatMapLeftItemHolder_ViewBinder implements ViewBinder<ChatMapLeftItemHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatMapLeftItemHolder target, Object source) {
        return new ChatMapLeftItemHolder_ViewBinding<>(target, finder, source);
    }
}
