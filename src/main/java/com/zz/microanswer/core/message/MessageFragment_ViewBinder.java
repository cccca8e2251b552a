/*
 * Butter Knife entry point for MessageFragment: bind() creates the matching ViewBinding and
 * returns it as the Unbinder.
 */
package com.zz.microanswer.core.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageFragment_ViewBinder implements ViewBinder<MessageFragment> {
    @Override
    public Unbinder bind(Finder finder, MessageFragment target, Object source) {
        return new MessageFragment_ViewBinding<>(target, finder, source);
    }
}
