/*
 * Looks up the map, location text, list, search field, search button, title and two clickable
 * views of a LocationActivity, stores them in its fields, and clears them again on unbind. The
 * constructor does every lookup and wires both listeners at once. unbind undoes all of it and may
 * run only once per binding, because it nulls target and a second call throws.
 */
package com.zz.microanswer.core.message.locationOrMerchant;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  /**
   * The send and back views are kept here, not only in target, so unbind can detach their
   * listeners.
   */
  private View mSendButView;

  private View ivBackView;

  public LocationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.map = finder.findRequiredViewAsType(source, R.id.map_location, "field 'map'", MapView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.tv_chat_location, "field 'location'", TextView.class);
    target.locationList = finder.findRequiredViewAsType(source, R.id.location_list, "field 'locationList'", DyRecyclerView.class);
    View view;
    // tv_navigation is both stored as mSendBut and wired to onClick(View). findRequiredView fails
    // on a missing view, so the layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.tv_navigation, "field 'mSendBut' and method 'onClick'");
    target.mSendBut = finder.castView(view, R.id.tv_navigation, "field 'mSendBut'", TextView.class);
    mSendButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapSearchBut = finder.findRequiredViewAsType(source, R.id.map_search_but, "field 'mapSearchBut'", RelativeLayout.class);
    target.searchEdit = finder.findRequiredViewAsType(source, R.id.map_search_edit, "field 'searchEdit'", EditText.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Back shares onClick(View) with mSendBut, so the activity tells the two apart by the view
    // passed in. The debouncing listener drops repeated clicks that arrive in quick succession.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.map = null;
    target.location = null;
    target.locationList = null;
    target.mSendBut = null;
    target.mapSearchBut = null;
    target.searchEdit = null;
    target.title = null;

    mSendButView.setOnClickListener(null);
    mSendButView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
