/*
 * Assigns an InviteFriendViewHolder's three text views from a source view when constructed and
 * nulls them on unbind. The holder is held in target between the two calls, and unbind may run
 * only once.
 */
package com.zz.microanswer.core.contacts.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class InviteFriendAdapter$InviteFriendViewHolder_ViewBinding<T extends InviteFriendAdapter.InviteFriendViewHolder> implements Unbinder {
  protected T target;

  public InviteFriendAdapter$InviteFriendViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Required lookups fail at once if the id is absent or is not a TextView, naming the field in
    // the error.
    target.nameFromContacts = finder.findRequiredViewAsType(source, R.id.tv_name_invite_from_contacts, "field 'nameFromContacts'", TextView.class);
    target.nameFromZhuzhu = finder.findRequiredViewAsType(source, R.id.tv_name_invite_from_zhuzhu, "field 'nameFromZhuzhu'", TextView.class);
    target.invite = finder.findRequiredViewAsType(source, R.id.tv_invite_friend, "field 'invite'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameFromContacts = null;
    target.nameFromZhuzhu = null;
    target.invite = null;

    this.target = null;
  }
}
