/*
 * Creates the ButterKnife binding for a QuestionDetailFragment by handing target, finder and
 * source to QuestionDetailFragment_ViewBinding, which does the lookups.
 */
package com.zz.microanswer.core.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionDetailFragment_ViewBinder implements ViewBinder<QuestionDetailFragment> {
  @Override public Unbinder bind(Finder finder, QuestionDetailFragment target, Object source) {
    return new QuestionDetailFragment_ViewBinding<>(target, finder, source);
  }
}
