/*
 * Implements ButterKnife's ViewBinder for SearchViewHolder: bind builds the binding that assigns
 * the holder's views and returns it so they can later be cleared.
 */
package com.zz.microanswer.core.contacts.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAdapter$SearchViewHolder_ViewBinder implements ViewBinder<SearchAdapter.SearchViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchAdapter.SearchViewHolder target, Object source) {
    return new SearchAdapter$SearchViewHolder_ViewBinding<>(target, finder, source);
  }
}
