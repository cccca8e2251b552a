/*
 * Connects MyAddAnswerActivity's title and list fields to views found in source, routes
 * back-button clicks to its solve method, and undoes all of this in unbind.
 */
package com.zz.microanswer.core.user.uerlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

/**
 * 内部使用 Butter Knife 生成的无视代码
 */
public class MyAddAnswerActivity_ViewBinding<T extends MyAddAnswerActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyAddAnswerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the member in that error.
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.userListView = finder.findRequiredViewAsType(source, R.id.recycler_view_user_list, "field 'userListView'", DyRecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'solve'");
    backView = view;
    // The debouncing listener filters rapid repeat clicks before calling solve.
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.userListView = null;

    // The anonymous listener holds target, so it is removed from the view to drop that reference.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
