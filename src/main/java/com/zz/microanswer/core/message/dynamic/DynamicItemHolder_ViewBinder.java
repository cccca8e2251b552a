/*
 * Lets ButterKnife bind a DynamicItemHolder by creating a DynamicItemHolder_ViewBinding over the
 * given source.
 */
package com.zz.microanswer.core.message.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicItemHolder_ViewBinder implements ViewBinder<DynamicItemHolder> {
  @Override
  public Unbinder bind(Finder finder, DynamicItemHolder target, Object source) {
    return new DynamicItemHolder_ViewBinding<>(target, finder, source);
  }
}
