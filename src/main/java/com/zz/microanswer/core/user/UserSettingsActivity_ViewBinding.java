/*
 * Generated binding for UserSettingsActivity. It stores the notice switch in its field and routes
 * the back, password and exit views to the activity's single onClick(View), each through a
 * debounced listener. unbind() clears the field, detaches the three listeners and can run only
 * once.
 */
package com.zz.microanswer.core.user;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class UserSettingsActivity_ViewBinding<T extends UserSettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View ivBackClickView;
  private View rlSettingPasswordClickView;
  private View tvUserExitClickView;

  public UserSettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The switch gets a field but no click binding; its changes go through the listener the
    // activity sets itself.
    target.noticeSwitch = finder.findRequiredViewAsType(source, R.id.switch_notice, "field 'noticeSwitch'", SwitchCompat.class);
    // All three clickable views call the same method, which the activity separates by view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_password, "method 'onClick'");
    rlSettingPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_exit, "method 'onClick'");
    tvUserExitClickView = view;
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
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noticeSwitch = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rlSettingPasswordClickView.setOnClickListener(null);
    rlSettingPasswordClickView = null;
    tvUserExitClickView.setOnClickListener(null);
    tvUserExitClickView = null;

    this.target = null;
  }
}
