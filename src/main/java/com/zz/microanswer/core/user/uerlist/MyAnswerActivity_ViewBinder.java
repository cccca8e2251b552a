/*
 * Builds a MyAnswerActivity_ViewBinding for the target. The binding's constructor does the work,
 * and the returned Unbinder reverses it.
 */
package com.zz.microanswer.core.user.uerlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 内部使用 Butter Knife 生成的无视代码
 */
public final class MyAnswerActivity_ViewBinder implements ViewBinder<MyAnswerActivity> {
  @Override public Unbinder bind(Finder finder, MyAnswerActivity target, Object source) {
    return new MyAnswerActivity_ViewBinding<>(target, finder, source);
  }
}
