/*
 * Turns an answer-count push into a ReceiveAnswerBean and posts it on EventBus as an Event for
 * "main_activity" with code 8193.
 */
package com.zz.microanswer.core.message.chat.msg;

import com.zz.microanswer.core.contacts.bean.ReceiveAnswerBean;
import com.zz.microanswer.utils.eventbus.Event;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 回答同伴数统计
 */
public class ReceiveAnswerHelper extends BaseMsgHelper {

    @Override
    public void receive(JSONObject jsonObject) {
        ReceiveAnswerBean bean = new ReceiveAnswerBean();
        bean.setQid(jsonObject.optInt("qid"));//话题id
        bean.setTargetUserId(jsonObject.optInt("targetUserId"));//用户id
        bean.setSendUserCount(jsonObject.optInt("sendUserCount"));//给xx人展示
        bean.setHadReceiveNum(jsonObject.optInt("hadReceiveNum"));//已经回答了xx人
        // optInt gives 0 for any missing or non-numeric key, so absent counts arrive as zero.
        EventBus.getDefault().post(new Event("main_activity", 8193, bean));
    }
}
