/*
 * Creates the MyThankActivity_ViewBinding that attaches views and the back-button click to a
 * MyThankActivity, and returns it as the Unbinder that later releases them.
 */
package com.zz.microanswer.core.user.uerlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyThankActivity_ViewBinder implements ViewBinder<MyThankActivity> {
  @Override
  public Unbinder bind(Finder finder, MyThankActivity target, Object source) {
    return new MyThankActivity_ViewBinding<>(target, finder, source);
  }
}
