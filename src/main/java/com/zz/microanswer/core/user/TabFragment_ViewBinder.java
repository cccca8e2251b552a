/*
 * Creates the ButterKnife binding for a TabFragment by delegating to TabFragment_ViewBinding.
 */
package com.zz.microanswer.core.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabFragment_ViewBinder implements ViewBinder<TabFragment> {
  @Override public Unbinder bind(Finder finder, TabFragment target, Object source) {
    return new TabFragment_ViewBinding<>(target, finder, source);
  }
}
