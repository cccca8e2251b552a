/*
 * Lets ButterKnife bind UserSettingsActivity: bind builds a UserSettingsActivity_ViewBinding from
 * the target, finder and source, and returns it as the Unbinder.
 */
package com.zz.microanswer.core.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSettingsActivity_ViewBinder implements ViewBinder<UserSettingsActivity> {
  @Override
  public Unbinder bind(Finder finder, UserSettingsActivity target, Object source) {
    return new UserSettingsActivity_ViewBinding<>(target, finder, source);
  }
}
