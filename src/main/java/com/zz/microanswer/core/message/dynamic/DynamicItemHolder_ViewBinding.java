/*
 * Looks up each view of a DynamicItemHolder by resource id and assigns it to the matching field.
 * unbind clears those same fields again. findRequiredViewAsType fails when an id is absent or the
 * view has a different type, and uses the quoted field name in its error.
 */
package com.zz.microanswer.core.message.dynamic;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class DynamicItemHolder_ViewBinding<T extends DynamicItemHolder> implements Unbinder {
  protected T target;

  public DynamicItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemDynamicHeader = finder.findRequiredViewAsType(source, R.id.item_dynamic_header, "field 'itemDynamicHeader'", ImageView.class);
    target.itemDynamicNick = finder.findRequiredViewAsType(source, R.id.item_dynamic_nick, "field 'itemDynamicNick'", TextView.class);
    target.itemDynamicSubContent = finder.findRequiredViewAsType(source, R.id.item_dynamic_sub_content, "field 'itemDynamicSubContent'", TextView.class);
    target.itemDynamicTime = finder.findRequiredViewAsType(source, R.id.item_dynamic_time, "field 'itemDynamicTime'", TextView.class);
    target.itemDynamicContent = finder.findRequiredViewAsType(source, R.id.item_dynamic_content, "field 'itemDynamicContent'", TextView.class);
    target.view = finder.findRequiredViewAsType(source, R.id.rl_item_view_question_dynamic, "field 'view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDynamicHeader = null;
    target.itemDynamicNick = null;
    target.itemDynamicSubContent = null;
    target.itemDynamicTime = null;
    target.itemDynamicContent = null;
    target.view = null;

    // Dropping the holder reference marks this binding as spent.
    this.target = null;
  }
}
