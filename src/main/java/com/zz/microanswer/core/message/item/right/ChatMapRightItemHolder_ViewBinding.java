/*
 * Links the map holder's view fields to their layout views by id and routes avatar taps to the
 * holder's onClick; unbind clears the links again.
 */
package com.zz.microanswer.core.message.item.right;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.ui.MyChatImageView;

public class ChatMapRightItemHolder_ViewBinding<T extends ChatMapRightItemHolder> implements Unbinder {
  protected T target;

  private View avatarClickView;

  /**
   * Each lookup is a required one, so the layout must contain every id listed here.
   */
  public ChatMapRightItemHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.vsTime = finder.findRequiredViewAsType(source, R.id.time_text, "field 'vsTime'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.chat_item_right_avatar, "field 'chatItemRightAvatar' and method 'onClick'");
    target.chatItemRightAvatar = finder.castView(view, R.id.chat_item_right_avatar, "field 'chatItemRightAvatar'", ImageView.class);
    // The avatar view is kept so that unbind can remove its click listener later.
    avatarClickView = view;
    // A debouncing listener drops taps that arrive in quick succession, so the user page opens
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.chatItemRightMap = finder.findRequiredViewAsType(source, R.id.chat_item_right_map, "field 'chatItemRightMap'", MyChatImageView.class);
    target.chatItemRightMapTitle = finder.findRequiredViewAsType(source, R.id.chat_item_right_map_title, "field 'chatItemRightMapTitle'", TextView.class);
    target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vsTime = null;
    target.chatItemRightAvatar = null;
    target.chatItemRightMap = null;
    target.chatItemRightMapTitle = null;
    target.sendFailView = null;

    avatarClickView.setOnClickListener(null);
    avatarClickView = null;

    // Clearing the target here is what makes a repeated unbind fail.
    this.target = null;
  }
}
