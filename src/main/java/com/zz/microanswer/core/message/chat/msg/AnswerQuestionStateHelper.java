package com.zz.microanswer.core.message.chat.msg;

import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Ignores unknown conversations and every questionStatus other than 1.
 */
public class AnswerQuestionStateHelper extends BaseMsgHelper {
    @Override
    public void receive(JSONObject msgJson) {
        ChatListBean listBean = ChatUserListDaoHelper.getInstance().query(msgJson.optString("targetUserId"),msgJson.optString("qid"));

        if(listBean==null) return;

        int questionStatus = msgJson.optInt("questionStatus");

        if(questionStatus == 1){//问题解决了

            listBean.setCanChat(1);
            ChatUserListDaoHelper.getInstance().update(listBean);

            // Set after the update call, so -1 travels only on the posted event.
            listBean.setUnReadCount(-1);

            EventBus.getDefault().post(listBean);

            //执行点赞了提示消息，对方已经结束了对话，不能继续给你回话了

            UserChatDetailBean userChatDetailBean = new UserChatDetailBean();

            userChatDetailBean.setQid(listBean.getQid());
            userChatDetailBean.setTargetUserId(listBean.getTargetUserId());
            userChatDetailBean.setContent("对方已经对你进行了点赞，对话已关闭");
            userChatDetailBean.setContentType(14);
            userChatDetailBean.setWhoSend(0);
            userChatDetailBean.setMsgTime(""+System.currentTimeMillis());
            // The closing notice is stored as contentType 14 with whoSend 0. It is posted live
            // only when that conversation is open.
            ChatDetailDaoHelper.getInstance().insert(userChatDetailBean);

            int where = msgSendToSomewhere(msgJson.optString("targetUserId"),listBean.getQid());
            // 4098：消息在当前对话页面显示
            if(where == 4098){
                EventBus.getDefault().post(userChatDetailBean);
            }

        }
    }
}
