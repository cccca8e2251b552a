/*
 * Supplies ButterKnife's ViewBinder for DestinationHolder. bind just builds the matching
 * ViewBinding, which does every lookup in its constructor and is returned as the Unbinder.
 */
package com.zz.microanswer.core.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DestinationAdapter$DestinationHolder_ViewBinder implements ViewBinder<DestinationAdapter.DestinationHolder> {
  @Override
  public Unbinder bind(Finder finder, DestinationAdapter.DestinationHolder target, Object source) {
    return new DestinationAdapter$DestinationHolder_ViewBinding<>(target, finder, source);
  }
}
