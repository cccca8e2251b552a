/*
 * Fills a ChatTextRightItemHolder's four view fields from the source by id and type, and routes
 * avatar clicks through a debouncing listener to the holder's onClick. unbind nulls the fields,
 * detaches that listener through the kept avatar view and clears target, so a second call throws.
 */
package com.zz.microanswer.core.message.item.right;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ChatTextRightItemHolder_ViewBinding<T extends ChatTextRightItemHolder> implements Unbinder {
  protected T target;

  private View chatItemRightAvatarView;

  public ChatTextRightItemHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws during binding, with the field named in the
    // message.
    target.vsTime = finder.findRequiredViewAsType(source, R.id.time_text, "field 'vsTime'", TextView.class);
    // Kept as a plain View reference so unbind can remove the listener after the holder's field
    // has been nulled.
    view = finder.findRequiredView(source, R.id.chat_item_right_avatar, "field 'chatItemRightAvatar' and method 'onClick'");
    target.chatItemRightAvatar = finder.castView(view, R.id.chat_item_right_avatar, "field 'chatItemRightAvatar'", ImageView.class);
    chatItemRightAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.chatItemRightText = finder.findRequiredViewAsType(source, R.id.chat_item_right_text, "field 'chatItemRightText'", TextView.class);
    target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vsTime = null;
    target.chatItemRightAvatar = null;
    target.chatItemRightText = null;
    target.sendFailView = null;

    chatItemRightAvatarView.setOnClickListener(null);
    chatItemRightAvatarView = null;

    this.target = null;
  }
}
