/*
 * Butter Knife binding for ChatFaceFragment. The constructor stores the comman_recycler_view view
 * in commanRecyclerView and throws if that view is missing or is not a DyRecyclerView. unbind()
 * nulls the field and clears target, so any second call throws.
 */
package com.zz.microanswer.core.message;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class ChatFaceFragment_ViewBinding<T extends ChatFaceFragment> implements Unbinder {
  protected T target;

  public ChatFaceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commanRecyclerView = finder.findRequiredViewAsType(source, R.id.comman_recycler_view, "field 'commanRecyclerView'", DyRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commanRecyclerView = null;

    this.target = null;
  }
}
