/*
 * Assigns MyQuestionActivity's title, list, chooser, tab and pager fields from source and sends
 * back-button clicks to solve. unbind sets those fields to null and detaches the listener. All
 * five views are required in both of the activity's modes, even the ones single-list mode hides.
 */
package com.zz.microanswer.core.user.uerlist;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

/**
 * 内部使用 Butter Knife 生成的无视代码
 */
public class MyQuestionActivity_ViewBinding<T extends MyQuestionActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with the quoted label
    // naming the member.
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.userListView = finder.findRequiredViewAsType(source, R.id.recycler_view_user_list, "field 'userListView'", DyRecyclerView.class);
    target.choose = finder.findRequiredViewAsType(source, R.id.ll_choose_user_list, "field 'choose'", LinearLayout.class);
    target.tab = finder.findRequiredViewAsType(source, R.id.tab_user_list, "field 'tab'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager_user_list, "field 'viewPager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'solve'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to solve.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.solve(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once, since target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.userListView = null;
    target.choose = null;
    target.tab = null;
    target.viewPager = null;

    // Detaching the listener drops the view's reference to target, which the anonymous listener
    // holds.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
