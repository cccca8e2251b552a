/*
 * Binds QuestionListFragment for ButterKnife: bind passes target, finder and source to a new
 * QuestionListFragment_ViewBinding and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message.questionList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionListFragment_ViewBinder implements ViewBinder<QuestionListFragment> {
  @Override
  public Unbinder bind(Finder finder, QuestionListFragment target, Object source) {
    return new QuestionListFragment_ViewBinding<>(target, finder, source);
  }
}
