/*
 * Gives ButterKnife the binding for UserListMyAnswerVoiceViewHolder: bind hands the target and
 * view source to a new ViewBinding, which does the lookups.
 */
package com.zz.microanswer.core.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserListMyAnswerVoiceViewHolder_ViewBinder implements ViewBinder<UserListMyAnswerVoiceViewHolder> {
    @Override
    public Unbinder bind(Finder finder, UserListMyAnswerVoiceViewHolder target, Object source) {
        return new UserListMyAnswerVoiceViewHolder_ViewBinding<>(target, finder, source);
    }
}
