/*
 * Connects Butter Knife to ChatImageLeftItemHolder: bind creates the matching ViewBinding, which
 * fills the holder's views, and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message.item.left;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatImageLeftItemHolder_ViewBinder implements ViewBinder<ChatImageLeftItemHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatImageLeftItemHolder target, Object source) {
        return new ChatImageLeftItemHolder_ViewBinding<>(target, finder, source);
    }
}
