/*
 * Fills an ApplyFriendHolder's four view fields from a source view when constructed, and clears
 * them again on unbind. The holder is kept in target so unbind can reach it later, and unbind can
 * succeed only once per instance.
 */
package com.zz.microanswer.core.contacts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ApplyFriendAdapter$ApplyFriendHolder_ViewBinding<T extends ApplyFriendAdapter.ApplyFriendHolder> implements Unbinder {
  protected T target;

  public ApplyFriendAdapter$ApplyFriendHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here, and the
    // quoted field name appears in the error.
    target.username = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'username'", TextView.class);
    target.userImage = finder.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", ImageView.class);
    target.userContent = finder.findRequiredViewAsType(source, R.id.tv_apply_friend_content, "field 'userContent'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.tv_apply_friend_status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.userImage = null;
    target.userContent = null;
    target.status = null;

    // Dropping the reference lets the holder be collected and marks this binding as spent.
    this.target = null;
  }
}
