/*
 * Connects Butter Knife to ChatAudioLeftItenHolder: bind creates the matching ViewBinding, which
 * fills the holder's seven views, and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message.item.left;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAudioLeftItenHolder_ViewBinder implements ViewBinder<ChatAudioLeftItenHolder> {
    @Override
    public Unbinder bind(Finder finder, ChatAudioLeftItenHolder target, Object source) {
        return new ChatAudioLeftItenHolder_ViewBinding<>(target, finder, source);
    }
}
