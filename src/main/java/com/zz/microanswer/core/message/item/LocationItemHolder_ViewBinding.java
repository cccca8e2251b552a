/*
 * Connects a LocationItemHolder's three view fields to views found by id in source, and undoes
 * that on unbind. The constructor needs every view to exist with the expected type, since
 * findRequiredViewAsType fails otherwise; the text it receives names the field in that error.
 */
package com.zz.microanswer.core.message.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class LocationItemHolder_ViewBinding<T extends LocationItemHolder> implements Unbinder {
  protected T target;

  public LocationItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemChatLocationAddress = finder.findRequiredViewAsType(source, R.id.item_chat_location_address, "field 'itemChatLocationAddress'", TextView.class);
    target.itemChatLocationSelector = finder.findRequiredViewAsType(source, R.id.item_chat_location_selector, "field 'itemChatLocationSelector'", ImageView.class);
    target.itemChatLocationTitle = finder.findRequiredViewAsType(source, R.id.item_chat_location_title, "field 'itemChatLocationTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemChatLocationAddress = null;
    target.itemChatLocationSelector = null;
    target.itemChatLocationTitle = null;

    this.target = null;
  }
}
