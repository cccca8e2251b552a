/*
 * Finds the seven views of a discover row in the given source by id, checks each one's type and
 * assigns it to the holder's field. unbind sets every one of those fields back to null and clears
 * its own target, so it may run only once; a second call throws IllegalStateException. No
 * listeners are attached here, because the holder sets its own in its bind methods.
 */
package com.zz.microanswer.core.user.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class DiscoverItemViewHolder_ViewBinding<T extends DiscoverItemViewHolder> implements Unbinder {
  protected T target;

  public DiscoverItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has a different type.
    target.content = finder.findRequiredViewAsType(source, R.id.tv_discover_item_content, "field 'content'", TextView.class);
    target.answerCounts = finder.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'answerCounts'", TextView.class);
    target.tag = finder.findRequiredViewAsType(source, R.id.tv_discover_item_tag, "field 'tag'", TextView.class);
    target.discoverImg = finder.findRequiredViewAsType(source, R.id.iv_discover_item_img, "field 'discoverImg'", ImageView.class);
    target.itemView = finder.findRequiredViewAsType(source, R.id.ll_discover_item, "field 'itemView'", LinearLayout.class);
    target.chooseButton = finder.findRequiredViewAsType(source, R.id.ll_choose_button, "field 'chooseButton'", RelativeLayout.class);
    target.chooseImg = finder.findRequiredViewAsType(source, R.id.iv_choose_pick, "field 'chooseImg'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so null here means the bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.answerCounts = null;
    target.tag = null;
    target.discoverImg = null;
    target.itemView = null;
    target.chooseButton = null;
    target.chooseImg = null;

    this.target = null;
  }
}
