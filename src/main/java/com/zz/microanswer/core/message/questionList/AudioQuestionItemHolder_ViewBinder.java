/*
 * Creates an AudioQuestionItemHolder_ViewBinding for the holder and its view source and returns it
 * as the holder's Unbinder.
 */
package com.zz.microanswer.core.message.questionList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioQuestionItemHolder_ViewBinder implements ViewBinder<AudioQuestionItemHolder> {
  @Override
  public Unbinder bind(Finder finder, AudioQuestionItemHolder target, Object source) {
    return new AudioQuestionItemHolder_ViewBinding<>(target, finder, source);
  }
}
