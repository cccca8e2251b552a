/*
 * Binds the recycler view and receive-switch image of QuestionListFragment and routes two
 * debounced clicks to it: the switch calls receiveSwitch, and iv_left calls onClick with no
 * argument. Both clicked views are kept in private fields so unbind can detach their listeners;
 * iv_left has no target field of its own, so that field is the only way to reach it.
 */
package com.zz.microanswer.core.message.questionList;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class QuestionListFragment_ViewBinding<T extends QuestionListFragment> implements Unbinder {
  protected T target;

  private View receiveSwitchView;

  private View ivLeftView;

  public QuestionListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.commanRecyclerView = finder.findRequiredViewAsType(source, R.id.comman_recycler_view, "field 'commanRecyclerView'", DyRecyclerView.class);
    // One lookup serves both the field and the listener; castView then checks that the same view
    // is an ImageView.
    view = finder.findRequiredView(source, R.id.iv_receive_switch, "field 'receiveSwitch' and method 'receiveSwitch'");
    target.receiveSwitch = finder.castView(view, R.id.iv_receive_switch, "field 'receiveSwitch'", ImageView.class);
    receiveSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveSwitch();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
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
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commanRecyclerView = null;
    target.receiveSwitch = null;

    receiveSwitchView.setOnClickListener(null);
    receiveSwitchView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    this.target = null;
  }
}
