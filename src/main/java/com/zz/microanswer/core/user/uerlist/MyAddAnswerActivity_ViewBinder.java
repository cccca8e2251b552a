/*
 * Creates the binding for a MyAddAnswerActivity. All view lookups and the back-button listener are
 * set up in the binding's constructor, and the returned Unbinder undoes them.
 */
package com.zz.microanswer.core.user.uerlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 内部使用 Butter Knife 生成的无视代码
 */
public final class MyAddAnswerActivity_ViewBinder implements ViewBinder<MyAddAnswerActivity> {
  @Override public Unbinder bind(Finder finder, MyAddAnswerActivity target, Object source) {
    return new MyAddAnswerActivity_ViewBinding<>(target, finder, source);
  }
}
