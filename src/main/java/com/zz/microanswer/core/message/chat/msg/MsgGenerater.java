/*
 * Builds the JSON messages the chat connection sends and turns incoming answers and friend events
 * into local chat rows. The builder methods read the current uid and sid from UserInfoManager on
 * each call. Reply and question builders also take a message id from ChatManager and the current
 * time. The answer and friend handlers write message rows through ChatDetailDaoHelper and
 * conversation rows through ChatUserListDaoHelper, then post beans on the EventBus so the UI can
 * refresh. Within one conversation, rows are told apart and ordered by msgTime, so each handler
 * spaces its rows a few milliseconds apart from one base time.
 */
package com.zz.microanswer.core.message.chat.msg;

import android.text.TextUtils;

import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.base.AppInfo;
import com.zz.microanswer.core.common.MsgNotifyBean;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.contacts.bean.ReceiveAnswerBean;
import com.zz.microanswer.core.home.bean.StartQuestion;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.UserStatusManager;
import com.zz.microanswer.core.message.questionList.QuestionListBean;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.utils.NotifyUtil;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息生成器。生成各种不同类型的信息结构
 */
public class MsgGenerater {


/**===========================================================================================*/
    // 生成各种信息json格式。
    /**
     * 登录信息
     */
    public static String loginMsg() {
        // Login message, type 1. It carries the platform, the app version and the uid/sid held by
        // UserInfoManager at call time, so it should only be built once UserInfoManager holds a
        // logged-in user.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 1);
            jsonObject.put("os", "android");
            jsonObject.put("appVersion", AppInfo.getInstance().getVersion());
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
        } catch (JSONException e) {
            // A failed put is only logged. The method still serializes whatever keys were added
            // before the failure, so callers never get null. Every builder below handles errors
            // the same way.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }


    /**
     * 注销时发送的信息
     */
    public static String logoutMsg(String uid, String sid) {
        // Unlike the other builders, the logout message uses the uid and sid passed in rather than
        // reading UserInfoManager, so the caller decides which session it names.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 2);
            jsonObject.put("uid", uid);
            jsonObject.put("sid", sid);
            jsonObject.put("loginType", 2);// 登录平台
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }


    /**
     * 心跳消息
     */
    public static String heartMsg() {
        // The heartbeat, type 4, carries only the session ids. It has no message id or time, so
        // every heartbeat for the same login serializes to the same text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 4);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 提问者和回答者进行回答/文字聊天时发送的消息结构
     */
    public static JSONObject textMsg(String targetUserId, String qid, String askUserId, String msg) {
        // Text reply, type 3 with contentType 1. The text goes under "content", while the audio,
        // picture, map and recovery builders use "reContent". jsonToTextBean and jsonToListBean
        // read "content", so they pair with this builder. It returns the JSONObject rather than a
        // string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 3);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("targetUserId", targetUserId); // 目标用户ID（对方ID）
            jsonObject.put("qid", qid); // 问题ID
            jsonObject.put("askUserId", askUserId); // 提问人ID（一次问答中，谁是提问人）
            jsonObject.put("content", msg); // 消息内容
            jsonObject.put("contentType", 1); // 消息类型(1:文本,2:图片,3:语音)
            // The time and message id are fetched fresh on each call, so two texts built back to
            // back carry their own times and ids.
            jsonObject.put("msgTime", System.currentTimeMillis()); // 消息时间
            jsonObject.put("messageId", ChatManager.getInstance().getMsgId()); // 消息ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 提问者和回答者进行语音回答的消息结构
     */
    public static String audioMsg(String targetUserId, String qid, String askUserId, String audioPath, String audioTime) {
        // Voice reply, type 3 with contentType 3. The audio path goes under "reContent" and the
        // length under "voiceSeconds". jsonToAudioBean reads this shape back.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 3);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("targetUserId", targetUserId); // 目标用户ID（对方ID）
            jsonObject.put("qid", qid); // 问题ID
            jsonObject.put("askUserId", askUserId); // 提问人ID（一次问答中，谁是提问人）
            jsonObject.put("reContent", audioPath); // 消息内容
            jsonObject.put("contentType", 3); // 消息类型(1:文本,2:图片,3:语音)
            jsonObject.put("msgTime", System.currentTimeMillis()); // 消息时间
            jsonObject.put("messageId", ChatManager.getInstance().getMsgId()); // 消息ID
            // The length is stored as the string given, not as a number. jsonToAudioBean later
            // reads it with optInt.
            jsonObject.put("voiceSeconds", audioTime); // 语音时间，以秒为单位。
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * 提问者和回答者进行图片回答的消息结构
     *
     * @param picPath 图片的路径
     */
    public static String picMsg(String targetUserId, String qid, String askUserId, String picPath) {
        // Picture reply, contentType 2. The path sits under "reContent", which jsonToPicBean does
        // not read, so that method takes the path as a separate argument.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 3);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("targetUserId", targetUserId); // 目标用户ID（对方ID）
            jsonObject.put("qid", qid); // 问题ID
            jsonObject.put("askUserId", askUserId); // 提问人ID（一次问答中，谁是提问人）
            jsonObject.put("reContent", picPath); // 消息内容
            jsonObject.put("contentType", 2); // 消息类型(1:文本,2:图片,3:语音)
            jsonObject.put("msgTime", System.currentTimeMillis()); // 消息时间
            jsonObject.put("messageId", ChatManager.getInstance().getMsgId()); // 消息ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * 提问者和回答者进行地图回答的消息结构
     *
     * @param picPath 地图图片的路径
     */
    public static String mapMsg(String targetUserId, String qid, String askUserId, String picPath) {
        // Map reply: the same shape as picMsg, except that contentType is 4.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 3);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("targetUserId", targetUserId); // 目标用户ID（对方ID）
            jsonObject.put("qid", qid); // 问题ID
            jsonObject.put("askUserId", askUserId); // 提问人ID（一次问答中，谁是提问人）
            jsonObject.put("reContent", picPath); // 消息内容
            jsonObject.put("contentType", 4); // 消息类型(4:地图)
            jsonObject.put("msgTime", System.currentTimeMillis()); // 消息时间
            jsonObject.put("messageId", ChatManager.getInstance().getMsgId()); // 消息ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * 提问者和回答者进行商家回答的消息结构
     *
     * @param picPath 商家回答的内容
     */
    public static JSONObject merchantMsg(String targetUserId, String qid, String askUserId, String picPath) {
        // Merchant reply, contentType 5. Like textMsg it puts its payload under "content" and
        // returns the JSONObject, so jsonToTextBean and jsonToListBean can read it too.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 3);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("targetUserId", targetUserId); // 目标用户ID（对方ID）
            jsonObject.put("qid", qid); // 问题ID
            jsonObject.put("askUserId", askUserId); // 提问人ID（一次问答中，谁是提问人）
            jsonObject.put("content", picPath); // 消息内容
            jsonObject.put("contentType", 5); // 消息类型(5:商家)
            jsonObject.put("msgTime", System.currentTimeMillis()); // 消息时间
            jsonObject.put("messageId", ChatManager.getInstance().getMsgId()); // 消息ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject recoveryAnswerMsg(String targetUserId, String qid, String askUserId, String content) {
        // Reply with contentType 6. The payload goes under "reContent", and the object is returned
        // unserialized.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 3);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("targetUserId", targetUserId); // 目标用户ID（对方ID）
            jsonObject.put("qid", qid); // 问题ID
            jsonObject.put("askUserId", askUserId); // 提问人ID（一次问答中，谁是提问人）
            jsonObject.put("reContent", content); // 消息内容
            jsonObject.put("contentType", 6); // 消息类型
            jsonObject.put("msgTime", System.currentTimeMillis()); // 消息时间
            jsonObject.put("messageId", ChatManager.getInstance().getMsgId()); // 消息ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 追问发送的消息结构
     */
    public static JSONObject recoveryQuestionMsg(String targetUserId, String qid, String askUserId, String content) {
        // Differs from recoveryAnswerMsg only in contentType, which is 9 here instead of 6.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 3);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("targetUserId", targetUserId); // 目标用户ID（对方ID）
            jsonObject.put("qid", qid); // 问题ID
            jsonObject.put("askUserId", askUserId); // 提问人ID（一次问答中，谁是提问人）
            jsonObject.put("reContent", content); // 消息内容
            jsonObject.put("contentType", 9); // 消息类型
            jsonObject.put("msgTime", System.currentTimeMillis()); // 消息时间
            jsonObject.put("messageId", ChatManager.getInstance().getMsgId()); // 消息ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 客户端对服务器事件状态发送反馈信息
     */
    public static String clientToServiceMsg(JSONObject msg) {
        // Acknowledgement, type 6, built from a message the server sent. It copies qid and chatId
        // and moves the incoming "type" into "messageType", because the ack's own "type" must be
        // 6. optString means missing keys do not throw, but msg itself must not be null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 6);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("qid", msg.optString("qid"));
            jsonObject.put("chatId", msg.optString("chatId"));
            jsonObject.put("messageType", msg.optString("type"));
            // randId is echoed only when the incoming message has it. An ack for a message without
            // randId leaves the key out entirely.
            if (msg.has("randId")) {
                jsonObject.put("randId", msg.optString("randId"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 客户端对服务器事件状态发送反馈信息
     */
    public static String clientToServiceMsg(String qid, String chatId, String applyId, String messageType) {
        // Acknowledgement with explicit values. Unlike the JSONObject overload, it always writes
        // all four fields, including applyId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 6);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("qid", qid);
            jsonObject.put("chatId", chatId);
            jsonObject.put("applyId", applyId);
            jsonObject.put("messageType", messageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * 回答问题 type 9的json格式
     */
    public static String answerQuestionToService(String targetId, String questionId) {
        // Type 9 message tied to a question and a target user. It carries a fresh message id but
        // no content or time.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 9);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("qid", questionId);
            jsonObject.put("targetUserId", targetId);
            jsonObject.put("messageId", ChatManager.getInstance().getMsgId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


/**===========================================================================================================*/
    /**
     * 将文字类型的问答消息转换为消息bean
     */
    public static UserChatDetailBean jsonToTextBean(String questionText) {
        // Turns a string made by textMsg or merchantMsg back into a detail row marked as sent by
        // self (whoSend 1). If the text is not valid JSON, the constructor throws before any
        // setter runs, so the returned bean holds only its defaults.
        UserChatDetailBean bean = new UserChatDetailBean();
        try {
            JSONObject jsonObject = new JSONObject(questionText);
            bean.setTargetUserId(jsonObject.optString("targetUserId")); // 对方ID。
            bean.setWhoSend(1); // 自己(目前回答者)。
            bean.setContent(jsonObject.optString("content")); // 回答的问题内容。
            bean.setAskUserId(jsonObject.optString("askUserId")); // 提问者ID。
            bean.setQid(jsonObject.optString("qid")); // 问题ID
            bean.setContentType(jsonObject.optInt("contentType")); // 问题类型是文字。
            bean.setMsgTime(jsonObject.optString("msgTime")); // 会话时间。
            // Text and picture beans start with msgState 1, while jsonToAudioBean uses 0.
            bean.setMsgState(1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }


    /**
     * 将图片类型的问答消息转换为消息bean
     * picPath :文件地址,由于回答时候使用的图片不一定是本地图片，这个参数可能是http链接地址。
     */
    public static UserChatDetailBean jsonToPicBean(String questionText, String picPath) {
        // The content comes from picPath rather than from the JSON, because picMsg stores the path
        // under "reContent", which this parser never reads. The path may be local or remote.
        UserChatDetailBean bean = new UserChatDetailBean();
        try {
            JSONObject jsonObject = new JSONObject(questionText);
            bean.setTargetUserId(jsonObject.optString("targetUserId")); // 对方ID。
            bean.setWhoSend(1); // 自己(目前回答者)。
            bean.setContent(picPath); // 回答的问题内容。
            bean.setAskUserId(jsonObject.optString("askUserId")); // 提问者ID。
            bean.setQid(jsonObject.optString("qid")); // 问题ID
            bean.setContentType(jsonObject.optInt("contentType")); // 问题类型是图片。
            bean.setMsgTime(jsonObject.optString("msgTime")); // 会话时间。
            bean.setMsgState(1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 将语音类型的问答消息转换为消息bean
     */
    public static UserChatDetailBean jsonToAudioBean(String questionText, String audioPath) {
        // Reads the shape written by audioMsg. As with the picture parser, the content is the
        // audioPath argument, not a JSON field.
        UserChatDetailBean bean = new UserChatDetailBean();
        try {
            JSONObject jsonObject = new JSONObject(questionText);
            bean.setTargetUserId(jsonObject.optString("targetUserId")); // 对方ID。
            bean.setWhoSend(1); // 自己(目前回答者)。
            bean.setContent(audioPath); // 回答的问题内容。
            bean.setAskUserId(jsonObject.optString("askUserId")); // 提问者ID。
            bean.setQid(jsonObject.optString("qid")); // 问题ID
            bean.setContentType(jsonObject.optInt("contentType")); // 问题类型是语音。
            bean.setMsgTime(jsonObject.optString("msgTime")); // 会话时间。
            // optInt turns the string stored by audioMsg into a number, so "12" gives 12. A
            // missing or non-numeric value gives 0.
            bean.setAudioTime(jsonObject.optInt("voiceSeconds")); // 语音时长
            bean.setMsgState(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }


    /**
     * 将回答完消息构造为用户消息列表的bean
     */
    public static ChatListBean jsonToListBean(String answerJson, String askUserAvatar, String askUserNick) {
        // Builds the conversation row shown after sending a reply. The preview text is read from
        // "content", so JSON from builders that use "reContent" leaves the preview without its
        // payload. The nickname and avatar come from the arguments, not the JSON.
        ChatListBean bean = new ChatListBean();
        try {
            JSONObject jsonObject = new JSONObject(answerJson);
            bean.setTargetUserId(jsonObject.optString("targetUserId")); // 接收者ID。
            bean.setQid(jsonObject.optString("qid")); // 问题ID
            bean.setAskUserId(jsonObject.optString("askUserId")); // 提问者ID。
            bean.setLastContent(jsonObject.optString("content")); // 回答的问题内容。
            bean.setNick(askUserNick); // 提问者的昵称。
            bean.setAvatar(askUserAvatar); // 提问者的头像。
            // The last time is the msgTime the sender stamped, so the list orders by when the
            // reply was built.
            bean.setLastTime(jsonObject.optString("msgTime")); // 回答时间。会使用这个作为最新消息时间。
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }


    /**
     * 提问者提问 type 7的json格式。
     */
    public static JSONObject sendQuestionMsg(String qid) {
        // Short question message, type 7, with only the session and the qid.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 7);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("qid", qid);
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public static JSONObject sendQuestionMsg(String qid, String reContent , String contentType,
                                             String lat, String lng, String address, String voiceSeconds,
                                             int isPrivacy) {
        // Full question message, type 7. contentType arrives as a String, unlike the int codes in
        // the reply builders, and is compared as a string below.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 7);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("contentType", contentType);
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("content", reContent);
            jsonObject.put("messageId", ChatManager.getInstance().getMsgId());
            jsonObject.put("lat", lat); // 提问者纬度（提问时的纬度）
            jsonObject.put("lng", lng); // 提问者经度（提问时的经度）
            jsonObject.put("address", address); // 提问者地址文本（提问时的地址）

            // The privacy flag is sent as text, so 1 becomes "1".
            jsonObject.put("isPrivacy", String.valueOf(isPrivacy)); // 是否匿名提问
			/*
			 * qid：问题id，为空时不传递。
			 */
            if(!"".equals(qid)) {
                // The qid key is left out only when the caller passes exactly an empty string.
                jsonObject.put("qid", qid);
            }
            // 如果是语音类型则传如下参数：

            if ("3".equals(contentType)) {
                // voiceSeconds is added only when contentType equals "3". For example, with "1"
                // the value is dropped even if the caller passed one.
                jsonObject.put("voiceSeconds", voiceSeconds);// 语音秒数
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 提问语音问题。
     */
    public static JSONObject sendAudioQuestionMsg(String qid, String audioUrl
            , String lat, String lng, String address, String voiceSeconds,
                                             int isPrivacy) {
        // Voice question, type 7. contentType is fixed at "3", the audio URL goes under
        // "reContent" (the full overload uses "content"), and voiceSeconds is always included.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 7);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("contentType", "3");
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("reContent", audioUrl);
            jsonObject.put("messageId", ChatManager.getInstance().getMsgId());
            jsonObject.put("lat", lat); // 提问者纬度（提问时的纬度）
            jsonObject.put("lng", lng); // 提问者经度（提问时的经度）
            jsonObject.put("address", address); // 提问者地址文本（提问时的地址）

			/*
			 * qid：问题id，为空时不传递。
			 */
            if(!"".equals(qid)) {
                jsonObject.put("qid", qid);
            }

            jsonObject.put("isPrivacy", String.valueOf(isPrivacy)); // 是否匿名提问

            jsonObject.put("voiceSeconds", voiceSeconds);// 语音秒数

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 发送好友申请消息(type 12 )
     */
    public static JSONObject applyFriend(String targetId, String applyContent) {
        // Friend request, type 12, naming the target and the request text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 12);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("targetUserId", targetId);
            jsonObject.put("applyContent", applyContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 允许接收好友申请消息(type 13 )
     */
    public static JSONObject allowFriend(String targetUserId, String applyId, String content) {
        // Friend approval, type 13. It carries the applyId of the request being accepted and puts
        // the content argument under "applyContent".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 13);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("targetUserId", targetUserId);
            jsonObject.put("messageId", targetUserId);
            jsonObject.put("applyId", applyId);
            jsonObject.put("applyContent", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 点赞提问。(不存在回复内容，回复时间，因为只有问题，没有回答）
     */
    public static String questionThumb(String targetId, String qid) {
        // Like message, type 10, for a question. questionStatus is fixed at 1 and addTime is the
        // current clock.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 10);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("targetUserId", targetId);
            jsonObject.put("qid", qid);
            jsonObject.put("questionStatus", 1);
            jsonObject.put("addTime", System.currentTimeMillis());
            jsonObject.put("messageId", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 点赞回答时发送的内容。
     */
    public static String questionThumb(String aid) {
        // Like message for an answer, keyed by aid. It carries no targetUserId or qid.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 10);
            jsonObject.put("uid", UserInfoManager.getInstance().getUid());
            jsonObject.put("sid", UserInfoManager.getInstance().getSid());
            jsonObject.put("aid", aid);
            jsonObject.put("questionStatus", 1);
            jsonObject.put("addTime", System.currentTimeMillis());
            jsonObject.put("messageId", aid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


/**
 * ========================================================================================
 * 下面这些方法，是当接收到回复信息后进行的数据处理和存储进sqlite
 * ===========================================================================================
 */

    /**
     * 回答文字类型的提问,这些处理属于在chatDetailDaoHelper中处理。
     */
    public static void answerOfTextQuestion(ReceiveAnswerBean bean) {

        // The base time is quTime's text with "999" appended, then parsed. For example, quTime
        // 1700 gives "1700999", which gives 1700999. If the text is not all digits, a
        // NumberFormatException is thrown before any row is written.
        long answerTime = Long.valueOf(bean.quTime + "999"); // 回答时间，会在后面继续做累加修改。
        // 修改chatDetail数据表
        UserChatDetailBean bean2 = new UserChatDetailBean();
        // The row text is the format_question_text resource with the address as the first argument
        // and the question as the second.
        bean2.setContent(String.format(MaApplication.getGloablContext().getResources()
                .getString(R.string.format_question_text), bean.getAddress(), bean.getContent())); //会话内容：地址在前，问题在后。
        bean2.setQid(bean.getQid()+""); // 问题ID
        bean2.setMsgTime(answerTime+""); // 会话时间
        bean2.setWhoSend(1); // 自己(目前回答者)。
        // The asker id is set to the current user for this received answer.
        bean2.setAskUserId(UserInfoManager.getInstance().getUid()); //目前回答者始终是我自己。
        bean2.setContentType(bean.getContentType()); // 问题类型
        bean2.setMsgState(1);
        bean2.setTargetUserId(bean.getTargetUserId()+""); // 对方ID。

        // Rows are written in this order: the question at T, then insertDefaultMsg at T+80 and
        // T+120, then the conversation list. The distinct times keep the chat in this order.
        ChatDetailDaoHelper.getInstance().insert(bean2); // 插入到接收会话列表中去。
        insertDefaultMsg(bean2, answerTime); // 插入第1条和第2条默认提示信息。
        updateOfQuestionListItem(bean); //改变当前的会话内容列表。
    }

    /**
     * 回答语音类型的提问。这些处理属于在chatDetailDaoHelper中处理。
     * answerTime 收到的新消息时间，修改数据时才能永远唯一。
     */
    public static void answerOfAudioQuestion(ReceiveAnswerBean bean) {

        // The same quTime+"999" base time as the text case. Here it anchors four rows: T, T+50,
        // T+80 and T+120.
        long answerTime = Long.valueOf(bean.quTime+"999"); // 回答时间，会在后面继续做累加修改。
        // First row, at T: an address-only text line, so the chat opens with where the question
        // was asked before the voice clip.
        UserChatDetailBean bean22 = new UserChatDetailBean();
        bean22.setTargetUserId(bean.getTargetUserId()+""); // 对方ID。
        bean22.setContent(String.format(MaApplication.getGloablContext().getResources()
                .getString(R.string.format_address_text), bean.getAddress())); // 会话内容。
        bean22.setMsgTime(answerTime+""); // 会话时间
        bean22.setContentType(1); // 问题类型, 让客户端每个聊天框有这个问题。
        bean22.setMsgState(0);
        bean22.setAskUserId(UserInfoManager.getInstance().getUid()); //目前回答者始终是我自己。
        bean22.setQid(bean.getQid()+""); // 问题ID
        bean22.setWhoSend(1); // 1是自己
        ChatDetailDaoHelper.getInstance().insert(bean22); // 插入到接收会话列表中去。


        // 第2步：插入对话表中,这里自己回答的语音问题。
        UserChatDetailBean bean2 = new UserChatDetailBean(); // 接收者。
        // The voice row sits at T+50, after the address row at T and before the default rows that
        // insertDefaultMsg places at T+80 and T+120.
        bean2.setQid(bean.getQid()+""); // 问题ID
        bean2.setAskUserId(UserInfoManager.getInstance().getUid()); //目前回答者始终是我自己。
        bean2.setContent(bean.getContent()); // 语音内容。
        bean2.setMsgState(1);
        bean2.setWhoSend(1); // 接收者。
        bean2.setTargetUserId(bean.getTargetUserId()+""); // 对方ID。
        bean2.setContentType(3); // 语音类型
        // The clip length comes from the received bean's voiceSeconds field.
        bean2.setAudioTime(bean.voiceSeconds);
        bean2.setMsgTime((answerTime+50)+""); //消息时间+50毫秒。
        ChatDetailDaoHelper.getInstance().insert(bean2); // 插入到回答会话列表中去。


        //3，4两条通知信息。
        insertDefaultMsg(bean2, answerTime);
        // 第5步：改变当前的会话内容。
        updateOfQuestionListItem(bean);

    }

    /**
     * 插入两条默认通知信息
     */
    public static void insertDefaultMsg(UserChatDetailBean bean, long answerTime){
        // 第3步：现在会加入一条默认的自动回复界面。
        UserChatDetailBean bean3 = new UserChatDetailBean();
        // Adds two rows after the caller's own, using offsets from answerTime rather than from the
        // bean's msgTime. With T = 1700999 they land at 1701079 and 1701119, so a caller's rows
        // must stay below T+80 to appear before them. Only qid and targetUserId are copied from
        // the bean.
        bean3.setQid(bean.getQid()); // 问题ID
        bean3.setTargetUserId(bean.getTargetUserId()); // 对方ID。
        bean3.setContent(MaApplication.getGloablContext().getResources()
                .getString(R.string.notify_receive_text)); // 接收回答。
        // The receive notice is stored as text sent by the other side (whoSend 2).
        bean3.setContentType(1); // 问题类型, 让客户端每个聊天框有这个问题。
        bean3.setWhoSend(2);// 对方发送的消息。
        bean3.setMsgTime((answerTime + 80) + ""); // 会话时间
        ChatDetailDaoHelper.getInstance().insert(bean3); // 插入到接收会话列表中去。

        // 第4步：现在会加入一条默认的自动回复界面（系统消息--安全提醒）。
        UserChatDetailBean bean4 = new UserChatDetailBean();
        bean4.setQid(bean.getQid()); // 问题ID
        bean4.setTargetUserId(bean.getTargetUserId()); // 对方ID。
        bean4.setContent(MaApplication.getGloablContext().getResources()
                .getString(R.string.notify_safety_text)); // （安全提醒）
        // The safety notice uses contentType 14 and whoSend 0. Neither default row sets msgState.
        bean4.setContentType(14); // 安全提醒特殊类型。不管是作为提问者还是回答者，都会有这条信息。
        bean4.setWhoSend(0); // 系统消息。
        bean4.setMsgTime((answerTime + 120) + ""); // 会话时间
        ChatDetailDaoHelper.getInstance().insert(bean4); // 插入到接收会话列表中去。
    }

    /**
     * 改变当前的会话内容列表。对回答者来说，接收到问题时用这个
     */
    public static void updateOfQuestionListItem(ReceiveAnswerBean bean3) {
        // Builds and publishes the type 4 conversation row for a received answer, then updates the
        // type 5 aggregate row for the same question through insertMultiOfQuestion.
        ChatListBean listBean = new ChatListBean();
        listBean.setAvatar(bean3.getAvatar());
        listBean.setNick(bean3.getNick());
        // Only contentType 1 (the text itself) and 3 (a voice label) fill the question preview.
        // Any other type leaves it unset.
        if (bean3.getContentType() == 1) {
            listBean.setQuestion(bean3.getContent());
        } else if (bean3.getContentType() == 3) {
            listBean.setQuestion(
                    MaApplication.getGloablContext().getResources()
                            .getString(R.string.around_answer_voice));
        }
        // The question and last times use the current clock, not quTime, so the row sorts by when
        // it arrived.
        listBean.setQuestionTime(System.currentTimeMillis()+"");

        listBean.setLastContent(MaApplication.getGloablContext().getResources()
                .getString(R.string.notify_receive_text));
        listBean.setLastTime(System.currentTimeMillis()+""); //最后信息修改及时时间
        listBean.setAskUserId(UserInfoManager.getInstance().getUid());//只是回答，提问者都设置为自己。
        listBean.setQid(bean3.getQid()+""); // 问题ID
        listBean.setTargetUserId(bean3.getTargetUserId()+""); //对方ID。
        listBean.setLat(bean3.lat);
        listBean.setLng(bean3.lng);
        listBean.setIsAPrivacy(bean3.isQPrivacy);
        listBean.setIsQPrivacy(bean3.isQPrivacy);
        listBean.setType(4); // 自己回答的单聊问题。
        // The row is posted on the EventBus before it is inserted, so subscribers see it even
        // before the database holds it.
        listBean.msgState = 1;

        // 当前未在与对方聊天时设置为未读
        if(!TextUtils.isEmpty(listBean.getTargetUserId())
                && !listBean.getTargetUserId().equals(UserStatusManager.getInstance().getTargetId())){
            // Unread is 1 only when the target id is not empty and differs from the chat currently
            // open in UserStatusManager. For example, target "42" while chat "42" is open gives 0.
            listBean.setUnReadCount(1); // 设置为未读一条
        }else{
            listBean.setUnReadCount(0);
        }

        // 第1步：发出后evnetbus会接收到的内容。
        EventBus.getDefault().post(listBean); // 这个是通知界面更新的。

        // 第2步：进行数据库插入。
        ChatUserListDaoHelper.getInstance().insert(listBean);


        //多条回答里面
        insertMultiOfQuestion(bean3); //多条通知信息

    }



    /**
     * 会话列表2：更新多条回答中该提问对应的会话，不存在时插入。
     */
    public static void insertMultiOfQuestion(ReceiveAnswerBean bean3) {
        // Keeps one type 5 row per question that gathers every answer to it. The row is updated if
        // present, or inserted otherwise, and is then announced on the EventBus and, when the app
        // is in the background, in a system notification.
        String askUserId = UserInfoManager.getInstance().getUid(); // 多条回复问题中，回复者自己的ID，
        // 其实就是自己。
        String qid = bean3.getQid()+""; // 聊天ID"

        //首先查询当前的会话框是否存在。
        ChatListBean chatList = ChatUserListDaoHelper.getInstance().query(5, qid);
        // The lookup is by type 5 and qid, so each question has at most the one row this method
        // maintains.
        if (chatList != null) { // 该条提问已经存在，进行回答个数的自增
            // Each received answer adds one: a stored count of 2 becomes 3.
            chatList.setAnswerNum(chatList.getAnswerNum()+1);

            if(!TextUtils.isEmpty(chatList.getTargetUserId())
                    && !chatList.getTargetUserId().equals(UserStatusManager.getInstance().getTargetId())){
                // Unread grows only when the stored target differs from the open chat, so answers
                // arriving while that row's chat is on screen add nothing.
                chatList.setUnReadCount(chatList.getUnReadCount()+1); // 未读状态增加。
            }
            // 进行数据库更新。(改变对应qid的提问信息的时间和数量。)
            ChatUserListDaoHelper.getInstance().update(chatList);

            // msgState 2 is set after the update call, so it only marks the bean posted below as
            // an existing row.
            chatList.msgState = 2;
        } else { // 第一次出现时，进行数据库插入
            chatList = new ChatListBean();
            if (bean3.getContentType() == 1) {
                chatList.setQuestion(bean3.getContent()); // 提问简介
            } else if (bean3.getContentType() == 3) {
                chatList.setQuestion(
                        MaApplication.getGloablContext().getResources()
                                .getString(R.string.around_answer_voice));
            }
            // The new aggregate row starts with type 5 and an answer count of 1.
            chatList.setType(5); // 多条会话类型型。
            chatList.setAnswerNum(1); //提问数量默认设置1条。
            chatList.setAskUserId(askUserId); // 提问人ID
            // nextInt(8) gives 0 to 7, stored as text such as "5", in place of a real avatar.
            chatList.setAvatar(new Random().nextInt(8) + ""); //随机默认头像。目标头像。

            // The preview is the raw content of the received answer, with no address prefix.
            chatList.setLastContent(bean3.getContent()); // 回答会话内容。
            chatList.setLastTime(System.currentTimeMillis()+""); // 回答会话时间。
            chatList.setNick(bean3.getNick()); // 当前对方昵称。
            chatList.setQuestionTime(System.currentTimeMillis()+""); // 提问发起时间。
            // The target is the literal "multi", so the unread check below compares "multi" with
            // the open chat id.
            chatList.setTargetUserId("multi"); // 回答者ID。
            chatList.setQid(qid); // 问题ID
            chatList.msgState = 1;
            if(!TextUtils.isEmpty(chatList.getTargetUserId())
                    && !chatList.getTargetUserId().equals(UserStatusManager.getInstance().getTargetId())){
                chatList.setUnReadCount(1); // 设置为未读一条
            }else{
                chatList.setUnReadCount(0);
            }
            // The row is written before the events below, so subscribers can read it back.
            ChatUserListDaoHelper.getInstance().insert(chatList);
        }

        //最新提示
        if(chatList.getUnReadCount()>0){//设置已提示消息
            // The badge event fires whenever unread is above zero, which for an existing row
            // includes counts left over from earlier answers.
            MsgNotifyBean msgNotifyBean = new MsgNotifyBean();
            msgNotifyBean.show = true;
            //显示提示
            EventBus.getDefault().post(msgNotifyBean);
        }
        // 进行最新消息通知
        EventBus.getDefault().post(chatList);


        // A system notification is shown only when UserStatusManager reports the app in the
        // background. In the foreground, the EventBus post is the only signal.
        if(UserStatusManager.getInstance().isBackground(MaApplication.getGloablContext())){
            NotifyUtil.getInstance().showNotification(chatList
            , MaApplication.getGloablContext().getResources()
                            .getString(R.string.text_notify_new_answer_but),0);
        }
    }


    /**
     * 重新激活提问对应的会话列表。
     */
    public static void reapperQuestion(UserChatDetailBean bean3) {
        // Each call uses a new ReapperQuestionHelper, so nothing is kept in this class between
        // calls.
        new ReapperQuestionHelper().reapper(bean3);
    }

    /**
     * 接收到申请好友的通知
     * @param msg
     */
    public static void msgAfterApplyFriends(JSONObject msg) {

        //首先查询当前的会话框是否存在。
        ChatListBean chatList = ChatUserListDaoHelper.getInstance().query(msg.optString("targetUserId"),"0");
        // The lookup is by target id and qid "0", which marks a friend chat. If that row already
        // exists, nothing is written or posted.
        if (chatList == null) { // 还未进行过通信，进行数据库插入吧
            UserChatDetailBean bean = new UserChatDetailBean();
            // The first detail row is a default greeting, stored as sent by the other user.
            bean.setQid("0");// 好友聊天的ID为0
            bean.setTargetUserId(msg.optString("targetUserId")); // 对方ID。
            bean.setContent(MaApplication.getGloablContext().getResources()
                    .getString(R.string.natify_default_friend)); //默认文字。
            bean.setContentType(1); // 会话内容格式，文字，图片
            bean.setWhoSend(2); //这条信息是对方发送的意思。
            bean.setMsgTime(System.currentTimeMillis()+""); // 会话时间
            ChatDetailDaoHelper.getInstance().insert(bean); // 插入到会话列表中去。


            // 会话列表
            ChatListBean listBean = new ChatListBean();
            // The list row takes its avatar and nickname from the incoming message's targetAvatar
            // and targetNick.
            listBean.setAvatar(msg.optString("targetAvatar"));
            listBean.setNick(msg.optString("targetNick"));
            listBean.setLastContent(MaApplication.getGloablContext().getResources()
                    .getString(R.string.natify_default_friend)); // 这是在会话框下面的那个简介。
            listBean.setLastTime(System.currentTimeMillis()+""); //最后信息修改及时时间
            listBean.setTargetUserId(bean.getTargetUserId()); //对方ID。
            listBean.setQid("0"); // 0 是好友聊天
            listBean.setType(2); // 好友聊天特殊type
            listBean.msgState = 1;
            // Unread is fixed at 1 here, whether or not the chat is open.
            listBean.setUnReadCount(1);//好友设置为未读一条
            ChatUserListDaoHelper.getInstance().insert(listBean);

            // 进行最新消息通知
            EventBus.getDefault().post(listBean); // 这个是通知界面更新的。
            // 设置最新消息提醒
            MsgNotifyBean msgNotifyBean = new MsgNotifyBean();
            // Unlike msgAfterAgreeFriend, this handler also posts the badge event.
            msgNotifyBean.show = true;
            //显示提示
            EventBus.getDefault().post(msgNotifyBean);
        }

    }

    /**
     * 同意好友
     * @param msg
     */
    public static void msgAfterAgreeFriend(UserContactBean msg, String content) {
        //首先查询当前的会话框是否存在。
        ChatListBean chatList = ChatUserListDaoHelper.getInstance().query(msg.getUid(),"0");
        // Runs only when no friend chat (qid "0") exists with this user yet. It writes the
        // approval text, a safety notice and a type 2 list row.
        if (chatList == null) { // 还未进行过通信，进行数据库插入吧
            UserChatDetailBean bean = new UserChatDetailBean();
            bean.setQid("0");// 好友是0
            bean.setTargetUserId(msg.getUid()); // 对方ID。
            // The first row shows the content argument, stored as sent by the other user.
            bean.setContent(content); //默认文字。
            bean.setContentType(1); // 会话内容格式，文字，图片
            bean.setWhoSend(2); //这条信息是对方发送的意思。
            bean.setMsgTime(System.currentTimeMillis()+""); // 会话时间
            ChatDetailDaoHelper.getInstance().insert(bean); // 插入到会话列表中去。

            // The safety notice is stamped 80 ms after a fresh clock read, so it sorts after the
            // content row even if the clock moved between the reads.
            UserChatDetailBean safebean = new UserChatDetailBean();
            safebean.setTargetUserId(msg.getUid());
            safebean.setContent(MaApplication.getGloablContext().getResources().getString(R.string.natify_default_friend2));
            safebean.setContentType(14);
            safebean.setWhoSend(0);
            safebean.setQid("0");
            safebean.setMsgTime((System.currentTimeMillis()+80)+"");
            ChatDetailDaoHelper.getInstance().insert(safebean);


            // 会话列表
            ChatListBean listBean = new ChatListBean();
            listBean.setAvatar(msg.getAvatar());
            listBean.setNick(msg.getNick());
            // The list preview repeats the approval text, and unread is set to 1.
            listBean.setLastContent(content); // 这是在会话框下面的那个简介。
            listBean.setLastTime(System.currentTimeMillis()+""); //最后信息修改及时时间
            listBean.setTargetUserId(bean.getTargetUserId()); //对方ID。
            listBean.setQid("0");// 好友是0
            listBean.setType(2); // 好友聊天特殊type
            listBean.msgState = 1;
            listBean.setUnReadCount(1);//好友设置为未读一条
            // Only the list bean is posted. No badge event is sent here.
            ChatUserListDaoHelper.getInstance().insert(listBean);

            // 进行最新消息通知
            EventBus.getDefault().post(listBean); // 这个是通知界面更新的。
        }

    }

    /**
     * 点击好友首页的提问节点，对其进行回答。
     */
    public static void toAnswerTextQuestion(QuestionListBean bean) {
        // Seeds the chat for answering a question picked from a list. The question row is at T =
        // quTime+"999", the receive notice at T+20 and the safety notice at T+45, and then the
        // list row is handed to TextMsgHelper.
        long aTime = Long.valueOf(bean.quTime + "999"); // 回答时间。

        UserChatDetailBean bean2 =new UserChatDetailBean(); // 接收者。
        bean2.setTargetUserId(bean.userInfo.userId); // 对方ID。
        bean2.setContent(String.format(MaApplication.getGloablContext().getResources()
                .getString(R.string.format_question_text), bean.address, bean.title.content)); // 会话内容。
        bean2.setMsgTime(aTime + ""); // 会话时间
        bean2.setContentType(1); // 问题类型, 让客户端每个聊天框有这个问题。
        bean2.setMsgState(0);
        bean2.setAskUserId(bean.userInfo.userId);
        bean2.setQid(bean.qid); // 问题ID
        // whoSend 2 marks the question as coming from the asker, and the asker id is the other
        // user.
        bean2.setWhoSend(2); // 2是提问者
        // textContent holds the same formatted address-plus-question text as the content.
        bean2.textContent = String.format(MaApplication.getGloablContext().getResources()
                .getString(R.string.format_question_text), bean.address, bean.title.content); // 会话内容(地址 + 提问内容)
        ChatDetailDaoHelper.getInstance().insert(bean2); // 插入到接收会话列表中去。

        // 第2步：现在会加入一条默认的自动回复界面（这个是接收者向对方发送过去的。所以发送者为自己）。
        UserChatDetailBean bean3 = new UserChatDetailBean(); // 接收者。
        bean3.setQid(bean2.getQid()); // 问题ID
        bean3.setTargetUserId(bean2.getTargetUserId()); // 对方ID。
        bean3.setContent(MaApplication.getGloablContext().getResources().getString(R.string.notify_receive_text)); //
        // （接收回答）
        bean3.setContentType(1); // 问题类型, 让客户端每个聊天框有这个问题。
        bean3.setWhoSend(1); // 1是自己作为回答者发出去的提示
        // aTime accumulates. With T = 1700999 the notice lands at 1701019, and after the next +25
        // the safety row lands at 1701044.
        aTime = aTime + 20;
        bean3.setMsgTime(aTime + ""); // 回答时间
        ChatDetailDaoHelper.getInstance().insert(bean3); // 插入到接收会话列表中去。

        // 第4步：现在会加入一条默认的自动回复界面（系统消息--安全提醒）。
        UserChatDetailBean bean4 = new UserChatDetailBean(); // 无论是对方回答的消息，还是作为回答者自己回答的消息
        bean4.setQid(bean2.getQid()); // 问题ID
        bean4.setTargetUserId(bean2.getTargetUserId()); // 对方ID。
        bean4.setContent(MaApplication.getGloablContext().getResources()
                .getString(R.string.notify_safety_text)); // （安全提醒）
        bean4.setContentType(14); // 安全提醒特殊类型。不管是作为提问者还是回答者，都会有这条信息。
        bean4.setWhoSend(0); // 系统消息。
        aTime = aTime + 25;
        bean4.setMsgTime(aTime + ""); // 回答时间
        ChatDetailDaoHelper.getInstance().insert(bean4); // 插入到接收会话列表中去。


        // 第3步：改变当前的会话内容。
        ChatListBean bean5 = new ChatListBean();
        bean5.setNick(bean.userInfo.nick);
        bean5.setAvatar(bean.userInfo.avatar);
        // Type 3 row with unread 0. It is passed with the question row to addToListDBAndPost.
        bean5.setUnReadCount(0);
        bean5.setQuestion(bean.title.content);
        bean5.setLat(bean.lat);
        bean5.setLng(bean.lng);
        bean5.setIsQPrivacy(bean.isQPrivacy);
        bean5.setIsAPrivacy(bean.isQPrivacy);
        bean5.setType(3);
        bean5.msgState = 1;
        new TextMsgHelper().addToListDBAndPost(bean2, bean5, false);
    }


    /**
     * 点击好友首页的提问节点，对其进行回答。
     */
    public static void toAnswerAudioQuestion(QuestionListBean bean) {

        // qid是聊天ID,根据qid区分应该在哪个聊天框中回答
        // 第1步：管道数据表中保存问题内容。
        UserChatDetailBean bean22 = new UserChatDetailBean(); // 无论是对方回答的消息，还是作为回答者自己回答的消息
        // The base time is now minus 1000 ms. Rows follow at T, T+15, T+25 and T+35, so even the
        // last lands 965 ms before the clock read.
        long aTime = System.currentTimeMillis() - 1000; //因为后面会有消息+,所以这儿减1秒，免得和前面的信息重复。
        // The finally block writes the voice row even if the address row fails. The exception then
        // continues upward after it, and steps 3 to 5 are skipped.
        try {
            bean22.setTargetUserId(bean.userInfo.userId); // 对方ID。

            bean22.setContent(String.format(MaApplication.getGloablContext().getResources()
                    .getString(R.string.format_address_text), bean.address)); // 会话内容。

            bean22.setMsgTime(aTime + ""); // 会话时间
            bean22.setContentType(1); // 问题类型, 让客户端每个聊天框有这个问题。
            bean22.setMsgState(0);
            bean22.setAskUserId(bean.userInfo.userId);
            bean22.setQid(bean.qid); // 问题ID
            bean22.setWhoSend(2); // 2是提问者
            ChatDetailDaoHelper.getInstance().insert(bean22); // 插入到接收会话列表中去。
        } finally {

            // 第2步：插入对话表中,这里是提问的语音内容。
            UserChatDetailBean bean2 = new UserChatDetailBean(); // 接收者。
            bean2.setTargetUserId(bean.userInfo.userId); // 对方ID。
            // The voice row's content is the question's title content, and its length comes from
            // title.voiceSeconds.
            bean2.setContent(bean.title.content); // 语音内容。
            bean2.setMsgTime(aTime + 15 + ""); // 回答时间
            bean2.setContentType(3); // 语音类型，,让客户端每个聊天框有这个问题。
            bean2.setMsgState(0);
            bean2.setAskUserId(bean.userInfo.userId);
            bean2.setQid(bean.qid); // 问题ID
            bean2.setWhoSend(2); // 2是提问者
            bean2.setAudioTime(bean.title.voiceSeconds);
            ChatDetailDaoHelper.getInstance().insert(bean2); // 插入到接收会话列表中去。
        }

        // 第3步：现在会加入一条默认的自动回复界面（这个是接收者向对方发送过去的。所以发送者为自己）。
        UserChatDetailBean bean3 = new UserChatDetailBean(); // 接收者。
        bean3.setQid(bean.qid); // 问题ID
        bean3.setTargetUserId(bean.userInfo.userId); // 对方ID。
        bean3.setContent(MaApplication.getGloablContext().getResources().getString(R.string.notify_receive_text)); //
        // （接收回答）
        bean3.setContentType(1); // 问题类型, 让客户端每个聊天框有这个问题。
        bean3.setWhoSend(1); // 1是自己作为回答者发出去的提示
        bean3.setMsgTime((aTime + 25) + ""); // 回答时间
        ChatDetailDaoHelper.getInstance().insert(bean3); // 插入到接收会话列表中去。


        // 第4步：现在会加入一条默认的自动回复界面（系统消息--安全提醒）。
        UserChatDetailBean bean4 = new UserChatDetailBean(); // 无论是对方回答的消息，还是作为回答者自己回答的消息
        bean4.setQid(bean.qid); // 问题ID
        bean4.setTargetUserId(bean.userInfo.userId); // 对方ID。
        bean4.setContent(MaApplication.getGloablContext().getResources()
                .getString(R.string.notify_safety_text)); // （安全提醒）
        bean4.setContentType(14); // 安全提醒特殊类型。不管是作为提问者还是回答者，都会有这条信息。
        bean4.setWhoSend(0); // 系统消息。
        bean4.setMsgTime((aTime + 35) + ""); // 回答时间
        ChatDetailDaoHelper.getInstance().insert(bean4); // 插入到接收会话列表中去。

        // 第5步：改变当前的会话内容。
        ChatListBean bean5 = new ChatListBean();
        bean5.setNick(bean.userInfo.nick);
        bean5.setAvatar(bean.userInfo.avatar);
        // Unlike the text variant, this list row carries an answer count of -1 and unread -10, and
        // it is paired with the address row rather than the voice row.
        bean5.setAnswerNum(-1);
        bean5.setUnReadCount(-10);
        // The preview is a literal label here, while updateOfQuestionListItem reads its voice
        // label from resources.
        bean5.setQuestion("[语音]");
        bean5.setLat(bean.lat);
        bean5.setLng(bean.lng);
        bean5.setIsQPrivacy(bean.isQPrivacy);
        bean5.setIsAPrivacy(bean.isQPrivacy);
        bean5.setType(3);
        bean5.msgState = 1;
        new TextMsgHelper().addToListDBAndPost(bean22, bean5, false);
    }


/**
 * 提问者信息的处理。（文字）
 */

    /**
     * 点击好友首页的提问节点，对其进行回答。
     */
    public static void toAnswerTextQuestion(StartQuestion bean) {
        // Same steps and timing as the QuestionListBean overload, reading the same fields from a
        // StartQuestion: rows at T, T+20 and T+45, then a type 3 list row with unread 0.
        long aTime = Long.valueOf(bean.quTime + "999"); // 回答时间。

        UserChatDetailBean bean2 =new UserChatDetailBean(); // 接收者。
        bean2.setTargetUserId(bean.userInfo.userId); // 对方ID。
        bean2.setContent(String.format(MaApplication.getGloablContext().getResources()
                .getString(R.string.format_question_text), bean.address, bean.title.content)); // 会话内容。
        bean2.setMsgTime(aTime + ""); // 会话时间
        bean2.setContentType(1); // 问题类型, 让客户端每个聊天框有这个问题。
        bean2.setMsgState(0);
        bean2.setAskUserId(bean.userInfo.userId);
        bean2.setQid(bean.qid); // 问题ID
        bean2.setWhoSend(2); // 2是提问者
        bean2.textContent = String.format(MaApplication.getGloablContext().getResources()
                .getString(R.string.format_question_text), bean.address, bean.title.content); // 会话内容(地址 + 提问内容)
        ChatDetailDaoHelper.getInstance().insert(bean2); // 插入到接收会话列表中去。

        // 第2步：现在会加入一条默认的自动回复界面（这个是接收者向对方发送过去的。所以发送者为自己）。
        UserChatDetailBean bean3 = new UserChatDetailBean(); // 接收者。
        bean3.setQid(bean2.getQid()); // 问题ID
        bean3.setTargetUserId(bean2.getTargetUserId()); // 对方ID。
        bean3.setContent(MaApplication.getGloablContext().getResources().getString(R.string.notify_receive_text)); //
        // （接收回答）
        bean3.setContentType(1); // 问题类型, 让客户端每个聊天框有这个问题。
        bean3.setWhoSend(1); // 1是自己作为回答者发出去的提示
        aTime = aTime + 20;
        bean3.setMsgTime(aTime + ""); // 回答时间
        ChatDetailDaoHelper.getInstance().insert(bean3); // 插入到接收会话列表中去。

        // 第4步：现在会加入一条默认的自动回复界面（系统消息--安全提醒）。
        UserChatDetailBean bean4 = new UserChatDetailBean(); // 无论是对方回答的消息，还是作为回答者自己回答的消息
        bean4.setQid(bean2.getQid()); // 问题ID
        bean4.setTargetUserId(bean2.getTargetUserId()); // 对方ID。
        bean4.setContent(MaApplication.getGloablContext().getResources()
                .getString(R.string.notify_safety_text)); // （安全提醒）
        bean4.setContentType(14); // 安全提醒特殊类型。不管是作为提问者还是回答者，都会有这条信息。
        bean4.setWhoSend(0); // 系统消息。
        aTime = aTime + 25;
        bean4.setMsgTime(aTime + ""); // 回答时间
        ChatDetailDaoHelper.getInstance().insert(bean4); // 插入到接收会话列表中去。


        // 第3步：改变当前的会话内容。
        ChatListBean bean5 = new ChatListBean();
        bean5.setNick(bean.userInfo.nick);
        bean5.setAvatar(bean.userInfo.avatar);
        bean5.setUnReadCount(0);
        bean5.setQuestion(bean.title.content);
        bean5.setLat(bean.lat);
        bean5.setLng(bean.lng);
        bean5.setIsQPrivacy(bean.isQPrivacy);
        bean5.setIsAPrivacy(bean.isQPrivacy);
        bean5.setType(3);
        bean5.msgState = 1;
        new TextMsgHelper().addToListDBAndPost(bean2, bean5, false);
    }


    /**
     * 点击好友首页的提问节点，对其进行回答。
     */
    public static void toAnswerAudioQuestion(StartQuestion bean) {

        // qid是聊天ID,根据qid区分应该在哪个聊天框中回答
        // 第1步：管道数据表中保存问题内容。
        UserChatDetailBean bean22 = new UserChatDetailBean(); // 无论是对方回答的消息，还是作为回答者自己回答的消息
        // Same scheme as the QuestionListBean voice overload: base time now minus 1000 ms, rows at
        // T, T+15, T+25 and T+35.
        long aTime = System.currentTimeMillis() - 1000; //因为后面会有消息+,所以这儿减1秒，免得和前面的信息重复。
        // As in the other voice overload, the finally block still writes the voice row when the
        // address insert throws.
        try {
            bean22.setTargetUserId(bean.userInfo.userId); // 对方ID。

            bean22.setContent(String.format(MaApplication.getGloablContext().getResources()
                    .getString(R.string.format_address_text), bean.address)); // 会话内容。

            bean22.setMsgTime(aTime + ""); // 会话时间
            bean22.setContentType(1); // 问题类型, 让客户端每个聊天框有这个问题。
            bean22.setMsgState(0);
            bean22.setAskUserId(bean.userInfo.userId);
            bean22.setQid(bean.qid); // 问题ID
            bean22.setWhoSend(2); // 2是提问者
            ChatDetailDaoHelper.getInstance().insert(bean22); // 插入到接收会话列表中去。
        } finally {

            // 第2步：插入对话表中,这里是提问的语音内容。
            UserChatDetailBean bean2 = new UserChatDetailBean(); // 接收者。
            bean2.setTargetUserId(bean.userInfo.userId); // 对方ID。
            bean2.setContent(bean.title.content); // 语音内容。
            bean2.setMsgTime(aTime + 15 + ""); // 回答时间
            bean2.setContentType(3); // 语音类型，,让客户端每个聊天框有这个问题。
            bean2.setMsgState(0);
            bean2.setAskUserId(bean.userInfo.userId);
            bean2.setQid(bean.qid); // 问题ID
            bean2.setWhoSend(2); // 2是提问者
            bean2.setAudioTime(bean.title.voiceSeconds);
            ChatDetailDaoHelper.getInstance().insert(bean2); // 插入到接收会话列表中去。
        }

        // 第3步：现在会加入一条默认的自动回复界面（这个是接收者向对方发送过去的。所以发送者为自己）。
        UserChatDetailBean bean3 = new UserChatDetailBean(); // 接收者。
        bean3.setQid(bean.qid); // 问题ID
        bean3.setTargetUserId(bean.userInfo.userId); // 对方ID。
        bean3.setContent(MaApplication.getGloablContext().getResources().getString(R.string.notify_receive_text)); //
        // （接收回答）
        bean3.setContentType(1); // 问题类型, 让客户端每个聊天框有这个问题。
        bean3.setWhoSend(1); // 1是自己作为回答者发出去的提示
        bean3.setMsgTime((aTime + 25) + ""); // 回答时间
        ChatDetailDaoHelper.getInstance().insert(bean3); // 插入到接收会话列表中去。


        // 第4步：现在会加入一条默认的自动回复界面（系统消息--安全提醒）。
        UserChatDetailBean bean4 = new UserChatDetailBean(); // 无论是对方回答的消息，还是作为回答者自己回答的消息
        bean4.setQid(bean.qid); // 问题ID
        bean4.setTargetUserId(bean.userInfo.userId); // 对方ID。
        bean4.setContent(MaApplication.getGloablContext().getResources()
                .getString(R.string.notify_safety_text)); // （安全提醒）
        bean4.setContentType(14); // 安全提醒特殊类型。不管是作为提问者还是回答者，都会有这条信息。
        bean4.setWhoSend(0); // 系统消息。
        bean4.setMsgTime((aTime + 35) + ""); // 回答时间
        ChatDetailDaoHelper.getInstance().insert(bean4); // 插入到接收会话列表中去。

        // 第5步：改变当前的会话内容。
        ChatListBean bean5 = new ChatListBean();
        bean5.setNick(bean.userInfo.nick);
        bean5.setAvatar(bean.userInfo.avatar);
        bean5.setAnswerNum(-1);
        // Same list values as the QuestionListBean voice overload, an answer count of -1 and
        // unread -10, handed on with the address row.
        bean5.setUnReadCount(-10);
        bean5.setQuestion("[语音]");
        bean5.setLat(bean.lat);
        bean5.setLng(bean.lng);
        bean5.setIsQPrivacy(bean.isQPrivacy);
        bean5.setIsAPrivacy(bean.isQPrivacy);
        bean5.setType(3);
        bean5.msgState = 1;
        new TextMsgHelper().addToListDBAndPost(bean22, bean5, false);
    }

}
