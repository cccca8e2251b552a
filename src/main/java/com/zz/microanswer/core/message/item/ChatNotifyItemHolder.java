/*
 * Shows a system notice row and colours its text by content. Messages containing the safety notice
 * string resource get #fd3a34, and all others get white.
 */
package com.zz.microanswer.core.message.item;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;

public class ChatNotifyItemHolder extends BaseItemHolder {
    @BindView(R.id.item_chat_notify_text)
    TextView itemChatNotifyText;

    public ChatNotifyItemHolder(View itemView) {
        super(itemView);
        // Fills itemChatNotifyText from the layout, which setData relies on.
        ButterKnife.bind(this, itemView);
    }

    public void setData(UserChatDetailBean data) {
        // This is a substring match, so the notice may sit anywhere inside longer content. The
        // colour is set on every bind because a reused row would otherwise keep its previous
        // colour.
        if(data.getContent().contains(itemChatNotifyText.getResources().getString(R.string.notify_safety_text))){
            itemChatNotifyText.setTextColor(Color.parseColor("#fd3a34"));
        }else{
            itemChatNotifyText.setTextColor(Color.parseColor("#ffffff"));
        }
        itemChatNotifyText.setText(data.getContent());

    }
}
