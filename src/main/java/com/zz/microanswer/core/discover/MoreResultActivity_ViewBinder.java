/*
 * Creates the view binding for MoreResultActivity, passing the target, finder and source straight
 * to the MoreResultActivity_ViewBinding constructor.
 */
package com.zz.microanswer.core.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreResultActivity_ViewBinder implements ViewBinder<MoreResultActivity> {
  @Override public Unbinder bind(Finder finder, MoreResultActivity target, Object source) {
    return new MoreResultActivity_ViewBinding<>(target, finder, source);
  }
}
