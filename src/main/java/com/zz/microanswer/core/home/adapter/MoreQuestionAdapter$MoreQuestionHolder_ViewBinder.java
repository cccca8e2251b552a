/*
 * Supplies ButterKnife's ViewBinder for MoreQuestionHolder. bind just builds the matching
 * ViewBinding, which performs the lookups and is returned as the Unbinder.
 */
package com.zz.microanswer.core.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreQuestionAdapter$MoreQuestionHolder_ViewBinder implements ViewBinder<MoreQuestionAdapter.MoreQuestionHolder> {
  @Override
  public Unbinder bind(Finder finder, MoreQuestionAdapter.MoreQuestionHolder target, Object source) {
    return new MoreQuestionAdapter$MoreQuestionHolder_ViewBinding<>(target, finder, source);
  }
}
