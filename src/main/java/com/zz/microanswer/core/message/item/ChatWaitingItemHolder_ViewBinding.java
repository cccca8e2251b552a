/*
 * Fills a ChatWaitingItemHolder's two counter TextViews and two RelativeLayout sections from views
 * found by id in source, and clears them on unbind. Each lookup is required, so a layout lacking
 * one of these ids fails when the binding is built. unbind works once and throws on a second call.
 */
package com.zz.microanswer.core.message.item;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ChatWaitingItemHolder_ViewBinding<T extends ChatWaitingItemHolder> implements Unbinder {
  protected T target;

  public ChatWaitingItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemChatNum = finder.findRequiredViewAsType(source, R.id.item_chat_num, "field 'itemChatNum'", TextView.class);
    target.itemMsgNum = finder.findRequiredViewAsType(source, R.id.item_msg_num, "field 'itemMsgNum'", TextView.class);
    // Field names differ from the ids here: mWaitingItem comes from item_chat_waiting and
    // mNotifyItem from item_msg_notify.
    target.mWaitingItem = finder.findRequiredViewAsType(source, R.id.item_chat_waiting, "field 'mWaitingItem'", RelativeLayout.class);
    target.mNotifyItem = finder.findRequiredViewAsType(source, R.id.item_msg_notify, "field 'mNotifyItem'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemChatNum = null;
    target.itemMsgNum = null;
    target.mWaitingItem = null;
    target.mNotifyItem = null;

    // Nulling target last is what makes a repeated unbind throw.
    this.target = null;
  }
}
