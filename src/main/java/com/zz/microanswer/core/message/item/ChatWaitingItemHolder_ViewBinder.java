/*
 * Connects ChatWaitingItemHolder to its view binding. bind builds a
 * ChatWaitingItemHolder_ViewBinding, which fills the holder's fields, and returns it as the
 * Unbinder the caller keeps to clear those fields later.
 */
package com.zz.microanswer.core.message.item;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatWaitingItemHolder_ViewBinder implements ViewBinder<ChatWaitingItemHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatWaitingItemHolder target, Object source) {
        return new ChatWaitingItemHolder_ViewBinding<>(target, finder, source);
    }
}
