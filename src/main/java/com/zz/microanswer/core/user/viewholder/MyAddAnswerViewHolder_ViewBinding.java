/*
 * Looks up nine views by resource id for a MyAddAnswerViewHolder and clears them in unbind. Unlike
 * the other two bindings, this one includes discoverImg and has no location or privacy views.
 * findRequiredViewAsType fails when an id is missing or has a different type, so the row layout
 * must provide all nine.
 */
package com.zz.microanswer.core.user.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class MyAddAnswerViewHolder_ViewBinding<T extends MyAddAnswerViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  protected T target;

  public MyAddAnswerViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.tv_question_title, "field 'title'", TextView.class);
    target.discoverImg = finder.findRequiredViewAsType(source, R.id.iv_discover_img, "field 'discoverImg'", ImageView.class);
    target.userImg = finder.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImg'", ImageView.class);
    target.userDes = finder.findRequiredViewAsType(source, R.id.tv_item_view_des, "field 'userDes'", TextView.class);
    target.addTime = finder.findRequiredViewAsType(source, R.id.tv_add_time, "field 'addTime'", TextView.class);
    target.thankCount = finder.findRequiredViewAsType(source, R.id.tv_thanks_count, "field 'thankCount'", TextView.class);
    target.readCount = finder.findRequiredViewAsType(source, R.id.tv_read_count, "field 'readCount'", TextView.class);
    target.chooseButton = finder.findRequiredViewAsType(source, R.id.ll_choose_button, "field 'chooseButton'", RelativeLayout.class);
    target.chooseImg = finder.findRequiredViewAsType(source, R.id.iv_choose_pick, "field 'chooseImg'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.discoverImg = null;
    target.userImg = null;
    target.userDes = null;
    target.addTime = null;
    target.thankCount = null;
    target.readCount = null;
    target.chooseButton = null;
    target.chooseImg = null;

    // Dropping the reference frees the holder and makes the check above reject later calls.
    this.target = null;
  }
}
