/*
 * Hands ButterKnife the binding object for a question row holder: bind builds a view binding that
 * fills the holder's view fields from the source.
 */
package com.zz.microanswer.core.user.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserQuestionAdapter$MyQuestionViewHolder_ViewBinder implements ViewBinder<UserQuestionAdapter.MyQuestionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserQuestionAdapter.MyQuestionViewHolder target, Object source) {
    return new UserQuestionAdapter$MyQuestionViewHolder_ViewBinding<>(target, finder, source);
  }
}
