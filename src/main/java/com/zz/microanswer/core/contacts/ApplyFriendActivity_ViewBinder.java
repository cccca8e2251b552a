/*
 * Lets ButterKnife bind an ApplyFriendActivity by creating ApplyFriendActivity_ViewBinding for the
 * target, finder and source, and returning it as the Unbinder.
 */
package com.zz.microanswer.core.contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyFriendActivity_ViewBinder implements ViewBinder<ApplyFriendActivity> {
    @Override public Unbinder bind(Finder finder, ApplyFriendActivity target,
                                   Object source) {
        return new ApplyFriendActivity_ViewBinding<>(target, finder, source);
    }
}
