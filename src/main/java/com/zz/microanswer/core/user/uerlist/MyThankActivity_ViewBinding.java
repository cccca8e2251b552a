/*
 * Finds the title, list view and back button in the given source, assigns them to the activity's
 * fields and routes back-button clicks to back(). unbind reverses all of this and may run only
 * once; a second call throws IllegalStateException.
 */
package com.zz.microanswer.core.user.uerlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class MyThankActivity_ViewBinding<T extends MyThankActivity> implements Unbinder {
  protected T target;

  /**
   * This is kept so that unbind can detach the click listener from the same view.
   */
  private View backView;

  public MyThankActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.userListView = finder.findRequiredViewAsType(source, R.id.recycler_view_user_list, "field 'userListView'", DyRecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.userListView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
