/*
 * Wires MyCollectionPreView to its layout. The constructor looks up the required list and
 * bottom-bar views and stores them in the fragment's fields. It also attaches debounced click
 * listeners that call chooseAll and deleteAll. The two clicked views are kept so unbind can detach
 * their listeners and null the fields, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.zz.microanswer.core.user.collection;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class MyCollectionPreView_ViewBinding<T extends MyCollectionPreView> implements Unbinder {
  protected T target;

  /**
   * Holds the view wired to chooseAll, so unbind can clear its listener.
   */
  private View view2131559117;

  private View view2131559118;

  public MyCollectionPreView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has the wrong type, so the layout must
    // contain both views.
    target.userListView = finder.findRequiredViewAsType(source, R.id.recycler_view_user_list, "field 'userListView'", DyRecyclerView.class);
    target.bottom = finder.findRequiredViewAsType(source, R.id.rl_my_collection_bottom, "field 'bottom'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_choose_all, "method 'chooseAll'");
    view2131559117 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // starts at most one chooseAll or deleteAll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAll();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_delete, "method 'deleteAll'");
    view2131559118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAll();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks this binding as already unbound, so a second unbind throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userListView = null;
    target.bottom = null;

    view2131559117.setOnClickListener(null);
    view2131559117 = null;
    view2131559118.setOnClickListener(null);
    view2131559118 = null;

    this.target = null;
  }
}
