/*
 * Connects Butter Knife to ChatNotifyItemHolder: bind builds a ChatNotifyItemHolder_ViewBinding,
 * whose constructor fills the view, and returns it for a later unbind.
 */
package com.zz.microanswer.core.message.item;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatNotifyItemHolder_ViewBinder implements ViewBinder<ChatNotifyItemHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatNotifyItemHolder target, Object source) {
        return new ChatNotifyItemHolder_ViewBinding<>(target, finder, source);
    }
}
