package com.zz.microanswer.core.message.chat.msg;

import com.zz.microanswer.db.chat.bean.UserChatDetailBean;

import org.json.JSONObject;

/**
 * Location messages keep the raw "content" string and are posted directly without a download step.
 */
public class MapMsgHelper extends BaseMsgHelper {

    private UserChatDetailBean bean;

    @Override
    public void receive(JSONObject msgJson) {
        bean = jsonToBean(msgJson);
        bean.setContent(msgJson.optString("content"));
        post(bean);
    }

}
