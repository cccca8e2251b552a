/*
 * Connects ChatAudioRightItenHolder's annotated fields to the views of its layout;
 * ButterKnife.bind uses it for this holder. The constructor looks up each required view by id and
 * stores it in the matching field, with the quoted description reported if a view is missing or
 * has the wrong type. The avatar view also gets a debouncing click listener that calls the
 * holder's onClick. unbind clears the fields and that listener, and a second call throws because
 * target is then null.
 */
package com.zz.microanswer.core.message.item.right;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ChatAudioRightItenHolder_ViewBinding<T extends ChatAudioRightItenHolder> implements Unbinder {
  protected T target;

  /**
   * The avatar view, kept only so unbind can detach its click listener.
   */
  private View view2131558896;

  public ChatAudioRightItenHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.vsTime = finder.findRequiredViewAsType(source, R.id.time_text, "field 'vsTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.chat_item_right_avatar, "field 'chatItemRightAvatar' and method 'onClick'");
    target.chatItemRightAvatar = finder.castView(view, R.id.chat_item_right_avatar, "field 'chatItemRightAvatar'", ImageView.class);
    view2131558896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.chatItemRightAudioImg = finder.findRequiredViewAsType(source, R.id.chat_item_right_audio_img, "field 'chatItemRightAudioImg'", ImageView.class);
    target.chatItemRightAudioTime = finder.findRequiredViewAsType(source, R.id.chat_item_right_audio_time, "field 'chatItemRightAudioTime'", TextView.class);
    target.audioLayout = finder.findRequiredView(source, R.id.chat_item_right_audio_layout, "field 'audioLayout'");
    target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vsTime = null;
    target.chatItemRightAvatar = null;
    target.chatItemRightAudioImg = null;
    target.chatItemRightAudioTime = null;
    target.audioLayout = null;
    target.sendFailView = null;

    view2131558896.setOnClickListener(null);
    view2131558896 = null;

    this.target = null;
  }
}
