/*
 * Creates the DiscoverItemViewHolder_ViewBinding that fills a DiscoverItemViewHolder's view fields
 * from the given source, and returns it as the Unbinder that later clears them.
 */
package com.zz.microanswer.core.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverItemViewHolder_ViewBinder implements ViewBinder<DiscoverItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DiscoverItemViewHolder target, Object source) {
    return new DiscoverItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
