package com.zz.microanswer.core.message.chat.msg;

import com.zz.microanswer.core.contacts.bean.ReceiveAnswerBean;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.utils.eventbus.Event;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 对某个提问的某个回答
 **/

public class AnswerChatHelper extends BaseMsgHelper{
    /**
     * Does nothing when a chat list entry already exists for this target user and question, so a
     * repeated answer never creates a second entry.
     */
    @Override
    public void receive(JSONObject msgJson) {
        // Ids are read as ints and then turned into strings, so a missing field becomes "0".
        ChatListBean remoteMsg = ChatUserListDaoHelper.getInstance().query(msgJson.optInt("targetUserId")+"",msgJson.optInt("qid")+"");
        if(remoteMsg==null){
            ReceiveAnswerBean receiveAnswer = new ReceiveAnswerBean();
            receiveAnswer.setQid(msgJson.optInt("qid"));
            receiveAnswer.setTargetUserId(msgJson.optInt("targetUserId"));
            receiveAnswer.setNick(msgJson.optString("targetNick"));
            receiveAnswer.setAvatar(msgJson.optString("targetAvatar"));
            receiveAnswer.setContent(msgJson.optString("content"));
            receiveAnswer.setContentType(msgJson.optInt("contentType"));
            receiveAnswer.setAddress(msgJson.optString("address"));

            receiveAnswer.quTime = msgJson.optString("quTime");
            receiveAnswer.voiceSeconds = msgJson.optInt("voiceSeconds");
            receiveAnswer.lat = msgJson.optDouble("lat");
            receiveAnswer.lng=msgJson.optDouble("lng");
            receiveAnswer.isQPrivacy=msgJson.optInt("isQPrivacy");

            // 1：文字提问，3：语音提问
            if(receiveAnswer.getContentType() == 1) {
                MsgGenerater.answerOfTextQuestion(receiveAnswer);
            }else if(receiveAnswer.getContentType() == 3){
                MsgGenerater.answerOfAudioQuestion(receiveAnswer);
            }

            // The event is posted for every content type, including types other than 1 and 3 that
            // generate no message.
            Event event = new Event("chat", 12289,receiveAnswer);
            EventBus.getDefault().post(event);

            // 4098：消息在当前对话页面显示
            if(msgSendToSomewhere(receiveAnswer.getTargetUserId()+"",receiveAnswer.getQid()+"") != 4098){
                ChatManager.getInstance().msgVibrator();
            }

        }
    }
}
