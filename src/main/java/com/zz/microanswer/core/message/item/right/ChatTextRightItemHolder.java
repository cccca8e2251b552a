/*
 * Renders one outgoing text chat row. setData takes the row's bean from the list, loads the sender
 * avatar, shows the message as plain text or as a spannable with clickable links, and sets the
 * timestamp and send-failure marker. Listeners set up once in the constructor read the bean field
 * that setData last stored. A tap on the failure marker resends that row's text and marks it sent,
 * a long press copies the row's text to the clipboard, and the avatar tap, bound through
 * ButterKnife, opens the user screen.
 */
package com.zz.microanswer.core.message.item.right;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.ChatFaceManager;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.user.UserActivity;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.ui.ChatInputView;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.LinkedList;

public class ChatTextRightItemHolder extends BaseItemHolder {

    @BindView(R.id.time_text)
    TextView vsTime;
    @BindView(R.id.chat_item_right_avatar)
    ImageView chatItemRightAvatar;
    @BindView(R.id.chat_item_right_text)
    TextView chatItemRightText;
    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;

    @OnClick(R.id.chat_item_right_avatar)
    public void onClick() {
        Intent intent = new Intent(chatItemRightAvatar.getContext(), UserActivity.class);
        intent.putExtra("type",true);
        chatItemRightAvatar.getContext().startActivity(intent);
    }

    private UserChatDetailBean bean;

    public ChatTextRightItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the tap does nothing and the marker stays. Otherwise the text
                // message is rebuilt from the bean's stored target, question, asker and content
                // and sent, then msgState is set to 0, the marker hidden and the bean saved.
                if (NetUtils.checkNetWork(v.getContext())) {
                    if (bean != null) {
                        ChatManager.getInstance().sendMsgToServer(MsgGenerater.textMsg(bean.getTargetUserId(),bean.getQid(),bean.getAskUserId(),bean.getContent()).toString());

                        bean.setMsgState(0);
                        sendFailView.setVisibility(View.GONE);
                        ChatDetailDaoHelper.getInstance().update(bean);
                    }
                }
            }
        });

        // Copies what the text view shows, after passing it through the face utility's replaceAll,
        // as plain text; returning true consumes the long press so no click follows it.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData myClip = ClipData.newPlainText("text", ChatFaceManager.getInstance().getTextFaceUtil().replaceAll(chatItemRightText.getText(), 0));
                ChatInputView.isAllow = true;
                cm.setPrimaryClip(myClip);
                Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.copy), Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }


    public void setData(final int pos, final LinkedList<UserChatDetailBean> list, String rightImg) {
        this.bean = list.get(pos);

        GlideUtils.loadCircleImage(chatItemRightAvatar.getContext(), rightImg, chatItemRightAvatar);

        // A bean without spannableString shows textContent; one with it also gets
        // LinkMovementMethod so the link spans in it respond to taps.
        if (bean.spannableString == null) {
            chatItemRightText.setText(bean.textContent);
        } else {
            chatItemRightText.setText(bean.spannableString);
            chatItemRightText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // 时间
        if (pos < list.size() - 1) {
            // Same rule as the recovery row: a time header appears when msgTime exceeds the next
            // entry's by at least 60000, so a gap of 70000 shows it and 40000 hides it, and the
            // last entry always shows it.
            if (Long.valueOf(bean.getMsgTime()) - Long.valueOf(list.get(pos + 1).getMsgTime()) >= 1000 * 60) {
                vsTime.setVisibility(View.VISIBLE);
                vsTime.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
            } else {
                vsTime.setVisibility(View.GONE);
            }

        } else {
            vsTime.setVisibility(View.VISIBLE);
            vsTime.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
        }

        // Only msgState -1 shows the marker and every other state hides it, which matters because
        // holders are reused.
        if(bean.getMsgState()==-1){ // 发送失败
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }
    }
}
