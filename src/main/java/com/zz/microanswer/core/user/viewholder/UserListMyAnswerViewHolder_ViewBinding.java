/*
 * Butter Knife binding that fills each of UserListMyAnswerViewHolder's eleven @BindView fields by
 * looking up its id in the source. A missing view or one of the wrong type makes
 * findRequiredViewAsType fail. unbind nulls those fields and then the target, so it can run once.
 */
package com.zz.microanswer.core.user.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

// Generated code from Butter Knife. Do not modify!
public class UserListMyAnswerViewHolder_ViewBinding<T extends UserListMyAnswerViewHolder> implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  protected T target;

  public UserListMyAnswerViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.listTitle = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_answer_title, "field 'listTitle'", TextView.class);
    target.listLocation = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_answer_location, "field 'listLocation'", TextView.class);
    target.userImage = finder.findRequiredViewAsType(source, R.id.iv_item_view_around_user_img, "field 'userImage'", ImageView.class);
    target.listDesc = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_desc, "field 'listDesc'", TextView.class);
    target.listTime = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_time, "field 'listTime'", TextView.class);
    target.listThank = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_thank, "field 'listThank'", TextView.class);
    target.listRead = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_read, "field 'listRead'", TextView.class);
    target.applyCount = finder.findRequiredViewAsType(source, R.id.tv_item_view_apply_count, "field 'applyCount'", TextView.class);
    target.itemView = finder.findRequiredViewAsType(source, R.id.ll_item_view, "field 'itemView'", LinearLayout.class);
    target.privacyImg = finder.findRequiredViewAsType(source, R.id.iv_privacy_img, "field 'privacyImg'", ImageView.class);
    // The view with id tv_question must really be an ImageView, or this lookup fails.
    target.desTitleImg = finder.findRequiredViewAsType(source, R.id.tv_question, "field 'desTitleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listTitle = null;
    target.listLocation = null;
    target.userImage = null;
    target.listDesc = null;
    target.listTime = null;
    target.listThank = null;
    target.listRead = null;
    target.applyCount = null;
    target.itemView = null;
    target.privacyImg = null;
    target.desTitleImg = null;

    // Cleared last so a later unbind hits the check above.
    this.target = null;
  }
}
