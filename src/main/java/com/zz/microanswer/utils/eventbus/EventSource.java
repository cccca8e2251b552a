/*
 * Holds shared event constants: int codes that tell which event happened, and string tags naming a
 * source or target. Every int code here has a distinct value.
 */
package com.zz.microanswer.utils.eventbus;

/**
 * 发布射者
 */
public class EventSource {

    /**
     * The 0x3000 block below is not listed in numeric order. A new code must avoid 0x3001 to
     * 0x3013 as well as 0x2001 and 0x1001.
     */
    public static final int GET_ANSWER_COUNT = 0x2001;
    public static final String ANSWER_QUESTION_CHAT  = "chat";

    public static final int TO_MAINACITIVITY = 0x1001;

    /**
     * The string tags are separate from the int codes, so a tag and a code never collide.
     */
    public static final String MAIN_ACTIVITY  = "main_activity";

    public static final String USER_ACTIVITY  = "user_activity";

    public static final String DISCOVER_ACTIVITY  = "discover";

    //从红点邀请进入聊天页面
    public static final int INTO_CHAT_BY_QUESTION = 0x3001;
    //申请好友
    public static final int APPLY_FRIEND = 0x3002;
    //允许聊天
    public static final int ALLOW_FRIEND = 0x3003;
    //退出登录
    public static final int LOGIN_OUT = 0x3004;
    //允许聊天(他人点击）
    public static final int RECEIVER_ALLOW_FRIEND = 0x3005;
    //新的朋友
    public static final int NEW_FRIEND = 0x3006;
    //重新定位
    public static final int RE_LOCATION = 0x3007;
    //发现新位置
    public static final int NEW_LOCATION = 0x3008;
    //发送收藏分享
    public static final int SEND_COLLECTION_MESSAGE = 0x3009;
    //添加历史记录
    public static final int ADD_HISTORY = 0x3012;
    //按关键字检索历史记录
    public static final int HISTORY_SEARCH = 0x3013;
    //WebView刷新
    public static final int WEBVIEW_RELOAD = 0x3011;
    //点赞刷新
    public static final int PRAISE = 0x3010;
}
