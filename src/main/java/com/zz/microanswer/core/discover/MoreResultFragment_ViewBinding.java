/*
 * Looks up recycler_more_result in the source view and stores it as the fragment's moreResult,
 * failing if the view is missing or not a DyRecyclerView. unbind clears that field and the stored
 * target, and a second unbind throws.
 */
package com.zz.microanswer.core.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class MoreResultFragment_ViewBinding<T extends MoreResultFragment> implements Unbinder {
  protected T target;

  public MoreResultFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.moreResult = finder.findRequiredViewAsType(source, R.id.recycler_more_result, "field 'moreResult'", DyRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moreResult = null;

    this.target = null;
  }
}
