/*
 * Connects AroundAnswerFragment to its inflated view. The constructor looks up the title and
 * recycler view as required views, so a missing id fails at bind time. It wires the back icon to
 * target.back() through a debouncing listener. unbind reverses this by clearing both fields and
 * the listener.
 */
package com.zz.microanswer.core.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class AroundAnswerFragment_ViewBinding<T extends AroundAnswerFragment> implements Unbinder {
  protected T target;

  private View backView;

  public AroundAnswerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.answerRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_answer_around, "field 'answerRecyclerView'", DyRecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.answerRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
