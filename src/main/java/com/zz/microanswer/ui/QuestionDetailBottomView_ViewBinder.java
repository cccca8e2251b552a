/*
 * ButterKnife's binder entry point, handing the target to the generated
 * QuestionDetailBottomView_ViewBinding.
 */
package com.zz.microanswer.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionDetailBottomView_ViewBinder implements ViewBinder<QuestionDetailBottomView> {
  @Override
  public Unbinder bind(Finder finder, QuestionDetailBottomView target, Object source) {
    return new QuestionDetailBottomView_ViewBinding<>(target, finder, source);
  }
}
