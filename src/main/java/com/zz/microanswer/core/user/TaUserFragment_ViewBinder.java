/*
 * Creates the ButterKnife binding for a TaUserFragment by delegating to
 * TaUserFragment_ViewBinding, which performs the view lookups.
 */
package com.zz.microanswer.core.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaUserFragment_ViewBinder implements ViewBinder<TaUserFragment> {
  @Override public Unbinder bind(Finder finder, TaUserFragment target, Object source) {
    return new TaUserFragment_ViewBinding<>(target, finder, source);
  }
}
