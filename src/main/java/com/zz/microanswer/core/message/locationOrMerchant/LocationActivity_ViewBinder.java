/*
 * Hands a LocationActivity and its view source to a new LocationActivity_ViewBinding and returns
 * it as the Unbinder that later releases those views.
 */
package com.zz.microanswer.core.message.locationOrMerchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationActivity_ViewBinder implements ViewBinder<LocationActivity> {
  @Override
  public Unbinder bind(Finder finder, LocationActivity target, Object source) {
    return new LocationActivity_ViewBinding<>(target, finder, source);
  }
}
