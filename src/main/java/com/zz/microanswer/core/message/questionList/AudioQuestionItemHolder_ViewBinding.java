/*
 * Binds the views of an audio question card. The constructor looks up fifteen views by resource id
 * in source and stores each one in a field of the target holder; the lookup throws if an id is
 * missing. unbind clears those same fields and drops the target, so the pair must be kept in step.
 */
package com.zz.microanswer.core.message.questionList;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class AudioQuestionItemHolder_ViewBinding<T extends AudioQuestionItemHolder> implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * source is the view tree the finder searches. The class given for each view is fixed here, so
   * if the layout changes a view to a different class, binding fails as soon as this runs.
   */
  public AudioQuestionItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error that is raised when the id cannot be found in
    // source.
    target.itemQuestionAudioHeader = finder.findRequiredViewAsType(source, R.id.item_question_audio_header, "field 'itemQuestionAudioHeader'", ImageView.class);
    target.itemQuestionAudioNick = finder.findRequiredViewAsType(source, R.id.item_question_audio_nick, "field 'itemQuestionAudioNick'", TextView.class);
    target.itemQuestionAudioTime = finder.findRequiredViewAsType(source, R.id.item_question_audio_time, "field 'itemQuestionAudioTime'", TextView.class);
    target.itemQuestionAudioAddress = finder.findRequiredViewAsType(source, R.id.item_question_audio_address, "field 'itemQuestionAudioAddress'", TextView.class);
    target.itemQuestionAudioNum = finder.findRequiredViewAsType(source, R.id.item_question_audio_num, "field 'itemQuestionAudioNum'", TextView.class);
    target.itemQuestionAudioImg = finder.findRequiredViewAsType(source, R.id.item_question_audio_img, "field 'itemQuestionAudioImg'", ImageView.class);
    target.itemQuestionAudioPlayTime = finder.findRequiredViewAsType(source, R.id.item_question_audio_play_time, "field 'itemQuestionAudioPlayTime'", TextView.class);
    target.itemQuestionAudioContent = finder.findRequiredViewAsType(source, R.id.item_question_audio_content, "field 'itemQuestionAudioContent'", LinearLayout.class);
    target.itemQuestionAudioAdoptNum = finder.findRequiredViewAsType(source, R.id.item_question_audio_adopt_num, "field 'itemQuestionAudioAdoptNum'", TextView.class);
    target.itemQuestionAudioAnswerNum = finder.findRequiredViewAsType(source, R.id.item_question_audio_answer_num, "field 'itemQuestionAudioAnswerNum'", TextView.class);
    target.itemQuestionAudioIgnore = finder.findRequiredViewAsType(source, R.id.item_question_audio_ignore, "field 'itemQuestionAudioIgnore'", FrameLayout.class);
    target.itemQuestionAudioAnswer = finder.findRequiredViewAsType(source, R.id.item_question_audio_answer, "field 'itemQuestionAudioAnswer'", FrameLayout.class);
    // The two button fields use ids ending in _but. These are separate from the ignore and answer
    // FrameLayouts bound just above.
    target.mIgnoreBut = finder.findRequiredViewAsType(source, R.id.item_question_audio_ignore_but, "field 'mIgnoreBut'", TextView.class);
    target.mAnswerBut = finder.findRequiredViewAsType(source, R.id.item_question_audio_answer_but, "field 'mAnswerBut'", TextView.class);
    // This id lacks the item_question_audio prefix, so the card layout must define loading_audio
    // itself.
    target.loadingAudioView = finder.findRequiredViewAsType(source, R.id.loading_audio, "field 'loadingAudioView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the null check can reject a repeated unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is cleared here. A field added there must also be
    // cleared here, or the holder keeps a reference to its view.
    target.itemQuestionAudioHeader = null;
    target.itemQuestionAudioNick = null;
    target.itemQuestionAudioTime = null;
    target.itemQuestionAudioAddress = null;
    target.itemQuestionAudioNum = null;
    target.itemQuestionAudioImg = null;
    target.itemQuestionAudioPlayTime = null;
    target.itemQuestionAudioContent = null;
    target.itemQuestionAudioAdoptNum = null;
    target.itemQuestionAudioAnswerNum = null;
    target.itemQuestionAudioIgnore = null;
    target.itemQuestionAudioAnswer = null;
    target.mIgnoreBut = null;
    target.mAnswerBut = null;
    target.loadingAudioView = null;

    // Clearing target makes any later unbind throw the exception above.
    this.target = null;
  }
}
