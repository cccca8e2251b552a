/*
 * Handles a text message: it normalizes the line breaks in the content, stores it in the bean,
 * posts it, and vibrates unless msgSendToSomewhere returns 4098.
 */
package com.zz.microanswer.core.message.chat.msg;

import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;

import org.json.JSONObject;

/**
 * 文本消息
 */
public class TextMsgHelper extends BaseMsgHelper {

    /**
     * Keeps the last received message between calls.
     */
    private UserChatDetailBean bean;

    @Override
    public void receive(JSONObject jsonObject) {
        bean = jsonToBean(jsonObject);
        String content = jsonObject.optString("content");
        // CRLF pairs are handled first so each becomes one newline, not two; any lone CR left is
        // replaced next. For example, "a\r\nb\rc" becomes "a\nb\nc".
        if (content.contains("\r\n")) {
            content = content.replaceAll("\\r\\n", "\n");
        }
        if (content.contains("\r")) {
            content = content.replaceAll("[\\r]", "\n");
        }
        bean.setContent(content);
        post(bean);
        if (msgSendToSomewhere(bean.getTargetUserId() + "", bean.getQid()) != 4098) {
            ChatManager.getInstance().msgVibrator();
        }
    }
}
