/*
 * Butter Knife binder for InterestsSelectedActivity. bind returns an
 * InterestsSelectedActivity_ViewBinding built from the target, the finder and the source.
 */
package com.zz.microanswer.core.user.login.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InterestsSelectedActivity_ViewBinder implements ViewBinder<InterestsSelectedActivity> {
  @Override public Unbinder bind(Finder finder, InterestsSelectedActivity target, Object source) {
    return new InterestsSelectedActivity_ViewBinding<>(target, finder, source);
  }
}
