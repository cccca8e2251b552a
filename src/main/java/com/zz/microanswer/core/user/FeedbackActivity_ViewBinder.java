/*
 * Hooks FeedbackActivity into ButterKnife: bind returns a new FeedbackActivity_ViewBinding for the
 * target, finder and source.
 */
package com.zz.microanswer.core.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackActivity_ViewBinder implements ViewBinder<FeedbackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedbackActivity target, Object source) {
    return new FeedbackActivity_ViewBinding<>(target, finder, source);
  }
}
