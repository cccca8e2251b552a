/*
 * Butter Knife binding for MessageFragment. The constructor fills msgTopTitle, msgRecyclerView and
 * chatMulitBack from source, and each lookup throws if the view is missing or has another type.
 * unbind() nulls the three fields and clears target, so a second call throws
 * IllegalStateException. No listeners are set, so there is nothing else to undo.
 */
package com.zz.microanswer.core.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.zz.microanswer.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  public MessageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.msgTopTitle = finder.findRequiredViewAsType(source, R.id.msg_top_title, "field 'msgTopTitle'", TextView.class);
    target.msgRecyclerView = finder.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'msgRecyclerView'", RecyclerView.class);
    target.chatMulitBack = finder.findRequiredViewAsType(source, R.id.chat_mulit_back, "field 'chatMulitBack'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgTopTitle = null;
    target.msgRecyclerView = null;
    target.chatMulitBack = null;

    this.target = null;
  }
}
