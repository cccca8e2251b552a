/*
 * Wires a chat item holder to its layout: the constructor finds eight views by id in source and
 * stores them in the holder's fields, and unbind clears them again. Every lookup is required, so a
 * layout missing any of these ids fails when the binding is built. unbind may run only once per
 * binding.
 */
package com.zz.microanswer.core.message.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ChatItemHolder_ViewBinding<T extends ChatItemHolder> implements Unbinder {
  protected T target;

  public ChatItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemChatAvatar = finder.findRequiredViewAsType(source, R.id.item_chat_avatar, "field 'itemChatAvatar'", ImageView.class);
    // The background is kept as a plain View, so any kind of view may carry this id.
    target.itemChatBg = finder.findRequiredView(source, R.id.item_chat_bg, "field 'itemChatBg'");
    target.itemChatAnswer = finder.findRequiredViewAsType(source, R.id.item_chat_answer, "field 'itemChatAnswer'", TextView.class);
    target.itemChatQuestion = finder.findRequiredViewAsType(source, R.id.item_chat_question, "field 'itemChatQuestion'", TextView.class);
    target.itemChatNick = finder.findRequiredViewAsType(source, R.id.item_chat_nick, "field 'itemChatNick'", TextView.class);
    target.itemChatTime = finder.findRequiredViewAsType(source, R.id.item_chat_time, "field 'itemChatTime'", TextView.class);
    target.itemChatContent = finder.findRequiredViewAsType(source, R.id.item_chat_content, "field 'itemChatContent'", TextView.class);
    target.itemChatNum = finder.findRequiredViewAsType(source, R.id.item_chat_num, "field 'itemChatNum'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemChatAvatar = null;
    target.itemChatBg = null;
    target.itemChatAnswer = null;
    target.itemChatQuestion = null;
    target.itemChatNick = null;
    target.itemChatTime = null;
    target.itemChatContent = null;
    target.itemChatNum = null;

    // Dropping target last marks the binding as spent and lets go of the holder.
    this.target = null;
  }
}
