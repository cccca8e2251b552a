/*
 * Sets DiscoverPreFragment's recycler field from the source view, throwing if the id is missing or
 * has the wrong type, and clears the field in unbind. unbind also drops the target, so a second
 * call throws IllegalStateException.
 */
package com.zz.microanswer.core.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class DiscoverPreFragment_ViewBinding<T extends com.zz.microanswer.core.discover.DiscoverPreFragment> implements Unbinder {
  protected T target;

  public DiscoverPreFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_tab_fragment, "field 'tabRecyclerView'", DyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabRecyclerView = null;

    this.target = null;
  }
}
