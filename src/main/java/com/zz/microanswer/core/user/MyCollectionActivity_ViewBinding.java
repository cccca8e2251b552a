/*
 * Binds MyCollectionActivity's views and click handlers through the ButterKnife Finder and undoes
 * both on unbind. tv_edit is looked up once and serves as both the editTextView field and the edit
 * click target, while the back and search views only get click handlers. unbind clears the fields,
 * removes each listener it set and drops the target, so it may run only once.
 */
package com.zz.microanswer.core.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Views that got a click listener, kept so unbind can remove those listeners.
   */
  private View editClickView;
  private View backClickView;
  private View searchClickView;

  public MyCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.tv_edit, "field 'editTextView' and method 'edit'");
    target.editTextView = finder.castView(view, R.id.tv_edit, "field 'editTextView'", TextView.class);
    editClickView = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which calls doClick and drops
    // clicks repeated in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.searchTextView = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'searchTextView'", TextView.class);
    target.searchCollection = finder.findRequiredViewAsType(source, R.id.et_search_collection, "field 'searchCollection'", EditText.class);
    target.searchImg = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'searchImg'", ImageView.class);
    target.tab = finder.findRequiredViewAsType(source, R.id.tab_my_collect, "field 'tab'", TabLayout.class);
    target.myCollection = finder.findRequiredViewAsType(source, R.id.view_pager_my_collection, "field 'myCollection'", ViewPager.class);
    // Back and search are bound by method only, so the activity holds no field for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_click_contacts_search, "method 'search'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextView = null;
    target.searchTextView = null;
    target.searchCollection = null;
    target.searchImg = null;
    target.tab = null;
    target.myCollection = null;

    // Listeners are removed as well as fields cleared, so the views no longer reach the activity.
    editClickView.setOnClickListener(null);
    editClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;

    this.target = null;
  }
}
