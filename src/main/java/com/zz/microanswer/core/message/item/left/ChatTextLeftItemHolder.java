/*
 * Fills one incoming plain-text chat row with the avatar, the message text, a timestamp and a
 * send-failure icon. setData stores the list entry in the bean field. The failure-icon listener
 * uses that field to rebuild the text message and resend it through ChatManager, then marks the
 * entry as sending and saves it. A long-press copies the shown text to the clipboard and shows a
 * toast.
 */
package com.zz.microanswer.core.message.item.left;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.ChatFaceManager;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.ui.ChatInputView;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.LinkedList;

public class ChatTextLeftItemHolder extends BaseItemHolder {
    @BindView(R.id.time_text)
    TextView vsTime;
    @BindView(R.id.chat_item_left_avatar)
    ImageView chatItemLeftAvatar;
    @BindView(R.id.chat_item_left_text)
    TextView chatItemLeftText;
    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;
    /**
     * Shared with the failure-icon listener. It always holds the entry from the latest setData
     * call on this recycled holder.
     */
    private UserChatDetailBean bean;

    public ChatTextLeftItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.checkNetWork(v.getContext())) {
                    if (bean != null) {
                        // The message is rebuilt from the stored ids and content and sent before
                        // the state is reset and saved. Offline, the tap does nothing at all.
                        ChatManager.getInstance().sendMsgToServer(MsgGenerater.textMsg(bean.getTargetUserId(), bean.getQid(), bean.getAskUserId(), bean.getContent()).toString());
                        bean.setMsgState(0);
                        sendFailView.setVisibility(View.GONE);
                        ChatDetailDaoHelper.getInstance().update(bean);
                    }
                }
            }
        });
    }

    public void setData(int position, LinkedList<UserChatDetailBean> chatList, String avatar) {
        bean = chatList.get(position);
        GlideUtils.loadCircleImage(chatItemLeftAvatar.getContext(), avatar, chatItemLeftAvatar);
        // Spannable content gets LinkMovementMethod so its clickable spans react to taps. Plain
        // textContent is used when no spannable exists.
        if (bean.spannableString == null) {
            chatItemLeftText.setText(bean.textContent);
        } else {
            chatItemLeftText.setText(bean.spannableString);
            chatItemLeftText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        chatItemLeftAvatar.setOnClickListener(new AvatarOnClickListener(chatItemLeftAvatar.getContext(), bean.getTargetUserId()));
        // The listener is replaced on every bind, so the copied text always comes from the current
        // row.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) itemView.getContext().
                        getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                // The clip, labelled "text", holds the displayed text after it passes through the
                // face util's replaceAll with argument 0.
                ClipData myClip = ClipData.newPlainText("text", ChatFaceManager.getInstance()
                        .getTextFaceUtil().replaceAll(chatItemLeftText.getText(),0));
                cm.setPrimaryClip(myClip);
                ChatInputView.isAllow = true;
                Toast.makeText(itemView.getContext(), itemView.getContext().getResources().getString(R.string.copy), Toast.LENGTH_SHORT).show();
                // Returning true consumes the long-press, so no ordinary click follows it.
                return true;
            }
        });

        // A time label shows when this entry's millisecond time exceeds the next entry's by at
        // least 60000. For example, a gap of 75000 shows it and a gap of 20000 hides it. The final
        // entry always shows its time.
        if (position < chatList.size() - 1) {
            if (Long.valueOf(bean.getMsgTime()) - Long.valueOf(chatList.get(position + 1).getMsgTime()) >= 60 * 1000) {
                vsTime.setVisibility(View.VISIBLE);
                vsTime.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
            } else {
                vsTime.setVisibility(View.GONE);
            }
        } else {
            vsTime.setVisibility(View.VISIBLE);
            vsTime.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
        }
        // A state of -1 means the send failed. Every other value hides the icon.
        if (bean.getMsgState() == -1) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }
    }

}
