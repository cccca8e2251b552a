/*
 * Looks up each required view of a TextQuestionItemHolder's row through the ButterKnife Finder and
 * stores it in the holder's fields, then clears them again on unbind. The constructor does every
 * lookup in one pass against the same source. unbind may run only once, because it drops its
 * reference to the holder when done.
 */
package com.zz.microanswer.core.message.questionList;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class TextQuestionItemHolder_ViewBinding<T extends TextQuestionItemHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  public TextQuestionItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the source, or the view is not of the
    // given class, the Finder fails with the quoted field name in its message rather than leaving
    // the field null.
    target.itemQuestionTextHeader = finder.findRequiredViewAsType(source, R.id.item_question_text_header, "field 'itemQuestionTextHeader'", ImageView.class);
    target.itemQuestionTextNick = finder.findRequiredViewAsType(source, R.id.item_question_text_nick, "field 'itemQuestionTextNick'", TextView.class);
    target.itemQuestionTextTime = finder.findRequiredViewAsType(source, R.id.item_question_text_time, "field 'itemQuestionTextTime'", TextView.class);
    target.itemQuestionTextAddress = finder.findRequiredViewAsType(source, R.id.item_question_text_address, "field 'itemQuestionTextAddress'", TextView.class);
    target.itemQuestionTextContent = finder.findRequiredViewAsType(source, R.id.item_question_text_content, "field 'itemQuestionTextContent'", TextView.class);
    target.itemQuestionTextNum = finder.findRequiredViewAsType(source, R.id.item_question_text_num, "field 'itemQuestionTextNum'", TextView.class);
    target.itemQuestionTextAdoptNum = finder.findRequiredViewAsType(source, R.id.item_question_text_adopt_num, "field 'itemQuestionTextAdoptNum'", TextView.class);
    target.itemQuestionTextAnswerNum = finder.findRequiredViewAsType(source, R.id.item_question_text_answer_num, "field 'itemQuestionTextAnswerNum'", TextView.class);
    // The ignore and answer containers are bound as FrameLayout, separately from the mIgnoreBut
    // and mAnswerBut text views bound below.
    target.itemQuestionTextIgnore = finder.findRequiredViewAsType(source, R.id.item_question_text_ignore, "field 'itemQuestionTextIgnore'", FrameLayout.class);
    target.itemQuestionTextAnswer = finder.findRequiredViewAsType(source, R.id.item_question_text_answer, "field 'itemQuestionTextAnswer'", FrameLayout.class);
    target.mIgnoreBut = finder.findRequiredViewAsType(source, R.id.item_question_text_ignore_but, "field 'mIgnoreBut'", TextView.class);
    target.mAnswerBut = finder.findRequiredViewAsType(source, R.id.item_question_text_answer_but, "field 'mAnswerBut'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemQuestionTextHeader = null;
    target.itemQuestionTextNick = null;
    target.itemQuestionTextTime = null;
    target.itemQuestionTextAddress = null;
    target.itemQuestionTextContent = null;
    target.itemQuestionTextNum = null;
    target.itemQuestionTextAdoptNum = null;
    target.itemQuestionTextAnswerNum = null;
    target.itemQuestionTextIgnore = null;
    target.itemQuestionTextAnswer = null;
    target.mIgnoreBut = null;
    target.mAnswerBut = null;

    this.target = null;
  }
}
