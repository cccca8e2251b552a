/*
 * Butter Knife entry point for DiscoverFragment. bind passes the target, finder and source to a
 * new DiscoverFragment_ViewBinding and returns it as the Unbinder.
 */
package com.zz.microanswer.core.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverFragment_ViewBinder implements ViewBinder<com.zz.microanswer.core.discover.DiscoverFragment> {
  @Override
  public Unbinder bind(Finder finder, com.zz.microanswer.core.discover.DiscoverFragment target, Object source) {
    return new com.zz.microanswer.core.discover.DiscoverFragment_ViewBinding<>(target, finder, source);
  }
}
