/*
 * Hands the holder and view source to a new LocationItemHolder_ViewBinding, which assigns the
 * three views and serves as the returned Unbinder.
 */
package com.zz.microanswer.core.message.item;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationItemHolder_ViewBinder implements ViewBinder<LocationItemHolder> {
  @Override
  public Unbinder bind(final Finder finder, final LocationItemHolder target, Object source) {
    return new LocationItemHolder_ViewBinding<>(target, finder, source);
  }
}
