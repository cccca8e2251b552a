/*
 * Central network settings: server addresses chosen between a formal and a test set, timeout
 * values, and the integer tags that label each kind of request. A tag comes back on its result, so
 * callbacks and switches such as EncryptNetworkManager.onResult can tell replies apart. The three
 * addresses are fixed once, in the static block when the class loads, from the value of
 * isFormalApi at that moment. Every TAG_ constant has a distinct value, and as static final ints
 * they can serve as case labels.
 */
package com.zz.microanswer.http;

/**
 * Tag values are hexadecimal and grouped by leading digit, with the two upload tags (0x230, 0x231)
 * outside these blocks. Neighbours in the source are therefore not neighbours in decimal: 0x3009
 * is 12297 while 0x3010 is 12304. CODE_LOGIN_INVALID is a decimal result code, 2015, not a tag,
 * and NET_CODE_TIME_OUT matches HTTP status 408, Request Timeout.
 */
public class NetworkConfig {

    // 是否是正式环境
    public static boolean isFormalApi = true;
    // 请求的url地址
    public static String COMMAN_NET_API;

    // socket连接 IP
    public static String COMMON_CHAT_API;

    // 图形验证码地址
    public static String COMMON_CODE_API;

    static {
        // isFormalApi is declared above this block and static initializers run in textual order,
        // so the block reads its initial true. Assigning the flag later recomputes none of the
        // three addresses. COMMAN_NET_API is the base URL that EncryptNetworkManager uses for the
        // token call.
        COMMAN_NET_API = isFormalApi ? "http://service.example/" :
                "http://service-test.example/";

        // Unlike the other two, the chat value is a bare host name with no scheme or path, for the
        // socket connection.
        COMMON_CHAT_API = isFormalApi ? "service.example" :
                "service-test.example";

        // The code address follows the same flag; COMMAN_FORMAL_API and COMMAN_TEXT_API below
        // repeat the two base URLs as constants that the flag does not affect.
        COMMON_CODE_API = isFormalApi ? "http://microanswer.example/util/" :
                "http://products-test.microanswer.example/util/";
    }

    // 正式环境地址
    public static final String COMMAN_FORMAL_API = "http://service.example/";
    // 测试环境地址
    public static final String COMMAN_TEXT_API = "http://service-test.example/";

    public static final String COMMET_CHAT_URL = "";
    // 请求超时时间
    public static final int TIME_OUT = 30 * 1000;
    // 连接服务的超时时间
    public static final int CONNECT_TIME_OUT = 30 * 1000;
    // 服务器端读取超时时间
    public static final int NET_CODE_TIME_OUT = 408;
    /**
     * 下载音频请求标识
     */
    public static final int TAG_DOWNLOAD_AUDIO = 0x1001;

    //======启动页==========================
    public static final int TAG_DOWNLOAD_AD_FILE = 0x1002;
    /**
     * 获取did请求标识
     */
    public static final int TAG_GET_DID = 0x1010;
    //===============================

    /**
     * 用户选择感兴趣的
     */
    public static final int TAG_COMMIT_INTEREST = 0x1024;
    /**
     * 获取感兴趣的
     */
    public static final int TAG_GET_INTEREST = 0x1023;
    /**
     * 注册——获取验证码
     */
    public static final int TAG_REGIST_GET_CODE = 0x1020;
    /**
     * 注册——注册
     */
    public static final int TAG_REGIST_BY_PASSWORD = 0x1021;
    /**
     * 密码登录
     */
    public static final int TAG_LOGIN_BY_PASSWORD = 0x1022;

    /**
     * 注册——重置密码
     */
    public static final int TAG_LOGIN_FORGENT_PASSWORD = 0x1026;
    /**
     * 验证码登录
     */
    public static final int TAG_LOGIN_BY_CODE = 0x1025;

    /**
     *  第三方登录 / 绑定
     */
    public static final int TAG_LOGIN_BY_THIRDPART = 0x1027;

    /**
     * 登录失效
     */
    public static final int CODE_LOGIN_INVALID = 2015;
    /**
     * 首页更多问题数据请求
     */
    public static final int TAG_HOME_MORE_QUESTION = 0x2001;
    /**
     * 热门回答列表获取标签
     */
    public static final int TAG_GET_AROUND_ANSWER = 0x2002;
    /**
     * 获取同城位置标签
     */
    public static final int TAG_GET_AROUND_LOCATION = 0x2003;
    /**
     * 发送版本检测请求请求
     */
    public static final int TAG_GET_CHECK_VERSION = 0x2004;
    /**
     * 获取起始问题请求
     */
    public static final int TAG_GET_START_QUESTION = 0x2005;

    /**
     * 获取同城数据标识
     */
    public static final int TAG_GET_AROUND_DATA = 0x5005;
    /**
     * 获取搜索页面同城数据标识
     */
    public static final int TAG_GET_SEARCH_AROUND_DATA = 0x5001;
    /**
     * 获取推荐页面数据
     */
    public static final int TAG_GET_RECOMMEND_DATA = 0x5004;

