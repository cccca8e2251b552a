/*
 * Butter Knife entry point for MultiUserAnswerFragment: bind() creates the matching ViewBinding
 * and returns it as the Unbinder.
 */
package com.zz.microanswer.core.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiUserAnswerFragment_ViewBinder implements ViewBinder<MultiUserAnswerFragment> {
  @Override
  public Unbinder bind(Finder finder, MultiUserAnswerFragment target, Object source) {
    return new MultiUserAnswerFragment_ViewBinding<>(target, finder, source);
  }
}
