/*
 * The constructor fills MainActivity's view fields from the given source, and unbind clears them;
 * no click listeners are set here. Every lookup is required, so a layout missing any of these ids
 * fails at bind time rather than leaving a null field. unbind works once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.zz.microanswer.core.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mainTabsRg = finder.findRequiredViewAsType(source, R.id.main_tabs_rg, "field 'mainTabsRg'", RadioGroup.class);
    target.msgBut = finder.findRequiredViewAsType(source, R.id.tab_2, "field 'msgBut'", RadioButton.class);
    // msgNotify and contactsRed are found as plain View, so no type cast is checked for them.
    target.msgNotify = finder.findRequiredView(source, R.id.chat_msg_red_notify, "field 'msgNotify'");
    target.contactsRed = finder.findRequiredView(source, R.id.chat_contacts_red_notify, "field 'contactsRed'");
    target.guide = finder.findRequiredViewAsType(source, R.id.iv_guide, "field 'guide'", ImageView.class);
    target.load = finder.findRequiredViewAsType(source, R.id.iv_load, "field 'load'", ImageView.class);
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.rl_load, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTabsRg = null;
    target.msgBut = null;
    target.msgNotify = null;
    target.contactsRed = null;
    target.guide = null;
    target.load = null;
    target.relativeLayout = null;

    this.target = null;
  }
}
