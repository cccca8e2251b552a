/*
 * Fills seven view fields of an audio chat holder from source and nulls them all in unbind. The
 * constructor stores target first, so unbind can later reach the same holder. Each lookup throws
 * if its id is missing, which stops the constructor before the remaining fields are set.
 */
package com.zz.microanswer.core.message.item.left;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.zz.microanswer.R;

public class ChatAudioLeftItenHolder_ViewBinding<T extends ChatAudioLeftItenHolder> implements Unbinder {
  protected T target;

  public ChatAudioLeftItenHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // audioLayout and unReadPoint are found as plain View with no cast, so their layout tags may
    // be any view type.
    target.audioLayout = finder.findRequiredView(source, R.id.chat_item_left_audio_layout, "field 'audioLayout'");
    target.chatItemLeftAudioImg = finder.findRequiredViewAsType(source, R.id.chat_item_left_audio_img, "field 'chatItemLeftAudioImg'", ImageView.class);
    target.chatItemLeftAvatar = finder.findRequiredViewAsType(source, R.id.chat_item_left_avatar, "field 'chatItemLeftAvatar'", ImageView.class);
    target.vsTime = finder.findRequiredViewAsType(source, R.id.time_text, "field 'vsTime'", TextView.class);
    target.unReadPoint = finder.findRequiredView(source, R.id.msg_audio_unread, "field 'unReadPoint'");
    target.chatItemLeftAudioTime = finder.findRequiredViewAsType(source, R.id.chat_item_left_audio_time, "field 'chatItemLeftAudioTime'", TextView.class);
    target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Nulling target at the end makes a repeat call fail here rather than clear a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.audioLayout = null;
    target.chatItemLeftAudioImg = null;
    target.chatItemLeftAvatar = null;
    target.vsTime = null;
    target.unReadPoint = null;
    target.chatItemLeftAudioTime = null;
    target.sendFailView = null;

    this.target = null;
  }
}
