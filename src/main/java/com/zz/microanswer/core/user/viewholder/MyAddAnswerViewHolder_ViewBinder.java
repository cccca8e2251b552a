/*
 * Gives ButterKnife a factory that creates a MyAddAnswerViewHolder_ViewBinding for the given
 * holder and source.
 */
package com.zz.microanswer.core.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddAnswerViewHolder_ViewBinder implements ViewBinder<MyAddAnswerViewHolder> {
  @Override public Unbinder bind(Finder finder, MyAddAnswerViewHolder target, Object source) {
    return new MyAddAnswerViewHolder_ViewBinding<>(target, finder, source);
  }
}
