/*
 * Fills a MoreQuestionHolder's question text and row layout from its view, and nulls both on
 * unbind. A second unbind throws, because target has already been cleared.
 */
package com.zz.microanswer.core.home.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class MoreQuestionAdapter$MoreQuestionHolder_ViewBinding<T extends MoreQuestionAdapter.MoreQuestionHolder> implements Unbinder {
  protected T target;

  public MoreQuestionAdapter$MoreQuestionHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a wrong view type throws here, with the quoted field text in the message.
    target.questionView = finder.findRequiredViewAsType(source, R.id.tv_item_more_question, "field 'questionView'", TextView.class);
    target.itemView = finder.findRequiredViewAsType(source, R.id.rl_item_view_more_question, "field 'itemView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionView = null;
    target.itemView = null;

    this.target = null;
  }
}
