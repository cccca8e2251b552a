/*
 * Creates the view binding for DiscoverSearchActivity, passing the target, finder and source
 * straight to the DiscoverSearchActivity_ViewBinding constructor.
 */
package com.zz.microanswer.core.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverSearchActivity_ViewBinder implements ViewBinder<DiscoverSearchActivity> {
  @Override public Unbinder bind(Finder finder, DiscoverSearchActivity target, Object source) {
    return new DiscoverSearchActivity_ViewBinding<>(target, finder, source);
  }
}
