package com.zz.microanswer.core.message.item.left;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

/**
 * Resolves the eight views of a ChatRecoveryLeftItemHolder row by resource id into the holder's
 * fields, and clears them on unbind. The holder's own setData and listeners read these fields, so
 * the constructor must finish before they run. A second unbind throws.
 */
public class ChatRecoveryLeftItemHolder_ViewBinding<T extends ChatRecoveryLeftItemHolder> implements Unbinder {
    /**
     * The bound holder. It becomes null after unbind, and the guard below relies on that.
     */
    protected T target;

    public ChatRecoveryLeftItemHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails when the id is missing from source or the view has another class. The
        // quoted text names the field in that error.
        target.timeText = finder.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.chatItemLeftAvatar = finder.findRequiredViewAsType(source, R.id.chat_item_left_avatar, "field 'chatItemLeftAvatar'", ImageView.class);
        target.chatItemLeftRecoveryTitle = finder.findRequiredViewAsType(source, R.id.chat_item_left_recovery_title, "field 'chatItemLeftRecoveryTitle'", TextView.class);
        target.chatItemLeftRecoveryAudio = finder.findRequiredViewAsType(source, R.id.chat_item_left_recovery_audio, "field 'chatItemLeftRecoveryAudio'", TextView.class);
        target.chatItemLeftRecoveryUserImg = finder.findRequiredViewAsType(source, R.id.chat_item_left_recovery_user_img, "field 'chatItemLeftRecoveryUserImg'", ImageView.class);
        target.chatItemLeftRecoveryContent = finder.findRequiredViewAsType(source, R.id.chat_item_left_recovery_content, "field 'chatItemLeftRecoveryContent'", TextView.class);
        target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
        target.audioSecond = finder.findRequiredViewAsType(source, R.id.left_item_audio_second, "field 'audioSecond'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timeText = null;
        target.chatItemLeftAvatar = null;
        target.chatItemLeftRecoveryTitle = null;
        target.chatItemLeftRecoveryAudio = null;
        target.chatItemLeftRecoveryUserImg = null;
        target.chatItemLeftRecoveryContent = null;
        target.sendFailView = null;
        target.audioSecond = null;

        // Clearing the reference releases the holder and makes any repeat call hit the guard.
        this.target = null;
    }
}
