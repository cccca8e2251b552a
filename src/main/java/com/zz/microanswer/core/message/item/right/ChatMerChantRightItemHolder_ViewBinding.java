/*
 * Links the merchant holder's view fields to their layout views by id and routes avatar taps to
 * the holder's onClick. The constructor makes every lookup a required one, and unbind reverses
 * each step.
 */
package com.zz.microanswer.core.message.item.right;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ChatMerChantRightItemHolder_ViewBinding<T extends ChatMerChantRightItemHolder> implements Unbinder {
  protected T target;

  private View avatarClickView;

  /**
   * All eight views must be present in the layout, because every lookup is a required one.
   */
  public ChatMerChantRightItemHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.timeText = finder.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.chat_item_right_avatar, "field 'chatItemRightAvatar' and method 'onClick'");
    target.chatItemRightAvatar = finder.castView(view, R.id.chat_item_right_avatar, "field 'chatItemRightAvatar'", ImageView.class);
    // The avatar view is kept so that unbind can detach its listener without looking it up again.
    avatarClickView = view;
    // The debounced listener passes only one of several rapid taps on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.chatItemRightMerName = finder.findRequiredViewAsType(source, R.id.chat_item_right_mer_name, "field 'chatItemRightMerName'", TextView.class);
    target.chatItemRightMerImage = finder.findRequiredViewAsType(source, R.id.chat_item_right_mer_image, "field 'chatItemRightMerImage'", ImageView.class);
    target.chatItemRightMerPrice = finder.findRequiredViewAsType(source, R.id.chat_item_right_mer_price, "field 'chatItemRightMerPrice'", TextView.class);
    target.chatItemRightMerScore = finder.findRequiredViewAsType(source, R.id.chat_item_right_mer_score, "field 'chatItemRightMerScore'", TextView.class);
    target.chatItemRightMerAddress = finder.findRequiredViewAsType(source, R.id.chat_item_right_mer_address, "field 'chatItemRightMerAddress'", TextView.class);
    target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
  }

  /**
   * Each bound field is set back to null so the holder no longer refers to the views. The listener
   * is removed, and a second call throws.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeText = null;
    target.chatItemRightAvatar = null;
    target.chatItemRightMerName = null;
    target.chatItemRightMerImage = null;
    target.chatItemRightMerPrice = null;
    target.chatItemRightMerScore = null;
    target.chatItemRightMerAddress = null;
    target.sendFailView = null;

    avatarClickView.setOnClickListener(null);
    avatarClickView = null;

    // Setting the target to null is the marker that the check at the top of unbind tests for.
    this.target = null;
  }
}
