/*
 * Connects a UserListFragment to its layout. The constructor finds the title text view and the
 * recycler view by id, stores them in the fragment's fields, and sends clicks on the back view to
 * onClick through a debouncing listener. unbind reverses this once by clearing the fields and the
 * listener; a second call throws IllegalStateException.
 */
package com.zz.microanswer.core.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class UserListFragment_ViewBinding<T extends com.zz.microanswer.core.user.UserListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view2131558516;

  public UserListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.userListView = finder.findRequiredViewAsType(source, R.id.recycler_view_user_list, "field 'userListView'", DyRecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131558516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.userListView = null;

    view2131558516.setOnClickListener(null);
    view2131558516 = null;

    this.target = null;
  }
}
