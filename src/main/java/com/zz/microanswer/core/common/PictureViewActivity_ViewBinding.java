/*
 * Looks up the required pager view by id and assigns it to the activity's field. unbind clears
 * that field and then drops the target.
 */
package com.zz.microanswer.core.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.ui.HackyViewPager;

public class PictureViewActivity_ViewBinding<T extends PictureViewActivity> implements Unbinder {
  protected T target;

  public PictureViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pictrueViewPager = finder.findRequiredViewAsType(source, R.id.pictrue_view_pager, "field 'pictrueViewPager'", HackyViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pictrueViewPager = null;

    this.target = null;
  }
}
