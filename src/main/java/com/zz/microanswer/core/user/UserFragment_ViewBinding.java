/*
 * Binds the own-profile screen of UserFragment: background, settings row, avatar, name,
 * description, tag, back image, two count texts, six UserFragmentItemView entries and a
 * LinearLayout. Nine views also get a debounced click listener; eight forward the clicked view to
 * onClick, while iv_back calls back() with no argument. Every clicked view is stored in a private
 * field so unbind can remove its listener after nulling the sixteen target fields. The target
 * reference is cleared last, so a repeat unbind throws.
 */
package com.zz.microanswer.core.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.ui.UserBackground;
import com.zz.microanswer.ui.UserFragmentItemView;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View ivUserImageClickView;
  private View ufMyAnswerClickView;
  private View tvUserSettingsClickView;
  private View ufMyQuestionClickView;
  private View ufMyAddAnswerClickView;
  private View ufMyCollectClickView;
  private View ufMyThanksClickView;
  private View ufMyFeedbackClickView;
  private View ivBackClickView;

  public UserFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // user_bg must be a UserBackground in the layout; the type check in findRequiredViewAsType
    // throws otherwise.
    target.background = finder.findRequiredViewAsType(source, R.id.user_bg, "field 'background'", UserBackground.class);
    view = finder.findRequiredView(source, R.id.tv_user_settings, "field 'userSettings' and method 'onClick'");
    // tv_user_settings is cast to RelativeLayout, so the settings row must be that container type
    // in the layout despite the tv prefix of its id.
    target.userSettings = finder.castView(view, R.id.tv_user_settings, "field 'userSettings'", RelativeLayout.class);
    tvUserSettingsClickView = view;
    // Each DebouncingOnClickListener drops any click that arrives before the main thread has
    // re-enabled it after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_user_image is both the userImage field and an onClick source, so it is found once and
    // then cast to ImageView.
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
    target.userDescription = finder.findRequiredViewAsType(source, R.id.tv_user_description, "field 'userDescription'", TextView.class);
    target.userTag = finder.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'userTag'", TextView.class);
    // Unlike the other clicks, iv_back goes to back() and does not pass the view, so this binding
    // never sends iv_back to onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These two count ids are also bound by TaUserFragment_ViewBinding, so both profile layouts
    // must define them.
    target.helpCount = finder.findRequiredViewAsType(source, R.id.tv_ta_help_count, "field 'helpCount'", TextView.class);
    target.acceptCount = finder.findRequiredViewAsType(source, R.id.tv_ta_answer_accept_count, "field 'acceptCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.uf_my_answer, "field 'myAnswer' and method 'onClick'");
    target.myAnswer = finder.castView(view, R.id.uf_my_answer, "field 'myAnswer'", UserFragmentItemView.class);
    ufMyAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uf_my_question, "field 'myQuestion' and method 'onClick'");
    target.myQuestion = finder.castView(view, R.id.uf_my_question, "field 'myQuestion'", UserFragmentItemView.class);
    ufMyQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // uf_my_thanks, uf_my_collect and uf_my_add_answer must each be a UserFragmentItemView; the
    // field names myThanks, collect and addAnswer do not all follow their ids.
    view = finder.findRequiredView(source, R.id.uf_my_thanks, "field 'myThanks' and method 'onClick'");
    target.myThanks = finder.castView(view, R.id.uf_my_thanks, "field 'myThanks'", UserFragmentItemView.class);
    ufMyThanksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uf_my_collect, "field 'collect' and method 'onClick'");
    target.collect = finder.castView(view, R.id.uf_my_collect, "field 'collect'", UserFragmentItemView.class);
    ufMyCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uf_my_add_answer, "field 'addAnswer' and method 'onClick'");
    target.addAnswer = finder.castView(view, R.id.uf_my_add_answer, "field 'addAnswer'", UserFragmentItemView.class);
    ufMyAddAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // target.feedback here is a UserFragmentItemView and is unrelated to FeedbackActivity's
    // EditText field of the same name.
    view = finder.findRequiredView(source, R.id.uf_my_feedback, "field 'feedback' and method 'onClick'");
    target.feedback = finder.castView(view, R.id.uf_my_feedback, "field 'feedback'", UserFragmentItemView.class);
    ufMyFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linearLayout gets no listener, so it has no stored click view and only its field is cleared
    // in unbind.
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.ll_view, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.background = null;
    target.userSettings = null;
    target.userImage = null;
    target.userName = null;
    target.userDescription = null;
    target.userTag = null;
    target.back = null;
    target.helpCount = null;
    target.acceptCount = null;
    target.myAnswer = null;
    target.myQuestion = null;
    target.myThanks = null;
    target.collect = null;
    target.addAnswer = null;
    target.feedback = null;
    target.linearLayout = null;

    // Each listener is removed before its view reference is dropped; the anonymous listeners
    // capture target, so leaving them on the views would keep the fragment reachable through those
    // views.
    ivUserImageClickView.setOnClickListener(null);
    ivUserImageClickView = null;
    ufMyAnswerClickView.setOnClickListener(null);
    ufMyAnswerClickView = null;
    tvUserSettingsClickView.setOnClickListener(null);
    tvUserSettingsClickView = null;
    ufMyQuestionClickView.setOnClickListener(null);
    ufMyQuestionClickView = null;
    ufMyAddAnswerClickView.setOnClickListener(null);
    ufMyAddAnswerClickView = null;
    ufMyCollectClickView.setOnClickListener(null);
    ufMyCollectClickView = null;
    ufMyThanksClickView.setOnClickListener(null);
    ufMyThanksClickView = null;
    ufMyFeedbackClickView.setOnClickListener(null);
    ufMyFeedbackClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;

    // target is nulled only after every field and listener is cleared, so the guard above applies
    // to any later call.
    this.target = null;
  }
}
