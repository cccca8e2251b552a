package com.zz.microanswer.core.message.item;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.MsgNotifyBean;
import com.zz.microanswer.core.message.msgNotify.ChatMsgNotifyActivity;
import com.zz.microanswer.core.message.questionList.QuestionListActivity;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;

import org.greenrobot.eventbus.EventBus;

public class ChatWaitingItemHolder extends BaseItemHolder {
    @BindView(R.id.item_chat_num)
    TextView itemChatNum;
    @BindView(R.id.item_msg_num)
    TextView itemMsgNum;
    @BindView(R.id.item_chat_waiting)
    RelativeLayout mWaitingItem;
    @BindView(R.id.item_msg_notify)
    RelativeLayout mNotifyItem;
    private ChatListBean waitingToAn;
    private MsgNotifyBean msgNotify = new MsgNotifyBean();

    public ChatWaitingItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setWaitingData(final ChatListBean chatListBean) {
        this.waitingToAn = chatListBean;
        if (waitingToAn.getUnReadCount() > 0) {
            itemChatNum.setVisibility(View.VISIBLE);
            itemChatNum.setText(waitingToAn.getUnReadCount() + "");
        }
        mWaitingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent list = new Intent(v.getContext(), QuestionListActivity.class);
                v.getContext().startActivity(list);
                chatListBean.msgState = 2;
                chatListBean.setUnReadCount(0);
                EventBus.getDefault().post(chatListBean);
                ChatUserListDaoHelper.getInstance().update(chatListBean);
            }
        });
    }

    public void setNotifyData(final ChatListBean chatListBean) {
        if (chatListBean.getUnReadCount() > 0) {
            itemMsgNum.setVisibility(View.VISIBLE);
            itemMsgNum.setText(chatListBean.getUnReadCount() + "");
        }
        mNotifyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent list = new Intent(v.getContext(), ChatMsgNotifyActivity.class);
                v.getContext().startActivity(list);
                chatListBean.msgState = 2;
                chatListBean.setUnReadCount(0);
                EventBus.getDefault().post(chatListBean);
                ChatUserListDaoHelper.getInstance().update(chatListBean);
            }
        });
    }

    public void updateWaitingItem(int unReadCount) {
        if (unReadCount > 0) {
            itemChatNum.setVisibility(View.VISIBLE);
            itemChatNum.setText(unReadCount + "");
            waitingToAn.setUnReadCount(unReadCount);
            msgNotify.show = true;
            EventBus.getDefault().post(msgNotify);
        } else {
            itemChatNum.setVisibility(View.GONE);
        }
    }

    public void updateNotifyItem(int unReadCount) {
        if (unReadCount > 0) {
            itemMsgNum.setVisibility(View.VISIBLE);
            msgNotify.show = true;
            EventBus.getDefault().post(msgNotify);
        } else {
            itemMsgNum.setVisibility(View.GONE);
        }
    }

    public int getUnReadNum() {
        return waitingToAn != null ? waitingToAn.getUnReadCount() : 0;
    }
}
