/*
 * Lets ButterKnife bind WriteCommentActivity: bind builds a WriteCommentActivity_ViewBinding from
 * the target, finder and source, and returns it as the Unbinder.
 */
package com.zz.microanswer.core.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WriteCommentActivity_ViewBinder implements ViewBinder<WriteCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, WriteCommentActivity target, Object source) {
    return new WriteCommentActivity_ViewBinding<>(target, finder, source);
  }
}
