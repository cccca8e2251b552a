/*
 * Binds five views of a map chat holder, namely avatar, map picture, time, map title and send-fail
 * icon, then clears each in unbind.
 */
package com.zz.microanswer.core.message.item.left;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.zz.microanswer.R;
import com.zz.microanswer.ui.MyChatImageView;

public class ChatMapLeftItemHolder_ViewBinding<T extends ChatMapLeftItemHolder> implements Unbinder {
  protected T target;

  public ChatMapLeftItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.chatItemLeftAvatar = finder.findRequiredViewAsType(source, R.id.chat_item_left_avatar, "field 'chatItemLeftAvatar'", ImageView.class);
    // The map preview uses the MyChatImageView class, so chat_item_left_map must be that type in
    // the layout or the cast check throws.
    target.chatItemLeftMap = finder.findRequiredViewAsType(source, R.id.chat_item_left_map, "field 'chatItemLeftMap'", MyChatImageView.class);
    target.vsTime = finder.findRequiredViewAsType(source, R.id.time_text, "field 'vsTime'", TextView.class);
    target.chatItemLeftMapTitle = finder.findRequiredViewAsType(source, R.id.chat_item_left_map_title, "field 'chatItemLeftMapTitle'", TextView.class);
    // time_text and msg_send_fail are also bound by the other left holders, so each of their
    // layouts must define both ids.
    target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatItemLeftAvatar = null;
    target.chatItemLeftMap = null;
    target.vsTime = null;
    target.chatItemLeftMapTitle = null;
    target.sendFailView = null;

    this.target = null;
  }
}
