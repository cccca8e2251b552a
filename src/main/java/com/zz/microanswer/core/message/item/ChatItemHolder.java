package com.zz.microanswer.core.message.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.chat.UserStatusManager;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

public class ChatItemHolder extends BaseItemHolder {
    @BindView(R.id.item_chat_avatar)
    ImageView itemChatAvatar;
    @BindView(R.id.item_chat_bg)
    View itemChatBg;
    @BindView(R.id.item_chat_answer)
    TextView itemChatAnswer;
    @BindView(R.id.item_chat_question)
    TextView itemChatQuestion;
    @BindView(R.id.item_chat_nick)
    TextView itemChatNick;
    @BindView(R.id.item_chat_time)
    TextView itemChatTime;
    @BindView(R.id.item_chat_content)
    TextView itemChatContent;
    @BindView(R.id.item_chat_num)
    TextView itemChatNum;

    public ChatItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(ChatListBean chatList) {
        if (chatList == null) {
            return;
        }
        if (chatList.getUnReadCount() <= 0) {
            itemChatNum.setVisibility(View.GONE);
        } else {
            itemChatNum.setVisibility(View.VISIBLE);
            itemChatNum.setText(chatList.getUnReadCount() + "");
        }
        switch (chatList.getType()) {
            case 2: {
                normal(chatList);
                break;
            }
            case 3: {
                answer(chatList);
                break;
            }
            case 4: {
                ask(chatList);
                break;
            }
            case 5: {
                multi(chatList);
                break;
            }
        }
    }

    private void ask(ChatListBean chatList) {
        itemChatTime.setVisibility(View.VISIBLE);
        GlideUtils.loadCircleImage(itemChatAnswer.getContext(), chatList.getAvatar(), itemChatAvatar);
        itemChatTime.setText(TimeUtils.parseChatTime(chatList.getLastTime()));
        itemChatAnswer.setVisibility(View.VISIBLE);
        itemChatBg.setVisibility(View.VISIBLE);
        itemChatNick.setText(chatList.getNick());
        itemChatContent.setTextColor(Color.parseColor("#715dd0"));
        itemChatContent.setText(chatList.getLastContent());
        itemChatAnswer.setText("答");
        itemChatAnswer.setBackgroundResource(R.drawable.shape_answer);
    }

    private void answer(ChatListBean chatList) {
        itemChatTime.setVisibility(View.VISIBLE);
        GlideUtils.loadCircleImage(itemChatAnswer.getContext(), chatList.getAvatar(), itemChatAvatar);
        itemChatTime.setText(TimeUtils.parseChatTime(chatList.getLastTime()));
        itemChatAnswer.setVisibility(View.VISIBLE);
        itemChatBg.setVisibility(View.VISIBLE);
        itemChatNick.setText(chatList.getNick());
        itemChatContent.setTextColor(Color.parseColor("#715dd0"));
        itemChatContent.setText(String.format(itemView.getContext().getResources().getString(R.string.text_question_content_format), chatList.getQuestion()));
        itemChatAnswer.setText("问");
        itemChatAnswer.setBackgroundResource(R.drawable.shape_question);
    }

    private void normal(ChatListBean chatList) {
        itemChatContent.setTextColor(Color.parseColor("#323232"));
        itemChatTime.setVisibility(View.VISIBLE);
        GlideUtils.loadCircleImage(itemChatAnswer.getContext(), chatList.getAvatar(), itemChatAvatar);
        itemChatTime.setText(TimeUtils.parseChatTime(chatList.getLastTime()));
        itemChatAnswer.setVisibility(View.GONE);
        itemChatBg.setVisibility(View.GONE);
        itemChatContent.setText(chatList.textContent);
        itemChatNick.setText(chatList.getNick());
    }

    private void multi(ChatListBean chatList) {
        itemChatAvatar.setImageResource(UserStatusManager.getInstance().getHeaderIconId(Integer.valueOf(chatList.getAvatar())));
        itemChatContent.setTextColor(Color.parseColor("#ffa21d"));
        itemChatNick.setText(String.format(itemView.getContext().getResources().getString(R.string.text_question_nick_format), chatList.getAnswerNum()));
        itemChatTime.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(chatList.getQuestionTime())) {
            itemChatTime.setText(TimeUtils.parseChatTime(chatList.getQuestionTime()));
        }
        itemChatAnswer.setVisibility(View.GONE);
        itemChatBg.setVisibility(View.GONE);
        if (TextUtils.isEmpty(chatList.getQuestion()) || "".equals(chatList.getQuestion())) {
            itemChatContent.setVisibility(View.GONE);
        }
        itemChatContent.setText(String.format(itemView.getContext().getResources().getString(R.string.text_question_content_format), chatList.getQuestion()));
    }
}
