/*
 * Looks up each view of a ChatMerChantLeftItemHolder row by resource id and stores it into the
 * holder's matching field, then clears those fields again on unbind. All lookups happen once, in
 * the constructor. After that, unbind may run only once, because it drops the holder reference.
 */
package com.zz.microanswer.core.message.item.left;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class ChatMerChantLeftItemHolder_ViewBinding<T extends ChatMerChantLeftItemHolder> implements Unbinder {
    /**
     * The holder whose fields are filled. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    protected T target;

    public ChatMerChantLeftItemHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view is not of the
        // given class. The quoted field name goes into that error message.
        target.timeText = finder.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.chatItemLeftAvatar = finder.findRequiredViewAsType(source, R.id.chat_item_left_avatar, "field 'chatItemLeftAvatar'", ImageView.class);
        target.chatItemLeftMerName = finder.findRequiredViewAsType(source, R.id.chat_item_left_mer_name, "field 'chatItemLeftMerName'", TextView.class);
        target.chatItemLeftMerImage = finder.findRequiredViewAsType(source, R.id.chat_item_left_mer_image, "field 'chatItemLeftMerImage'", ImageView.class);
        target.chatItemLeftMerPrice = finder.findRequiredViewAsType(source, R.id.chat_item_left_mer_price, "field 'chatItemLeftMerPrice'", TextView.class);
        target.chatItemLeftMerScore = finder.findRequiredViewAsType(source, R.id.chat_item_left_mer_score, "field 'chatItemLeftMerScore'", TextView.class);
        target.chatItemLeftMerAddress = finder.findRequiredViewAsType(source, R.id.chat_item_left_mer_address, "field 'chatItemLeftMerAddress'", TextView.class);
        target.sendFailView = finder.findRequiredViewAsType(source, R.id.msg_send_fail, "field 'sendFailView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this line with a null target and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timeText = null;
        target.chatItemLeftAvatar = null;
        target.chatItemLeftMerName = null;
        target.chatItemLeftMerImage = null;
        target.chatItemLeftMerPrice = null;
        target.chatItemLeftMerScore = null;
        target.chatItemLeftMerAddress = null;
        target.sendFailView = null;

        // Dropping the reference lets the holder be collected and arms the guard above.
        this.target = null;
    }
}
