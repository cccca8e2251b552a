/*
 * Wires UserInfoActivity to its layout. The constructor looks up each required view in source and
 * stores the profile image and five UserItemView rows in the activity's fields. It also attaches
 * debounced click listeners that forward to the activity. The back view calls back(); every other
 * view with a listener calls the shared onClick(View), including the camera icon, which has no
 * field, so that method must tell them apart by view id. unbind() undoes all of this once: it
 * nulls the activity fields, detaches each listener and drops the target, and a second call
 * throws.
 */
package com.zz.microanswer.core.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.ui.UserItemView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View ivBackClickView;
  private View ivUserInfoImageClickView;
  private View ivUserInfoCameraClickView;
  private View userItemTagClickView;
  private View userItemNameClickView;
  private View userItemSignClickView;
  private View userItemSexClickView;
  private View userItemBirthClickView;

  /**
   * Lookups run in this order, and findRequiredView throws when an id is absent from source,
   * naming the field or method from its description string; a throw partway through leaves the
   * earlier fields set and their listeners attached.
   */
  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_user_info_image, "field 'userImage' and method 'onClick'");
    target.userImage = finder.castView(view, R.id.iv_user_info_image, "field 'userImage'", ImageView.class);
    // The view is also kept in a private field because unbind() needs it to detach the listener
    // after the activity field has been nulled.
    ivUserInfoImageClickView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the view has run,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_item_tag, "field 'itemTag' and method 'onClick'");
    target.itemTag = finder.castView(view, R.id.user_item_tag, "field 'itemTag'", UserItemView.class);
    userItemTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_item_sign, "field 'itemSign' and method 'onClick'");
    target.itemSign = finder.castView(view, R.id.user_item_sign, "field 'itemSign'", UserItemView.class);
    userItemSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_item_name, "field 'itemName' and method 'onClick'");
    target.itemName = finder.castView(view, R.id.user_item_name, "field 'itemName'", UserItemView.class);
    userItemNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_item_birth, "field 'itemBirth' and method 'onClick'");
    target.itemBirth = finder.castView(view, R.id.user_item_birth, "field 'itemBirth'", UserItemView.class);
    userItemBirthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_item_sex, "field 'itemSex' and method 'onClick'");
    target.itemSex = finder.castView(view, R.id.user_item_sex, "field 'itemSex'", UserItemView.class);
    userItemSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here: the activity has no field for this view, and the click
    // goes to back() rather than onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The camera icon likewise has no field, yet it shares onClick with the image and the rows.
    view = finder.findRequiredView(source, R.id.iv_user_info_camera, "method 'onClick'");
    ivUserInfoCameraClickView = view;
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
    // target is null only after an earlier unbind(), so the bindings can be cleared just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.itemTag = null;
    target.itemSign = null;
    target.itemName = null;
    target.itemBirth = null;
    target.itemSex = null;

    // Setting each listener to null stops the view from referring to the anonymous class, which
    // holds the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivUserInfoImageClickView.setOnClickListener(null);
    ivUserInfoImageClickView = null;
    ivUserInfoCameraClickView.setOnClickListener(null);
    ivUserInfoCameraClickView = null;
    userItemTagClickView.setOnClickListener(null);
    userItemTagClickView = null;
    userItemNameClickView.setOnClickListener(null);
    userItemNameClickView = null;
    userItemSignClickView.setOnClickListener(null);
    userItemSignClickView = null;
    userItemSexClickView.setOnClickListener(null);
    userItemSexClickView = null;
    userItemBirthClickView.setOnClickListener(null);
    userItemBirthClickView = null;

    this.target = null;
  }
}
