/*
 * Connects ChooseDestinationActivity to its views. The input box and recycler view are looked up
 * as required views. The location text is both stored in the location field and made clickable to
 * call onClick. The back text calls destinationBack and the relocation icon calls reLocation. Each
 * click goes through a debouncing listener. unbind clears the three fields and three listeners,
 * and throws if called twice.
 */
package com.zz.microanswer.core.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class ChooseDestinationActivity_ViewBinding<T extends ChooseDestinationActivity> implements Unbinder {
  protected T target;

  private View locationView;

  private View backView;

  private View reLocationView;

  public ChooseDestinationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.inputDestination = finder.findRequiredViewAsType(source, R.id.et_input_destination, "field 'inputDestination'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_destination, "field 'recyclerView'", DyRecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler; castView checks that the view really
    // is a TextView before it is stored.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'location' and method 'onClick'");
    target.location = finder.castView(view, R.id.tv_location, "field 'location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_destination_back, "method 'destinationBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.destinationBack();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_re_location, "method 'reLocation'");
    reLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLocation();
      }
    });
  }

  /**
   * Clearing the fields and removing the listeners means the released views no longer call into
   * the activity and the activity no longer holds them.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.inputDestination = null;
    target.recyclerView = null;
    target.location = null;

    locationView.setOnClickListener(null);
    locationView = null;
    backView.setOnClickListener(null);
    backView = null;
    reLocationView.setOnClickListener(null);
    reLocationView = null;

    this.target = null;
  }
}
