/*
 * Connects Butter Knife to ChatTextLeftItemHolder: bind creates the matching ViewBinding, which
 * fills the holder's views, and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message.item.left;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatTextLeftItemHolder_ViewBinder implements ViewBinder<ChatTextLeftItemHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatTextLeftItemHolder target, Object source) {
        return new ChatTextLeftItemHolder_ViewBinding<>(target, finder, source);
    }
}
