/*
 * Fills the chat input bar's view fields on the target from the layout, and routes nine clickable
 * views to the target's single onClick, which receives the clicked view. The constructor does
 * every lookup and attaches every listener. unbind reverses this by clearing the fields, detaching
 * the listeners and dropping the target, and it may run only once.
 */
package com.zz.microanswer.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.zz.microanswer.R;

public class ChatInputView_ViewBinding<T extends ChatInputView> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here as well as on the target, so unbind can still remove their
   * listeners after the target fields are nulled.
   */
  private View viewChatDetailFace;

  private View viewChatDetailVoiceOrWork;

  private View viewTvChatSend;

  private View viewChatDetailAdd;

  private View viewSendMsgPhoto;

  private View viewSendMsgCamera;

  private View viewSendMsgLocation;

  private View viewSendMsgMerchant;

  private View viewSendMsgFastRecovery;

  public ChatInputView_ViewBinding(final T target, Finder finder, Object source) {
    // Kept so that unbind can reach the target's fields, and so it can detect a second call.
    this.target = target;

    View view;
    // Each lookup fails at bind time if source lacks the id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.chatDetailFace = finder.findRequiredViewAsType(source, R.id.chat_detail_face, "field 'chatDetailFace'", ImageView.class);
    target.chatDetailVoiceOrWork = finder.findRequiredViewAsType(source, R.id.chat_detail_voice_or_work, "field 'chatDetailVoiceOrWork'", ImageView.class);
    // From chatDetailEdit down to chatDetailSendMsgAdd, these views are bound only as fields and
    // get no click handler here.
    target.chatDetailEdit = finder.findRequiredViewAsType(source, R.id.chat_detail_edit, "field 'chatDetailEdit'", EditText.class);
    target.tvChatSend = finder.findRequiredViewAsType(source, R.id.tv_chat_send, "field 'tvChatSend'", TextView.class);
    target.chatDetailAdd = finder.findRequiredViewAsType(source, R.id.chat_detail_add, "field 'chatDetailAdd'", ImageView.class);
    target.rlChatDetailAdd = finder.findRequiredViewAsType(source, R.id.rl_chat_detail_add, "field 'rlChatDetailAdd'", RelativeLayout.class);
    target.chatDetailVoiceBut = finder.findRequiredViewAsType(source, R.id.chat_detail_voice_but, "field 'chatDetailVoiceBut'", TextView.class);
    target.chatInputFaceAndOther = finder.findRequiredViewAsType(source, R.id.chat_input_face_and_other, "field 'chatInputFaceAndOther'", RelativeLayout.class);
    target.chatDetailSendMsgFace = finder.findRequiredViewAsType(source, R.id.chat_detail_send_msg_face, "field 'chatDetailSendMsgFace'", ViewPager.class);
    target.chatDetailSendMsgAdd = finder.findRequiredViewAsType(source, R.id.chat_detail_send_msg_add, "field 'chatDetailSendMsgAdd'", RelativeLayout.class);
    // Same id as chatDetailFace, looked up again as a plain View so the click handler can be
    // attached.
    view = finder.findRequiredView(source, R.id.chat_detail_face, "method 'onClick'");
    viewChatDetailFace = view;
    // DebouncingOnClickListener turns clicks off after one is handled until a posted re-enable
    // runs on the main thread, so taps arriving in between are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_detail_voice_or_work, "method 'onClick'");
    viewChatDetailVoiceOrWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chat_send, "method 'onClick'");
    viewTvChatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_detail_add, "method 'onClick'");
    viewChatDetailAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five send_msg views from here on have no target field; they are looked up only to attach
    // the click handler.
    view = finder.findRequiredView(source, R.id.send_msg_photo, "method 'onClick'");
    viewSendMsgPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_msg_camera, "method 'onClick'");
    viewSendMsgCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_msg_location, "method 'onClick'");
    viewSendMsgLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_msg_merchant, "method 'onClick'");
    viewSendMsgMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_msg_fast_recovery, "method 'onClick'");
    viewSendMsgFastRecovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's field references are dropped first; the views stay reachable through the saved
    // fields until their listeners are removed below.
    target.chatDetailFace = null;
    target.chatDetailVoiceOrWork = null;
    target.chatDetailEdit = null;
    target.tvChatSend = null;
    target.chatDetailAdd = null;
    target.rlChatDetailAdd = null;
    target.chatDetailVoiceBut = null;
    target.chatInputFaceAndOther = null;
    target.chatDetailSendMsgFace = null;
    target.chatDetailSendMsgAdd = null;

    // Removing each listener ends the view's hold on target through the anonymous listener.
    viewChatDetailFace.setOnClickListener(null);
    viewChatDetailFace = null;
    viewChatDetailVoiceOrWork.setOnClickListener(null);
    viewChatDetailVoiceOrWork = null;
    viewTvChatSend.setOnClickListener(null);
    viewTvChatSend = null;
    viewChatDetailAdd.setOnClickListener(null);
    viewChatDetailAdd = null;
    viewSendMsgPhoto.setOnClickListener(null);
    viewSendMsgPhoto = null;
    viewSendMsgCamera.setOnClickListener(null);
    viewSendMsgCamera = null;
    viewSendMsgLocation.setOnClickListener(null);
    viewSendMsgLocation = null;
    viewSendMsgMerchant.setOnClickListener(null);
    viewSendMsgMerchant = null;
    viewSendMsgFastRecovery.setOnClickListener(null);
    viewSendMsgFastRecovery = null;

    // Clearing target last marks this binding as spent for the check above.
    this.target = null;
  }
}
