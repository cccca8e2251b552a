/*
 * Gives ButterKnife a factory that creates a MyAddAnswerViewHolderVoice_ViewBinding for the given
 * holder and view source.
 */
package com.zz.microanswer.core.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddAnswerViewHolderVoice_ViewBinder implements ViewBinder<MyAddAnswerViewHolderVoice> {
  @Override public Unbinder bind(Finder finder, MyAddAnswerViewHolderVoice target, Object source) {
    return new MyAddAnswerViewHolderVoice_ViewBinding<>(target, finder, source);
  }
}
