/*
 * Wires the interest-selection activity's views and clicks. The constructor looks up the recycler
 * view and the confirm text view by id, stores both on the target, and sends clicks on the confirm
 * view and the back view to target.onClick. unbind undoes these steps in reverse: it nulls the
 * target's view fields, detaches both listeners, and clears target. Because target is cleared, a
 * second unbind throws.
 */
package com.zz.microanswer.core.user.login.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class InterestsSelectedActivity_ViewBinding<T extends InterestsSelectedActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View backInterestsClickView;
  private View hobbySelectedConfirmClickView;

  public InterestsSelectedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.commanRecyclerView = finder.findRequiredViewAsType(source, R.id.comman_recycler_view, "field 'commanRecyclerView'", DyRecyclerView.class);
    // The confirm view is both a field and a click source. It is looked up once, and the same View
    // is cast for the field and kept for detaching its listener.
    view = finder.findRequiredView(source, R.id.hobby_selected_confirm, "field 'hobbySelectedConfirm' and method 'onClick'");
    target.hobbySelectedConfirm = finder.castView(view, R.id.hobby_selected_confirm, "field 'hobbySelectedConfirm'", TextView.class);
    hobbySelectedConfirmClickView = view;
    // Both listeners pass the clicked view to one onClick, so onClick must tell the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_interests has no field on the target, so only its listener reference is kept.
    view = finder.findRequiredView(source, R.id.back_interests, "method 'onClick'");
    backInterestsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so this check fails on any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commanRecyclerView = null;
    target.hobbySelectedConfirm = null;

    backInterestsClickView.setOnClickListener(null);
    backInterestsClickView = null;
    hobbySelectedConfirmClickView.setOnClickListener(null);
    hobbySelectedConfirmClickView = null;

    this.target = null;
  }
}
