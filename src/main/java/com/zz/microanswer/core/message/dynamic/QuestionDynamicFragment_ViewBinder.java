/*
 * Lets ButterKnife bind a QuestionDynamicFragment by creating a
 * QuestionDynamicFragment_ViewBinding over the given source.
 */
package com.zz.microanswer.core.message.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionDynamicFragment_ViewBinder implements ViewBinder<QuestionDynamicFragment> {
  @Override
  public Unbinder bind(Finder finder, QuestionDynamicFragment target, Object source) {
    return new QuestionDynamicFragment_ViewBinding<>(target, finder, source);
  }
}
