/*
 * Fills a ChatMsgNotifyFragment's tab layout and pager fields from the inflated view and routes
 * clicks on question_list_back to its no-argument onClick. unbind clears both fields and the
 * listener.
 */
package com.zz.microanswer.core.message.msgNotify;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ChatMsgNotifyFragment_ViewBinding<T extends ChatMsgNotifyFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the click listener from the back view.
   */
  private View questionListBackView;

  public ChatMsgNotifyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.msgNofityTablayout = finder.findRequiredViewAsType(source, R.id.msg_nofity_tablayout, "field 'msgNofityTablayout'", TabLayout.class);
    target.msgNofityViewPager = finder.findRequiredViewAsType(source, R.id.msg_nofity_view_pager, "field 'msgNofityViewPager'", ViewPager.class);
    View view;
    view = finder.findRequiredView(source, R.id.question_list_back, "method 'onClick'");
    questionListBackView = view;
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
    // A cleared target means unbind already ran, so a second call throws rather than touching the
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgNofityTablayout = null;
    target.msgNofityViewPager = null;

    questionListBackView.setOnClickListener(null);
    questionListBackView = null;

    this.target = null;
  }
}
