/*
 * Butter Knife binding that fills each @BindView field of MyQuestionViewHolder by looking up its
 * id in the source through Finder. findRequiredViewAsType fails when a view is missing or has the
 * wrong type. unbind nulls the same twelve fields and then the target reference, so it can run
 * once per binding.
 */
package com.zz.microanswer.core.user.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

// Generated code from Butter Knife. Do not modify!
public class MyQuestionViewHolder_ViewBinding<T extends MyQuestionViewHolder> implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects that it was already called.
   */
  protected T target;

  public MyQuestionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing or of the wrong
    // type.
    target.questionTitle = finder.findRequiredViewAsType(source, R.id.tv_my_question_title, "field 'questionTitle'", TextView.class);
    target.voiceLinearLayout = finder.findRequiredViewAsType(source, R.id.ll_my_question_voice, "field 'voiceLinearLayout'", LinearLayout.class);
    target.voiceWidth = finder.findRequiredViewAsType(source, R.id.ll_my_question_voice_bg, "field 'voiceWidth'", LinearLayout.class);
    target.questionTime = finder.findRequiredViewAsType(source, R.id.tv_my_question_time, "field 'questionTime'", TextView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.tv_my_question_location, "field 'location'", TextView.class);
    target.sendTime = finder.findRequiredViewAsType(source, R.id.tv_my_question_send_time, "field 'sendTime'", TextView.class);
    target.answerCount = finder.findRequiredViewAsType(source, R.id.tv_my_question_answer_count, "field 'answerCount'", TextView.class);
    target.voiceAnimtor = finder.findRequiredViewAsType(source, R.id.iv_my_question_voice, "field 'voiceAnimtor'", ImageView.class);
    target.itemView = finder.findRequiredViewAsType(source, R.id.ll_item_view_my_question, "field 'itemView'", RelativeLayout.class);
    target.textQuestion = finder.findRequiredViewAsType(source, R.id.iv_text_question, "field 'textQuestion'", ImageView.class);
    target.privacyImg = finder.findRequiredViewAsType(source, R.id.iv_privacy_img, "field 'privacyImg'", ImageView.class);
    // discoverImg is package-private, so this class can assign it only because it is in the same
    // package.
    target.discoverImg = finder.findRequiredViewAsType(source, R.id.iv_discover_item_img, "field 'discoverImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionTitle = null;
    target.voiceLinearLayout = null;
    target.voiceWidth = null;
    target.questionTime = null;
    target.location = null;
    target.sendTime = null;
    target.answerCount = null;
    target.voiceAnimtor = null;
    // This clears the holder's own itemView field, the bound RelativeLayout, not the view passed
    // to the constructor.
    target.itemView = null;
    target.textQuestion = null;
    target.privacyImg = null;
    target.discoverImg = null;

    // Cleared last so a later unbind hits the check above.
    this.target = null;
  }
}
