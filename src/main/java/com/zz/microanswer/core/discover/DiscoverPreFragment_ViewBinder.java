/*
 * Butter Knife entry point for DiscoverPreFragment. bind creates a DiscoverPreFragment_ViewBinding
 * for the given target and source and returns it as the Unbinder.
 */
package com.zz.microanswer.core.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverPreFragment_ViewBinder implements ViewBinder<com.zz.microanswer.core.discover.DiscoverPreFragment> {
  @Override
  public Unbinder bind(Finder finder, com.zz.microanswer.core.discover.DiscoverPreFragment target, Object source) {
    return new com.zz.microanswer.core.discover.DiscoverPreFragment_ViewBinding<>(target, finder, source);
  }
}
