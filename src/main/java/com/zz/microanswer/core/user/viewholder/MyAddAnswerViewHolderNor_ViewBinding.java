/*
 * Looks up each of the text-answer row's ten views by resource id, assigns them to the holder's
 * fields, and clears them all again in unbind. findRequiredViewAsType fails when an id is missing
 * from the source or has a different view type. So the row layout must contain all ten ids with
 * matching types. Any view added to the holder needs a matching line both here and in unbind.
 */
package com.zz.microanswer.core.user.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class MyAddAnswerViewHolderNor_ViewBinding<T extends MyAddAnswerViewHolderNor> implements Unbinder {
  /**
   * Kept until unbind; null afterwards records that the views were released.
   */
  protected T target;

  public MyAddAnswerViewHolderNor_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.tv_question_title, "field 'title'", TextView.class);
    target.userImg = finder.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImg'", ImageView.class);
    target.userDes = finder.findRequiredViewAsType(source, R.id.tv_item_view_des, "field 'userDes'", TextView.class);
    target.addTime = finder.findRequiredViewAsType(source, R.id.tv_add_time, "field 'addTime'", TextView.class);
    target.thankCount = finder.findRequiredViewAsType(source, R.id.tv_thanks_count, "field 'thankCount'", TextView.class);
    target.readCount = finder.findRequiredViewAsType(source, R.id.tv_read_count, "field 'readCount'", TextView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.tv_my_question_location, "field 'location'", TextView.class);
    target.privacyImg = finder.findRequiredViewAsType(source, R.id.iv_privacy_img, "field 'privacyImg'", ImageView.class);
    target.chooseButton = finder.findRequiredViewAsType(source, R.id.ll_choose_button, "field 'chooseButton'", RelativeLayout.class);
    target.chooseImg = finder.findRequiredViewAsType(source, R.id.iv_choose_pick, "field 'chooseImg'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.userImg = null;
    target.userDes = null;
    target.addTime = null;
    target.thankCount = null;
    target.readCount = null;
    target.location = null;
    target.privacyImg = null;
    target.chooseButton = null;
    target.chooseImg = null;

    // Dropping the reference releases the holder and arms the check above for any later call.
    this.target = null;
  }
}
