/*
 * Fills DiscoverFragment's tab and pager fields from the source view and routes clicks on the
 * search icon to its onClick. unbind undoes all of this. The target is held until unbind clears
 * it, so a second unbind throws IllegalStateException.
 */
package com.zz.microanswer.core.discover;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class DiscoverFragment_ViewBinding<T extends com.zz.microanswer.core.discover.DiscoverFragment> implements Unbinder {
  protected T target;

  private View ivDiscoverSearch;

  public DiscoverFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tabDiscover = finder.findRequiredViewAsType(source, R.id.tab_discover, "field 'tabDiscover'", TabLayout.class);
    target.viewPagerDiscover = finder.findRequiredViewAsType(source, R.id.view_pager_discover, "field 'viewPagerDiscover'", ViewPager.class);
    // Throws if the layout has no search icon. The view is kept so that unbind can remove its
    // listener.
    View view = finder.findRequiredView(source, R.id.iv_discover_search, "method 'onClick'");
    ivDiscoverSearch = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks and passes each accepted
    // click to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabDiscover = null;
    target.viewPagerDiscover = null;

    ivDiscoverSearch.setOnClickListener(null);
    ivDiscoverSearch = null;

    this.target = null;
  }
}
