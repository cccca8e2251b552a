/*
 * Handles a merchant share message: it turns the JSON into a chat detail bean, parses the content
 * as a merchant with Gson, posts the bean, and vibrates unless msgSendToSomewhere returns 4097 or
 * 4098.
 */
package com.zz.microanswer.core.message.chat.msg;

import com.google.gson.Gson;
import com.zz.microanswer.core.message.MerchatBean;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;

import org.json.JSONObject;

/**
 * 商家分享
 */
public class MerchantMsgHelper extends BaseMsgHelper {

    @Override
    public void receive(JSONObject jsonObject) {
        UserChatDetailBean bean = jsonToBean(jsonObject);
        String content = jsonObject.optString("content");
        bean.setContent(content);
        // The content is read back from the bean that was just set, so the merchant object always
        // comes from the raw content string.
        bean.merchant = new Gson().fromJson(bean.getContent(), MerchatBean.Merchant.class);
        post(bean);
        if (msgSendToSomewhere(bean.getTargetUserId() + "", bean.getQid()) != 4098
                && msgSendToSomewhere(bean.getTargetUserId() + "", bean.getQid()) != 4097) {
            ChatManager.getInstance().msgVibrator();
        }
    }
}
