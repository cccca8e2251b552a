/*
 * Creates the view binding for MoreResultFragment, passing the target, finder and source straight
 * to the MoreResultFragment_ViewBinding constructor.
 */
package com.zz.microanswer.core.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreResultFragment_ViewBinder implements ViewBinder<MoreResultFragment> {
  @Override public Unbinder bind(Finder finder, MoreResultFragment target, Object source) {
    return new MoreResultFragment_ViewBinding<>(target, finder, source);
  }
}
