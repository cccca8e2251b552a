/*
 * Binds the chat detail screen's views to fields of the given activity and sends clicks from four
 * views to its single onClick handler. The constructor looks up each view by resource id through
 * the Finder and casts it to the expected type; the required lookups fail if a view is missing.
 * Views that get click listeners are kept in private fields so unbind can detach them later.
 * unbind is meant to run once: it nulls every bound field, removes the listeners and clears the
 * target, and a second call throws IllegalStateException.
 */
package com.zz.microanswer.core.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.ui.ChatInputView;

public class ChatDetailActivity_ViewBinding<T extends ChatDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131558526;

  private View view2131558527;

  private View view2131558532;

  private View view2131558523;

  public ChatDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.chatDetailUserName = finder.findRequiredViewAsType(source, R.id.chat_detail_user_name, "field 'chatDetailUserName'", TextView.class);
    target.commanRecyclerView = finder.findRequiredViewAsType(source, R.id.chat_detail_recycler_view, "field 'commanRecyclerView'", RecyclerView.class);
    target.chatInputLayout = finder.findRequiredViewAsType(source, R.id.chat_input_layout, "field 'chatInputLayout'", ChatInputView.class);
    view = finder.findRequiredView(source, R.id.chat_detail_privacy, "field 'chatDetailPrivacy' and method 'onClick'");
    target.chatDetailPrivacy = finder.castView(view, R.id.chat_detail_privacy, "field 'chatDetailPrivacy'", ImageSwitcher.class);
    view2131558526 = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession; all four clickable
    // views call the same target.onClick with the clicked view, so onClick must tell them apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_detail_user, "field 'chatDetailUser' and method 'onClick'");
    target.chatDetailUser = finder.castView(view, R.id.chat_detail_user, "field 'chatDetailUser'", ImageView.class);
    view2131558527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chatDetailAudioNotify = finder.findRequiredViewAsType(source, R.id.chat_detail_audio_notify, "field 'chatDetailAudioNotify'", ViewStub.class);
    target.questionThumbText = finder.findRequiredViewAsType(source, R.id.question_thumb_text, "field 'questionThumbText'", TextView.class);
    view = finder.findRequiredView(source, R.id.question_thumb_but, "field 'questionThumbBut' and method 'onClick'");
    target.questionThumbBut = finder.castView(view, R.id.question_thumb_but, "field 'questionThumbBut'", TextView.class);
    view2131558532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputHideView = finder.findRequiredView(source, R.id.input_layout_view, "field 'mInputHideView'");
    target.mMsgNum = finder.findRequiredViewAsType(source, R.id.msg_num, "field 'mMsgNum'", TextView.class);
    target.mPrivacyNotify = finder.findRequiredViewAsType(source, R.id.notify_privacy, "field 'mPrivacyNotify'", TextView.class);
    // The back view is wired for clicks only; no field of the target receives it.
    view = finder.findRequiredView(source, R.id.chat_detail_back, "method 'onClick'");
    view2131558523 = view;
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
    // Guards against a second unbind, because target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatDetailUserName = null;
    target.commanRecyclerView = null;
    target.chatInputLayout = null;
    target.chatDetailPrivacy = null;
    target.chatDetailUser = null;
    target.chatDetailAudioNotify = null;
    target.questionThumbText = null;
    target.questionThumbBut = null;
    target.mInputHideView = null;
    target.mMsgNum = null;
    target.mPrivacyNotify = null;

    // Removing the listeners stops the views from keeping the anonymous listeners alive, since
    // each of them captures target.
    view2131558526.setOnClickListener(null);
    view2131558526 = null;
    view2131558527.setOnClickListener(null);
    view2131558527 = null;
    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558523.setOnClickListener(null);
    view2131558523 = null;

    this.target = null;
  }
}
