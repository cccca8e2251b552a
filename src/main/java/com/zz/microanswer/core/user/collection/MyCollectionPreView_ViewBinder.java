/*
 * Factory that binds a MyCollectionPreView to its layout by creating a
 * MyCollectionPreView_ViewBinding.
 */
package com.zz.microanswer.core.user.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionPreView_ViewBinder implements ViewBinder<MyCollectionPreView> {
  /**
   * Each call returns a new binding that owns the wiring until its unbind is called.
   */
  @Override public Unbinder bind(Finder finder, MyCollectionPreView target, Object source) {
    return new MyCollectionPreView_ViewBinding<>(target, finder, source);
  }
}
