/*
 * Handles a picture message: it turns the JSON into a chat detail bean, posts it, and vibrates
 * unless msgSendToSomewhere returns 4097 or 4098.
 */
package com.zz.microanswer.core.message.chat.msg;

import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;

import org.json.JSONObject;

/**
 * 照片消息
 */
public class PictureMsgHelper extends BaseMsgHelper {

    /**
     * Holds the most recent message; each receive call replaces it.
     */
    private UserChatDetailBean bean;

    @Override
    public void receive(JSONObject jsonObject) {
        bean = jsonToBean(jsonObject);
        post(bean);
        if (msgSendToSomewhere(bean.getTargetUserId() + "", bean.getQid()) != 4098
                && msgSendToSomewhere(bean.getTargetUserId() + "", bean.getQid()) != 4097) {
            ChatManager.getInstance().msgVibrator();
        }
    }
}
