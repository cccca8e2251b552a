/*
 * Entry point the binding library calls to bind a ChooseDestinationActivity: it returns a new
 * ChooseDestinationActivity_ViewBinding, which does every lookup.
 */
package com.zz.microanswer.core.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseDestinationActivity_ViewBinder implements ViewBinder<ChooseDestinationActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseDestinationActivity target, Object source) {
    return new ChooseDestinationActivity_ViewBinding<>(target, finder, source);
  }
}
