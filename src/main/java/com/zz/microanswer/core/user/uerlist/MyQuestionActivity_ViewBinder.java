/*
 * Returns a new MyQuestionActivity_ViewBinding. View lookup and click wiring happen in its
 * constructor, and the Unbinder it returns undoes them.
 */
package com.zz.microanswer.core.user.uerlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 内部使用 Butter Knife 生成的无视代码
 */
public final class MyQuestionActivity_ViewBinder implements ViewBinder<MyQuestionActivity> {
  @Override public Unbinder bind(Finder finder, MyQuestionActivity target, Object source) {
    return new MyQuestionActivity_ViewBinding<>(target, finder, source);
  }
}
