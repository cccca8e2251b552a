/*
 * Binds the time, avatar, message text and send-fail icon of a text chat holder, and nulls them in
 * unbind.
 */
package com.zz.microanswer.core.message.item.left;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.zz.microanswer.R;

public class ChatTextLeftItemHolder_ViewBinding<T extends ChatTextLeftItemHolder> implements Unbinder {
  protected T target;

  public ChatTextLeftItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All four lookups are required; a layout missing any id makes the constructor throw before
    // the later fields are set.
    target.vsTime = finder.findRequiredViewAsType(source, R.id.time_text, "field 'vsTime'", TextView.class);
    target.chatItemLeftAvatar = finder.findRequiredViewAsType(source, R.id.chat_item_left_avatar, "field 'chatItemLeftAvatar'", ImageView.class);
    target.chatItemLeftText = finder.findRequiredViewAsType(source, R.id.chat_item_left_text, "field 'chatItemLeftText'", TextView.class);
    target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vsTime = null;
    target.chatItemLeftAvatar = null;
    target.chatItemLeftText = null;
    target.sendFailView = null;

    this.target = null;
  }
}
