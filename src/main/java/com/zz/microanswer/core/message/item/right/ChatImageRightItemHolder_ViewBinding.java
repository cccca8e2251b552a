/*
 * Binds ChatImageRightItemHolder's annotated fields to the views of its layout and is the binding
 * ButterKnife.bind uses for that holder. The constructor finds each required view by id, including
 * the upload overlay and its progress text, and assigns it to the matching field; a missing view
 * or a wrong type is reported with the quoted description. The avatar also gets a debouncing click
 * listener that forwards to the holder's onClick. unbind clears every field and removes that
 * listener, and it throws if called again after target has been cleared.
 */
package com.zz.microanswer.core.message.item.right;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ChatImageRightItemHolder_ViewBinding<T extends ChatImageRightItemHolder> implements Unbinder {
  protected T target;

  /**
   * The avatar view, held only so unbind can remove its click listener.
   */
  private View view2131558896;

  public ChatImageRightItemHolder_ViewBinding(final T target, Finder finder, Object source) {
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
    target.chatItemRightImg = finder.findRequiredViewAsType(source, R.id.chat_item_right_img, "field 'chatItemRightImg'", ImageView.class);
    target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
    target.uploadBg = finder.findRequiredViewAsType(source, R.id.upload_bg, "field 'uploadBg'", FrameLayout.class);
    target.uploadProgress = finder.findRequiredViewAsType(source, R.id.upload_bg_progress, "field 'uploadProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vsTime = null;
    target.chatItemRightAvatar = null;
    target.chatItemRightImg = null;
    target.sendFailView = null;
    target.uploadBg = null;
    target.uploadProgress = null;

    view2131558896.setOnClickListener(null);
    view2131558896 = null;

    this.target = null;
  }
}
