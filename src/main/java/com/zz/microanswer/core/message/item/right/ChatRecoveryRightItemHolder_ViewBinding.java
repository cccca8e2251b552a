/*
 * Fills a ChatRecoveryRightItemHolder's view fields by looking up each id in the source, checking
 * its type and assigning it, and routes avatar clicks through a debouncing listener to the
 * holder's onClick. The binding keeps the holder and the avatar view so that unbind can null every
 * field and detach that listener. unbind may run only once, since a second call finds target null
 * and throws.
 */
package com.zz.microanswer.core.message.item.right;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ChatRecoveryRightItemHolder_ViewBinding<T extends ChatRecoveryRightItemHolder> implements Unbinder {
  protected T target;

  private View chatItemRightAvatarView;

  public ChatRecoveryRightItemHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so a layout lacking one of these ids cannot be bound.
    target.timeText = finder.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    // The avatar is looked up as a plain View and kept in chatItemRightAvatarView, because unbind
    // needs that reference to remove the click listener after the holder's field is cleared.
    view = finder.findRequiredView(source, R.id.chat_item_right_avatar, "field 'chatItemRightAvatar' and method 'onClick'");
    target.chatItemRightAvatar = finder.castView(view, R.id.chat_item_right_avatar, "field 'chatItemRightAvatar'", ImageView.class);
    chatItemRightAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.chatItemRightRecoveryTitle = finder.findRequiredViewAsType(source, R.id.chat_item_right_recovery_title, "field 'chatItemRightRecoveryTitle'", TextView.class);
    target.chatItemRightRecoveryAudio = finder.findRequiredViewAsType(source, R.id.chat_item_right_recovery_audio, "field 'chatItemRightRecoveryAudio'", TextView.class);
    target.chatItemRightRecoveryUserImg = finder.findRequiredViewAsType(source, R.id.chat_item_right_recovery_user_img, "field 'chatItemRightRecoveryUserImg'", ImageView.class);
    target.chatItemRightRecoveryContent = finder.findRequiredViewAsType(source, R.id.chat_item_right_recovery_content, "field 'chatItemRightRecoveryContent'", TextView.class);
    target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
    target.audioSecond = finder.findRequiredViewAsType(source, R.id.audio_second, "field 'audioSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeText = null;
    target.chatItemRightAvatar = null;
    target.chatItemRightRecoveryTitle = null;
    target.chatItemRightRecoveryAudio = null;
    target.chatItemRightRecoveryUserImg = null;
    target.chatItemRightRecoveryContent = null;
    target.sendFailView = null;
    target.audioSecond = null;

    chatItemRightAvatarView.setOnClickListener(null);
    chatItemRightAvatarView = null;

    this.target = null;
  }
}
