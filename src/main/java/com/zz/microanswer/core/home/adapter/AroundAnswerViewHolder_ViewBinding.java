/*
 * Connects the views of one AroundAnswerViewHolder row to that holder's fields, and disconnects
 * them later. The constructor looks up each view by its resource id inside source and stores it on
 * target. unbind sets the same fourteen fields back to null and then drops target. A binding can
 * therefore be unbound only once; a second call throws.
 */
package com.zz.microanswer.core.home.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class AroundAnswerViewHolder_ViewBinding<T extends AroundAnswerViewHolder> implements Unbinder {
    /**
     * The holder that received the views. It becomes null after unbind, and that is how a repeated
     * unbind is detected.
     */
    protected T target;

    public AroundAnswerViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. If the
        // view is absent or of another type, it fails with an exception that quotes the field
        // text. The layout must therefore contain all fourteen ids.
        target.itemView = finder.findRequiredViewAsType(source, R.id.ll_item_view_my_question, "field 'itemView'", RelativeLayout.class);
        target.questionTitle = finder.findRequiredViewAsType(source, R.id.tv_my_question_title, "field 'questionTitle'", TextView.class);
        target.voiceLinearLayout = finder.findRequiredViewAsType(source, R.id.ll_my_question_voice, "field 'voiceLinearLayout'", LinearLayout.class);
        target.voiceWidth = finder.findRequiredViewAsType(source, R.id.ll_my_question_voice_bg, "field 'voiceWidth'", LinearLayout.class);
        target.questionTime = finder.findRequiredViewAsType(source, R.id.tv_my_question_time, "field 'questionTime'", TextView.class);
        target.location = finder.findRequiredViewAsType(source, R.id.tv_my_question_location, "field 'location'", TextView.class);
        target.sendTime = finder.findRequiredViewAsType(source, R.id.tv_my_question_send_time, "field 'sendTime'", TextView.class);
        target.answerCount = finder.findRequiredViewAsType(source, R.id.tv_my_question_answer_count, "field 'answerCount'", TextView.class);
        target.voiceAnimtor = finder.findRequiredViewAsType(source, R.id.iv_my_question_voice, "field 'voiceAnimtor'", ImageView.class);
        target.textQuestion = finder.findRequiredViewAsType(source, R.id.iv_text_question, "field 'textQuestion'", ImageView.class);
        target.chooseButton = finder.findRequiredViewAsType(source, R.id.ll_choose_button, "field 'chooseButton'", RelativeLayout.class);
        // iv_choose_pick is bound as a CheckBox, not an ImageView, so the view with that id must
        // be a CheckBox or the cast fails.
        target.chooseImg = finder.findRequiredViewAsType(source, R.id.iv_choose_pick, "field 'chooseImg'", CheckBox.class);
        target.discoverImg = finder.findRequiredViewAsType(source, R.id.iv_discover_item_img, "field 'discoverImg'", ImageView.class);
        target.privacyImg = finder.findRequiredViewAsType(source, R.id.iv_privacy_img, "field 'privacyImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // This guard depends on target being cleared at the end of this method. Without that, a
        // second unbind would silently null fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemView = null;
        target.questionTitle = null;
        target.voiceLinearLayout = null;
        target.voiceWidth = null;
        target.questionTime = null;
        target.location = null;
        target.sendTime = null;
        target.answerCount = null;
        target.voiceAnimtor = null;
        target.textQuestion = null;
        target.chooseButton = null;
        target.chooseImg = null;
        target.discoverImg = null;
        target.privacyImg = null;

        // Clearing this last releases the holder and arms the guard above for any later call.
        this.target = null;
    }
}
