/*
 * Butter Knife entry point that creates a MyQuestionViewHolder_ViewBinding for a holder and its
 * source view.
 */
package com.zz.microanswer.core.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyQuestionViewHolder_ViewBinder implements ViewBinder<MyQuestionViewHolder> {
  /**
   * Each call makes a new binding, which looks up every view at once.
   */
  @Override public Unbinder bind(Finder finder, MyQuestionViewHolder target, Object source) {
    return new MyQuestionViewHolder_ViewBinding<>(target, finder, source);
  }
}
