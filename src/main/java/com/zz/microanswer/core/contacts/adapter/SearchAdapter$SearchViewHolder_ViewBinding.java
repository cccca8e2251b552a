/*
 * Sets a SearchViewHolder's image, name and row-layout fields from a source view when constructed
 * and nulls all three on unbind. The holder is kept in target between the two calls, and unbind
 * can run only once.
 */
package com.zz.microanswer.core.contacts.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class SearchAdapter$SearchViewHolder_ViewBinding<T extends SearchAdapter.SearchViewHolder> implements Unbinder {
  protected T target;

  public SearchAdapter$SearchViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.userImg = finder.findRequiredViewAsType(source, R.id.iv_friend_user_img, "field 'userImg'", ImageView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.tv_friend_user_name, "field 'userName'", TextView.class);
    // itemView here is SearchViewHolder's own RelativeLayout field, found by rl_item_view_friend,
    // and it is nulled on unbind along with the other two fields.
    target.itemView = finder.findRequiredViewAsType(source, R.id.rl_item_view_friend, "field 'itemView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImg = null;
    target.userName = null;
    target.itemView = null;

    this.target = null;
  }
}
