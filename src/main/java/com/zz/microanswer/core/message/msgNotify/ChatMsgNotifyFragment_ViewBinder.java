/*
 * Creates the ChatMsgNotifyFragment_ViewBinding that fills the fragment's tab layout and pager
 * fields and wires its back view, returned as an Unbinder.
 */
package com.zz.microanswer.core.message.msgNotify;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatMsgNotifyFragment_ViewBinder implements ViewBinder<ChatMsgNotifyFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatMsgNotifyFragment target, Object source) {
    return new ChatMsgNotifyFragment_ViewBinding<>(target, finder, source);
  }
}
