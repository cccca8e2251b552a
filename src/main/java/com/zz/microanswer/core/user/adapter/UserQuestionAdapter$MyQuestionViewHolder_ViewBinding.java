/*
 * Binds each annotated view field of a question row holder to its view, and clears those fields
 * again when unbound. The constructor looks up nine views by resource id and stores them straight
 * into the holder. unbind later nulls the same fields and drops the holder reference, so each
 * binding can be released once.
 */
package com.zz.microanswer.core.user.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class UserQuestionAdapter$MyQuestionViewHolder_ViewBinding<T extends UserQuestionAdapter.MyQuestionViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing or has the wrong view type, so the row
   * layout must contain all nine views with matching classes.
   */
  public UserQuestionAdapter$MyQuestionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.questionTitle = finder.findRequiredViewAsType(source, R.id.tv_my_question_title, "field 'questionTitle'", TextView.class);
    target.voiceLinearLayout = finder.findRequiredViewAsType(source, R.id.ll_my_question_voice, "field 'voiceLinearLayout'", LinearLayout.class);
    target.voiceWidth = finder.findRequiredViewAsType(source, R.id.ll_my_question_voice_bg, "field 'voiceWidth'", LinearLayout.class);
    target.questionTime = finder.findRequiredViewAsType(source, R.id.tv_my_question_time, "field 'questionTime'", TextView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.tv_my_question_location, "field 'location'", TextView.class);
    target.sendTime = finder.findRequiredViewAsType(source, R.id.tv_my_question_send_time, "field 'sendTime'", TextView.class);
    target.answerCount = finder.findRequiredViewAsType(source, R.id.tv_my_question_answer_count, "field 'answerCount'", TextView.class);
    target.voiceAnimtor = finder.findRequiredViewAsType(source, R.id.iv_my_question_voice, "field 'voiceAnimtor'", ImageView.class);
    target.itemView = finder.findRequiredViewAsType(source, R.id.ll_item_view_my_question, "field 'itemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionTitle = null;
    target.voiceLinearLayout = null;
    target.voiceWidth = null;
    target.questionTime = null;
    target.location = null;
    target.sendTime = null;
    target.answerCount = null;
    target.voiceAnimtor = null;
    target.itemView = null;

    // Dropping the reference is what makes a later unbind call throw at the check above.
    this.target = null;
  }
}
