/*
 * Looks up the notify text view in source, stores it on the holder, and clears it again in unbind.
 */
package com.zz.microanswer.core.message.item;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.zz.microanswer.R;

public class ChatNotifyItemHolder_ViewBinding<T extends ChatNotifyItemHolder> implements Unbinder {
  protected T target;

  public ChatNotifyItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemChatNotifyText = finder.findRequiredViewAsType(source, R.id.item_chat_notify_text, "field 'itemChatNotifyText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemChatNotifyText = null;

    this.target = null;
  }
}
