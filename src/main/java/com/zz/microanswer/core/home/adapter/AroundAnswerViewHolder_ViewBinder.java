/*
 * Lets ButterKnife bind an AroundAnswerViewHolder by creating an
 * AroundAnswerViewHolder_ViewBinding for the given target and source, which is returned as its
 * Unbinder.
 */
package com.zz.microanswer.core.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AroundAnswerViewHolder_ViewBinder implements ViewBinder<AroundAnswerViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AroundAnswerViewHolder target, Object source) {
    return new AroundAnswerViewHolder_ViewBinding<>(target, finder, source);
  }
}
