/*
 * Gives ButterKnife a factory that creates a MyAddAnswerViewHolderNor_ViewBinding for the given
 * holder and view source.
 */
package com.zz.microanswer.core.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddAnswerViewHolderNor_ViewBinder implements ViewBinder<MyAddAnswerViewHolderNor> {
  @Override public Unbinder bind(Finder finder, MyAddAnswerViewHolderNor target, Object source) {
    return new MyAddAnswerViewHolderNor_ViewBinding<>(target, finder, source);
  }
}
