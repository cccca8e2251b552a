/*
 * Hooks TextQuestionItemHolder into ButterKnife: bind hands the target, finder and source to a new
 * TextQuestionItemHolder_ViewBinding and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message.questionList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextQuestionItemHolder_ViewBinder implements ViewBinder<TextQuestionItemHolder> {
  @Override
  public Unbinder bind(Finder finder, TextQuestionItemHolder target, Object source) {
    return new TextQuestionItemHolder_ViewBinding<>(target, finder, source);
  }
}
