/*
 * Fills a DestinationHolder's name, address and row fields from a row layout, and clears them on
 * unbind. Construction must come before unbind. unbind may run only once, because it throws after
 * target has been nulled.
 */
package com.zz.microanswer.core.home.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class DestinationAdapter$DestinationHolder_ViewBinding<T extends DestinationAdapter.DestinationHolder> implements Unbinder {
  protected T target;

  public DestinationAdapter$DestinationHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing or mistyped view fails here with an exception naming the field, instead of later
    // as a null reference during binding.
    target.buildingName = finder.findRequiredViewAsType(source, R.id.tv_building_name, "field 'buildingName'", TextView.class);
    target.buildingAddress = finder.findRequiredViewAsType(source, R.id.tv_building_address, "field 'buildingAddress'", TextView.class);
    target.itemView = finder.findRequiredViewAsType(source, R.id.ll_item_view_destination, "field 'itemView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buildingName = null;
    target.buildingAddress = null;
    target.itemView = null;

    this.target = null;
  }
}
