/*
 * Connects Butter Knife to ChatAudioRightItenHolder: bind passes the target and source to a new
 * ChatAudioRightItenHolder_ViewBinding and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message.item.right;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAudioRightItenHolder_ViewBinder implements ViewBinder<ChatAudioRightItenHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatAudioRightItenHolder target, Object source) {
        return new ChatAudioRightItenHolder_ViewBinding<>(target, finder, source);
    }
}
