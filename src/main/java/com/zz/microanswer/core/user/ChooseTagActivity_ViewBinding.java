/*
 * Binds the title text and the tag recycler view of ChooseTagActivity, and routes the back and
 * confirm clicks to one onClick that receives the clicked view. unbind nulls the fields, removes
 * both listeners and releases the target, so it works only once.
 */
package com.zz.microanswer.core.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class ChooseTagActivity_ViewBinding<T extends ChooseTagActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View ivBackClickView;
  private View tvChooseTagSureClickView;

  public ChooseTagActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.chooseTag = finder.findRequiredViewAsType(source, R.id.recycler_view_choose_tag, "field 'chooseTag'", DyRecyclerView.class);
    // No field holds iv_back, so the view is kept in ivBackClickView only to remove its listener
    // later.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_tag_sure, "method 'onClick'");
    tvChooseTagSureClickView = view;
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
    // Throws if unbind already ran, since that left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.chooseTag = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener captures target and would otherwise stay attached.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvChooseTagSureClickView.setOnClickListener(null);
    tvChooseTagSureClickView = null;

    this.target = null;
  }
}
