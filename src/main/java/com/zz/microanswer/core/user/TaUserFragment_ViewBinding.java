/*
 * Binds the profile screen of TaUserFragment: avatar, name, signature, tag and two count texts,
 * plus the send-message, delete-friend and answer items. Six views get a debounced listener that
 * forwards the clicked view to the one onClick, which must tell them apart by id. Each clicked
 * view is also kept in a private field, because uf_ta_question and iv_back have no target field
 * and unbind still has to remove their listeners. unbind then nulls nine target fields and
 * releases the target, after which another call throws.
 */
package com.zz.microanswer.core.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.ui.UserFragmentItemView;

public class TaUserFragment_ViewBinding<T extends TaUserFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View ufTaQuestionClickView;
  private View tvTaSendMessageClickView;
  private View tvTaDeleteFriendClickView;
  private View ivBackClickView;
  private View ufMyAnswerClickView;
  private View ivUserImageClickView;

  public TaUserFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once with findRequiredView and then
    // checked by castView against the field's type; the description string names both uses so an
    // error message shows what needed the id.
    view = finder.findRequiredView(source, R.id.iv_user_image, "field 'userImage' and method 'onClick'");
    target.userImage = finder.castView(view, R.id.iv_user_image, "field 'userImage'", ImageView.class);
    ivUserImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    // userSign is read from tv_user_description, so the field name and the layout id differ; a
    // rename on one side needs the other checked.
    target.userSign = finder.findRequiredViewAsType(source, R.id.tv_user_description, "field 'userSign'", TextView.class);
    target.userTag = finder.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'userTag'", TextView.class);
    // tv_ta_help_count and tv_ta_answer_accept_count are also bound by UserFragment_ViewBinding,
    // so both screens' layouts must define these ids.
    target.helpCount = finder.findRequiredViewAsType(source, R.id.tv_ta_help_count, "field 'helpCount'", TextView.class);
    target.acceptCount = finder.findRequiredViewAsType(source, R.id.tv_ta_answer_accept_count, "field 'acceptCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_ta_send_message, "field 'sendMessage' and method 'onClick'");
    target.sendMessage = finder.castView(view, R.id.tv_ta_send_message, "field 'sendMessage'", TextView.class);
    tvTaSendMessageClickView = view;
    // The debounced listener drops any click that arrives before the main thread re-enables it
    // after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ta_delete_friend, "field 'deleteFriend' and method 'onClick'");
    target.deleteFriend = finder.castView(view, R.id.tv_ta_delete_friend, "field 'deleteFriend'", TextView.class);
    tvTaDeleteFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uf_my_answer, "field 'myAnswer' and method 'onClick'");
    // uf_my_answer must be a UserFragmentItemView in the layout, or castView throws.
    target.myAnswer = finder.castView(view, R.id.uf_my_answer, "field 'myAnswer'", UserFragmentItemView.class);
    ufMyAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // uf_ta_question has no field, so only its listener is set and the view is held solely in
    // ufTaQuestionClickView.
    view = finder.findRequiredView(source, R.id.uf_ta_question, "method 'onClick'");
    ufTaQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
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
    // target is null once unbind has run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userName = null;
    target.userSign = null;
    target.userTag = null;
    target.helpCount = null;
    target.acceptCount = null;
    target.sendMessage = null;
    target.deleteFriend = null;
    target.myAnswer = null;

    // Each stored view has its listener removed before the reference is dropped, so the anonymous
    // listeners, which hold target, no longer stay attached to the views.
    ufTaQuestionClickView.setOnClickListener(null);
    ufTaQuestionClickView = null;
    tvTaSendMessageClickView.setOnClickListener(null);
    tvTaSendMessageClickView = null;
    tvTaDeleteFriendClickView.setOnClickListener(null);
    tvTaDeleteFriendClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ufMyAnswerClickView.setOnClickListener(null);
    ufMyAnswerClickView = null;
    ivUserImageClickView.setOnClickListener(null);
    ivUserImageClickView = null;

    this.target = null;
  }
}
