/*
 * Binds the fragment's DyRecyclerView field to recycler_tab_fragment in source and nulls it again
 * in unbind(), which may run only once.
 */
package com.zz.microanswer.core.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class TabFragment_ViewBinding<T extends TabFragment> implements Unbinder {
  protected T target;

  public TabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.userListView = finder.findRequiredViewAsType(source, R.id.recycler_tab_fragment, "field 'userListView'", DyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userListView = null;

    this.target = null;
  }
}