    /**
     * 0x5003 sits between the search-page tags 0x5002 and 0x5004 declared around it; the 0x5xxx
     * tags are declared out of order but each value is distinct.
     */
    public static final int TAG_GET_SEARCH_DATA = 0x5003;
    /**
     * 获取搜索页面推荐数据标识
     */
    public static final int TAG_GET_SEARCH_RECOMMEND_DATA = 0x5002;

    // TAGS ==============================消息页面
    /**
     * 获取问题消息动态
     */
    public static final int TAG_MSG_QUESTION_DYNAMIC = 0x2010;
    /**
     * 获取问题消息动态列表
     */
    public static final int TAG_MSG_QUESTION_DETAIL_LIST = 0x2011;
    /**
     * 获取问题隐私设置
     */
    public static final int TAG_MSG_QUESTION_GET_PRIVACY = 0x2012;
    /**
     * 设置问题隐私
     */
    public static final int TAG_MSG_QUESTION_SET_PRIVACY = 0x2013;
    /**
     * 消息页面通知
     */
    public static final int TAG_MSG_NOTICE = 0x2014;

    /**
     * The 0x202x pair stands apart from the 0x201x message tags above it, leaving 0x2015 to 0x201F
     * unused by this class.
     */
    public static final int TAG_MSG_LOCATION_MERCHAT = 0x2020;
    /**
     * 位置搜索店家
     */
    public static final int TAG_MSG_LOCATION_SEARCH_MERCHAT = 0x2021;

    /**
     * 获取用户tag请求
     */
    public static final int TAG_GET_TAG = 0x3001;
    /**
     * 设置用户tag
     */
    public static final int TAG_ADD_TAG = 0x3002;

    /**
     * 获取用户回答列表
     */
    public static final int TAG_GET_USER_ANSWER = 0x3003;

    /**
     * 获取用户问题列表
     */
    public static final int TAG_GET_USER_QUESTION = 0x3004;
    /**
     * 获取用户thank数据
     */
    public static final int TAG_GET_USER_THANK = 0x3005;
    /**
     * 获取用户个人数据
     */
    public static final int TAG_GET_USER_DATA = 0x3006;

    /**
     * 更新用户数据
     */
    public static final int TAG_UPDATE_USER_INFO = 0x3007;

    /**
     * 更新用户头像
     */
    public static final int TAG_UPDATE_HEAD = 0x3008;

    /**
     * 获取其他用户数据
     */
    public static final int TAG_GET_OTHER_USER_INFOR = 0x3009;
    /**
     * 修改密码
     */
    public static final int TAG_CHANGE_PASSWORD = 0x3010;
    /**
     * 申请好友列表
     */
    public static final int TAG_GET_APPLY_FRIEND = 0x3011;

    /**
     * 感谢旁友
     */
    public static final int TAG_THANK_OTHER = 0x3016;
    /**
     * 0x3016 to 0x3022 continue the user block; in hex 0x3019 is followed by 0x3020, which in
     * decimal is 12313 followed by 12320.
     */
    public static final int TAG_FEEDBACK = 0x3017;


    public static final int TAG_GET_USER_COLLCET = 0x3018;
    /**
     * 收藏
     */
    public static final int TAG_COLLECT = 0x3019;
    /**
     * 取消收藏
     */
    public static final int TAG_CANCEL_COLLECT = 0x3020;
    /**
     * 获取中奖回答
     */
    public static final int TAG_GET_ADD_ANSWER = 0x3021;
    /**
     * 0x3022 is the highest tag in the 0x3xxx block, and 0x3012 is assigned to no constant here.
     */
    public static final int TAG_SEND_COMMEND = 0x3022;



    //问题
    /**
     * 获取用户简要数据
     */
    public static final int TAG_GET_USER_SIMPLE_DATA = 0x3015;
    /**
     * 获取问题列表
     */
    public static final int TAG_GET_QUESTION_LIST = 0x3013;
    /**
     * 获取问题详情
     */
    public static final int TAG_GET_QUESTION_DETAIL = 0x3014;

    //回答
    /**
     * 添加回答
     */
    public static final int TAG_ADD_ANSWER = 0x5006;
    /**
     * 文件上传
     */
    public static final int TAG_UPLOAD_IMAGE = 0x230;
    /**
     * 文件上传
     */
    public static final int TAG_UPLOAD_AUDIO = 0x231;

    //通讯录
    /**
     * 获取好友列表
     */
    public static final int TAG_GET_USER_FRIEND = 0x4001;
    /**
     * 0x4005 is not assigned in this class, so the 0x40xx run skips from 0x4004 to 0x4006.
     */
    public static final int TAG_GET_TA_INFO = 0x4002;
    /**
     * 获取其他用户回答
     */
    public static final int TAG_GET_OTHER_ANSWER = 0x4003;
    /**
     * 删除好友请求
     */
    public static final int TAG_DELETE_FRIEND = 0x4004;

    /**
     * 获取申请数量
     */
    public static final int TAG_GET_APPLY_NUM = 0x4006;

    /**
     * 获取通讯录
     */
    public static final int TAG_GET_CONTACTS = 0x4007;

    /**
     * 获取APP升级相关
     */
    public static final int TAG_GET_APP_INFO = 0x4008;


    /**
     * 获取店铺问题
     */
    public static final int TAG_GET_OTHER_QUESTION = 0x4009;
}
