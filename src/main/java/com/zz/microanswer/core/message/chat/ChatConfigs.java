/*
 * Shared numeric and string constants for the chat feature. Each group belongs to one JSON field
 * or one field of a list or detail record, and the groups reuse the same small integers. For
 * example, 3 is both a user-message "type" and the right-side text item. A constant must therefore
 * only be compared against the field its group belongs to. ChatManager matches "type" against the
 * MSG_TYPE_ values, "contentType" against the TYPE_USER_CHAT_ values, and writes
 * TYPE_CHAT_ITEM_NOTIFY as the content type of notice rows.
 */
package com.zz.microanswer.core.message.chat;

import android.os.Environment;

public class ChatConfigs {

    /**
     * 登录
     */
    public static final int MSG_TYPE_CHAT_LOGIN = 1;
    /**
     * 退出
     */
    public static final int MSG_TYPE_CHAT_LOGOUT = 2;
    /**
     * 普通消息
     */
    public static final int MSG_TYPE_CHAT_USER_MSG = 3;
    /**
     * 心跳包
     */
    public static final int MSG_TYPE_CHAT_HEART = 4;
    /**
     * 收到服務器的消息
     */
    public static final int MSG_TYPE_CHAT_RECEIVE_MSG_FROM_SERVER = 5;
    /**
     * 发送消息确认
     */
    public static final int MSG_TYPE_CHAT_SEND_MSG_TO_SERVER = 6;
    /**
     * 发问题
     */
    public static final int MSG_TYPE_SEND_QUESTION = 7;
    /**
     * 接受问题
     */
    public static final int MSG_TYPE_RECEIVER_QUESTION = 8;
    /**
     * 进入聊天详情
     */
    public static final int MSG_TYPE_INTO_CHAT_BY_QUESTION = 9;
    /**
     * 点赞
     */
    public static final int MSG_TYPE_QUESTION_THUMB = 10;
    /**
     * 更新答题人数
     */
    public static final int MSG_TYPE_RECEIVER_ANSWER_COUNT = 11;
    /**
     * 申请好友
     */
    public static final int MSG_TYPE_APPLY_FRIEND = 12;
    /**
     * 同意好友申请
     */
    public static final int MSG_TYPE_ALLOW_FRIEND = 13;


    /**
     * 聊天详情，左边
     */
    public static final int TYPE_CHAT_ITEM_LEFT_TEXT = 1;
    /**
     * 聊天详情，左边
     */
    public static final int TYPE_CHAT_ITEM_LEFT_IMG = 2;
    /**
     * 聊天详情，左边
     */
    public static final int TYPE_CHAT_ITEM_LEFT_MAP = 3;
    /**
     * 聊天详情，左边
     */
    public static final int TYPE_CHAT_ITEM_LEFT_AUDIO = 4;
    /**
     * 聊天详情，右边
     */
    public static final int TYPE_CHAT_ITEM_RIGHT_TEXT = 5;
    /**
     * 聊天详情，右边
     */
    public static final int TYPE_CHAT_ITEM_RIGHT_IMG = 6;
    /**
     * 聊天详情，右边
     */
    public static final int TYPE_CHAT_ITEM_RIGHT_MAP = 7;
    /**
     * 聊天详情，右边
     */
    public static final int TYPE_CHAT_ITEM_RIGHT_AUDIO = 8;
    /**
     * 聊天详情，左边
     */
    public static final int TYPE_CHAT_ITEM_LEFT_MERCHAT = 10;
    /**
     * 聊天详情，右边
     */
    public static final int TYPE_CHAT_ITEM_RIGHT_MERCHAT = 11;
    /**
     * 聊天详情，左边
     */
    public static final int TYPE_CHAT_ITEM_LEFT_RECOVERY = 12;
    /**
     * 聊天详情，右边
     */
    public static final int TYPE_CHAT_ITEM_RIGHT_RECOVERY = 13;
    /**
     * 消息提示
     */
    public static final int TYPE_CHAT_ITEM_NOTIFY = 14;


    /**
     * 特使 chatList ID，代表消息提示条目
     */
    public static final String TYPE_CHAT_LIST_MSG_NOTIFY = "-101";
    /**
     * 特使 chatList ID，代表待回答问题条目
     */
    public static final String TYPE_CHAT_LIST_WAITING_ANSWER = "-100";

    /**
     * These three use hex values 0x1001 to 0x1003, so they never equal any other constant here.
     */
    public static final int WHERE_CHAT_NOTIFICATION = 0x1001;
    public static final int WHERE_CHAT_DETAIL = 0x1002;
    public static final int WHERE_CHAT_LIST = 0x1003;


    public static final int STATE_INSERT = 1;
    public static final int STATE_UPDATE = 2;
    public static final int STATE_UPDATE_UN_READ_COUNT = 3;
    public static final int STATE_DELETE = 4;

    public static final int TYPE_ITEM_WAITING_ANSWER = 1;
    public static final int TYPE_ITEM_NORMAL = 2;
    public static final int TYPE_ITEM_USER_ANSWER = 3;
    public static final int TYPE_ITEM_USER_ASK = 4;
    public static final int TYPE_ITEM_USER_MULTI = 5;
    public static final int TYPE_ITEM_MSG_NOTIFY = 6;


    public static final String SP_KEY_QIDS = "sp_qids";

    /**
     * SOCKET 链接超时时间  20 秒
     */
    public static final int SOCKET_TIMEOUT = 20 * 1000;
    /**
     * 1 分钟
     */
    public static final int ONE_M = 60 * 1000;

    /**
     * Evaluated once when the class loads, from the external storage root at that moment. It ends
     * in a slash, so file names can be appended directly.
     */
    public static final String CHAT_BASE_PASE = Environment.getExternalStorageDirectory().toString() + "/Android/data/com.zz.microanswer/chat/";


    public static final int STATE_SOCKET_CONNCTING = 1;
    public static final int STATE_SOCKET_CONNCTED = 2;
    public static final int STATE_SOCKET_CONNCTE_CLOSE = 3;
    public static final int STATE_SOCKET_CONNCTE_ERROR = 4;
    public static final int STATE_SOCKET_CONNCTE_THREAD_DEAD = 5;

    /**
     * ChatManager matches these against the "contentType" of incoming user messages.
     */
    public static final int TYPE_USER_CHAT_MSG_TEXT = 1;
    public static final int TYPE_USER_CHAT_MSG_PICTURE = 2;
    public static final int TYPE_USER_CHAT_MSG_AUDIO = 3;
    public static final int TYPE_USER_CHAT_MSG_MAP = 4;
    public static final int TYPE_USER_CHAT_MSG_MERCHAT = 5;
    public static final int TYPE_USER_CHAT_MSG_RECOVERY = 6;

    /**
     * ChatManager sends this and TYPE_USER_CHAT_MSG_RECOVERY to the same recovery helper.
     */
    public static final int TYPE_USER_CHAT_MULT_RECOVERY = 9;
}
