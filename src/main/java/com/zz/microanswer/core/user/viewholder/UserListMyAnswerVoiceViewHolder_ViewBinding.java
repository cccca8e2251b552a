/*
 * Fills the holder's public view fields by layout id and clears them again. The constructor does
 * every lookup at once through Finder, passing each field's name for the error message of a
 * missing or mistyped view. unbind nulls every field and then the stored target, so a second call
 * throws IllegalStateException.
 */
package com.zz.microanswer.core.user.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class UserListMyAnswerVoiceViewHolder_ViewBinding<T extends UserListMyAnswerVoiceViewHolder> implements Unbinder {
    /**
     * The holder whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    public UserListMyAnswerVoiceViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.listLocation = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_answer_location, "field 'listLocation'", TextView.class);
        target.userImage = finder.findRequiredViewAsType(source, R.id.iv_item_view_around_user_img, "field 'userImage'", ImageView.class);
        target.listDesc = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_desc, "field 'listDesc'", TextView.class);
        target.listTime = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_time, "field 'listTime'", TextView.class);
        target.listThank = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_thank, "field 'listThank'", TextView.class);
        target.listRead = finder.findRequiredViewAsType(source, R.id.tv_item_view_around_read, "field 'listRead'", TextView.class);
        target.applyCount = finder.findRequiredViewAsType(source, R.id.tv_item_view_apply_count, "field 'applyCount'", TextView.class);
        target.voiceTime = finder.findRequiredViewAsType(source, R.id.tv_my_question_time, "field 'voiceTime'", TextView.class);
        target.voiceWidth = finder.findRequiredViewAsType(source, R.id.ll_item_view_around_audio, "field 'voiceWidth'", LinearLayout.class);
        target.voiceAnimtor = finder.findRequiredViewAsType(source, R.id.iv_my_question_voice, "field 'voiceAnimtor'", ImageView.class);
        // The row's container goes into the holder's own itemView field, which setData uses for
        // its Context and the row click.
        target.itemView = finder.findRequiredViewAsType(source, R.id.ll_item_view_voice, "field 'itemView'", LinearLayout.class);
        target.privacyImg = finder.findRequiredViewAsType(source, R.id.iv_privacy_img, "field 'privacyImg'", ImageView.class);
        // ImageView is the type asked for, so the view with id tv_question must be an ImageView or
        // the lookup fails.
        target.desTitleImg = finder.findRequiredViewAsType(source, R.id.tv_question, "field 'desTitleImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listLocation = null;
        target.userImage = null;
        target.listDesc = null;
        target.listTime = null;
        target.listThank = null;
        target.listRead = null;
        target.applyCount = null;
        target.voiceTime = null;
        target.voiceWidth = null;
        target.voiceAnimtor = null;
        target.itemView = null;
        target.privacyImg = null;
        target.desTitleImg = null;

        // Cleared last so this binding no longer holds on to the holder.
        this.target = null;
    }
}
