/*
 * Handles a recall message: the bean takes the JSON content, is posted, and vibrates for every
 * routing result except 4098.
 */
package com.zz.microanswer.core.message.chat.msg;

import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;

import org.json.JSONObject;

/**
 * 消息撤回
 */
public class RecoveryMsgHelper extends BaseMsgHelper {

    @Override
    public void receive(JSONObject jsonObject) {
        UserChatDetailBean bean = jsonToBean(jsonObject);
        String content = jsonObject.optString("content");
        bean.setContent(content);
        post(bean);
        // Unlike picture and merchant messages, a 4097 result still vibrates here.
        if (msgSendToSomewhere(bean.getTargetUserId() + "", bean.getQid()) != 4098) {
            ChatManager.getInstance().msgVibrator();
        }
    }
}
