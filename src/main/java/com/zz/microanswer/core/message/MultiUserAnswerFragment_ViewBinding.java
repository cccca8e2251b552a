/*
 * Binds the title, list and back button of the given fragment and sends debounced back-button
 * clicks to the fragment's onClick. The back view is kept so unbind can remove its listener.
 * unbind nulls the three fields, clears the listener and the target, and throws
 * IllegalStateException if called a second time.
 */
package com.zz.microanswer.core.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class MultiUserAnswerFragment_ViewBinding<T extends MultiUserAnswerFragment> implements Unbinder {
  protected T target;

  private View view2131558778;

  public MultiUserAnswerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.msgTopTitle = finder.findRequiredViewAsType(source, R.id.msg_top_title, "field 'msgTopTitle'", TextView.class);
    target.msgRecyclerView = finder.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'msgRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.chat_mulit_back, "field 'chatMulitBack' and method 'onClick'");
    target.chatMulitBack = finder.castView(view, R.id.chat_mulit_back, "field 'chatMulitBack'", ImageView.class);
    view2131558778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgTopTitle = null;
    target.msgRecyclerView = null;
    target.chatMulitBack = null;

    // Dropping the listener releases the anonymous click handler, which holds a reference to
    // target.
    view2131558778.setOnClickListener(null);
    view2131558778 = null;

    this.target = null;
  }
}
