/*
 * Hooks ChooseTagActivity into ButterKnife: bind returns a new ChooseTagActivity_ViewBinding for
 * the given target, finder and source.
 */
package com.zz.microanswer.core.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseTagActivity_ViewBinder implements ViewBinder<ChooseTagActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseTagActivity target, Object source) {
    return new ChooseTagActivity_ViewBinding<>(target, finder, source);
  }
}
