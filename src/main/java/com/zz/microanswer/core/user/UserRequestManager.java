/*
 * Builds and submits the app's user, friend, collection, comment and feedback requests. All of
 * them target NetworkConfig.COMMAN_NET_API and tell the server what to do with the "_c" and "_a"
 * query parameters. Each public method fills in a GetRequest, PostStringRequest or
 * MultiFileRequest with its own tag, the caller's callback and the class the response is parsed
 * into, then submits it. Nothing is returned and no state is kept, so results reach the caller
 * only through the NetResultCallback. The five notifyUser* field updates build their request
 * without a callback and finish through notifyUserData. changePassword is submitted through
 * EncryptNetworkManager rather than NetworkManager.
 */
package com.zz.microanswer.core.user;

import android.os.Build;
import android.text.TextUtils;

import com.zz.microanswer.core.user.bean.ChooseTagBean;
import com.zz.microanswer.core.user.bean.CommentBean;
import com.zz.microanswer.core.user.bean.FriendInfoBean;
import com.zz.microanswer.core.user.bean.MyQuestionBean;
import com.zz.microanswer.core.user.bean.TaInfoBean;
import com.zz.microanswer.core.user.bean.UserDataBean;
import com.zz.microanswer.core.user.bean.UserHeadBean;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.http.EncryptNetworkManager;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.http.request.MultiFileRequest;
import com.zz.microanswer.http.request.PostStringRequest;

import java.io.File;

/**
 * 专门发送用户请求的网络请求管理
 */

public class UserRequestManager {

    /**
     * Fetches the hobby tag choices and sends no parameters beyond the "_c"/"_a" selectors. The
     * response is parsed as ChooseTagBean before it reaches callback.
     */
    public static void getTag(NetResultCallback callback) {
        GetRequest tagRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12289)
                .addParam("_c", "user")
                .addParam("_a", "userHobbyTags")
                .callback(callback)
                .addResultClass(ChooseTagBean.class);
        NetworkManager.getInstance().runTask(tagRequest);
    }

    /**
     * Saves the user's chosen tags. tagIds goes out unchanged as a single hobbyTagIds query value,
     * so the caller must join several ids into one string. The reply is parsed only as a generic
     * ResultBean.
     */
    public static void chooseTag(NetResultCallback callback, String tagIds) {
        GetRequest tagRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12290)
                .addParam("_c", "user")
                .addParam("_a", "addUserHobbyTags")
                .addParam("hobbyTagIds", tagIds)
                .callback(callback)
                .addResultClass(ResultBean.class);
        NetworkManager.getInstance().runTask(tagRequest);
    }

    /**
     * Sends the selectors in the query string but puts type and page in the POST body. type is
     * turned into text with String.valueOf, so 2 is sent as "2". The two-argument overload below
     * calls this with type 0.
     */
    public static void getUserAnswer(NetResultCallback callback, String page, int type) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12291)
                .addParam("_c", "user")
                .addParam("_a", "userAnswers")
                .addBodyParam("type", String.valueOf(type))
                .addBodyParam("page", page)
                .callback(callback)
                .addResultClass(UserListBean.class);
        NetworkManager.getInstance().runTask(request);
    }

    /**
     * Lists another user's answers. Unlike getUserAnswer, this is a GET with page and targetUserId
     * in the query, and it takes no type.
     */
    public static void getTaAnswer(NetResultCallback callback, String page, String tId) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(16387)
                .addParam("_c", "user")
                .addParam("_a", "otherAnswers")
                .addParam("page", page)
                .addParam("targetUserId", tId).callback(callback)
                .addResultClass(UserListBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * All of the user's answers (type 0), for the older single list screen.
     */
    public static void getUserAnswer(NetResultCallback callback, String page) {
        getUserAnswer(callback, page, 0);
    }

    /**
     * All of the user's questions (type 0), for the older single list screen.
     */
    public static void getUserQuestion(NetResultCallback callback, String page) {
        getUserQuestion(callback, page, 0);
    }

    /**
     * Has the same body layout as getUserAnswer (type, then page), but uses action userQuestions
     * and its own tag. The two-argument overload passes type 0.
     */
    public static void getUserQuestion(NetResultCallback callback, String page, int type) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12292)
                .addParam("_c", "user")
                .addParam("_a", "userQuestions")
                .addBodyParam("type", String.valueOf(type))
                .addBodyParam("page", page).callback(callback)
                .addResultClass(UserListBean.class);
        NetworkManager.getInstance().runTask(request);
    }

    /**
     * Gets the paged thanks list. Only page goes in the body and there is no type field.
     */
    public static void getUserThanks(NetResultCallback callback, String page) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12293)
                .addParam("_c", "user")
                .addParam("_a", "userThanks")
                .addBodyParam("page", page)
                .callback(callback).addResultClass(UserListBean.class);
        NetworkManager.getInstance().runTask(request);
    }

    /**
     * Requests the full profile (action userInfo) and parses it as UserDataBean.
     */
    public static void getUserData(NetResultCallback callback) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12294)
                .addParam("_c", "user")
                .addParam("_a", "userInfo")
                .callback(callback)
                .addResultClass(UserDataBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }


    /**
     * Uses action mePage but parses into the same UserDataBean as getUserData. Only the action and
     * the tag differ from that method.
     */
    public static void simpleUserData(NetResultCallback callback) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12309)
                .addParam("_c", "user")
                .addParam("_a", "mePage")
                .callback(callback)
                .addResultClass(UserDataBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Shared final step for the notifyUser* methods: it attaches callback to a request that is
     * already built, then submits it. Those five builders never set a callback themselves, so they
     * must go through here. A request passed in with a callback already set has it replaced.
     */
    public static void notifyUserData(NetResultCallback callback, PostStringRequest request) {
        request.callback(callback);
        NetworkManager.getInstance().runTask(request);
    }

    /**
     * One of five profile-field updates. All five share action updateUserInfo and tag 12295, and
     * each sends exactly one body field, here avatar. Changing several fields therefore takes one
     * request per field.
     */
    public static void notifyUserHead(NetResultCallback callback, String netHead) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12295)
                .addParam("_c", "user")
                .addParam("_a", "updateUserInfo")
                .addBodyParam("avatar", netHead)
                .addResultClass(ResultBean.class);
        notifyUserData(callback, request);
    }

    /**
     * Same as notifyUserHead, except the single body field is nick.
     */
    public static void notifyUserNick(NetResultCallback callback, String nick) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12295)
                .addParam("_c", "user")
                .addParam("_a", "updateUserInfo")
                .addBodyParam("nick", nick)
                .addResultClass(ResultBean.class);
        notifyUserData(callback, request);
    }

    /**
     * Sends the signature text as the only body field.
     */
    public static void notifyUserSign(NetResultCallback callback, String sign) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12295)
                .addParam("_c", "user")
                .addParam("_a", "updateUserInfo")
                .addBodyParam("signature", sign)
                .addResultClass(ResultBean.class);
        notifyUserData(callback, request);
    }

    /**
     * Sends sex as the caller's string, unchanged and unchecked.
     */
    public static void notifyUserSex(NetResultCallback callback, String sex) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12295)
                .addParam("_c", "user")
                .addParam("_a", "updateUserInfo")
                .addBodyParam("sex", sex)
                .addResultClass(ResultBean.class);
        notifyUserData(callback, request);
    }

    /**
     * Passes birth through as the birthday field. No date parsing or formatting happens here, so
     * the caller supplies the final text.
     */
    public static void notifyUserBirth(NetResultCallback callback, String birth) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12295)
                .addParam("_c", "user")
                .addParam("_a", "updateUserInfo")
                .addBodyParam("birthday", birth)
                .addResultClass(ResultBean.class);
        notifyUserData(callback, request);
    }

    /**
     * Uploads a local image as the multipart field "pic", using the last path segment as the file
     * name; for example "/sdcard/x/a.jpg" is sent as "a.jpg". new File does not touch the disk, so
     * a missing file is not detected here. A null path throws NullPointerException before any
     * request is built.
     */
    public static void updateHead(NetResultCallback callback, String local) {
        File headFile = new File(local);
        MultiFileRequest request = NetworkManager.getInstance().multiFileUpload()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12296)
                .addParam("_c", "user")
                .addParam("_a", "head")
                .addFile("pic", headFile.getName(), headFile)
                .callback(callback)
                .addResultClass(UserHeadBean.class);
        NetworkManager.getInstance().runTask(request);
    }


    /**
     * Fetches another user's profile through friend/otherInfo and parses it as FriendInfoBean.
     */
    public static void requestOtherUserInfor(NetResultCallback callback, String otherUserId) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12297)
                .addParam("_c", "friend")
                .addParam("_a", "otherInfo")
                .addParam("otherUserId", otherUserId)
                .callback(callback)
                .addResultClass(FriendInfoBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Sends the same action and otherUserId parameter as requestOtherUserInfor, but uses a
     * different tag and parses the reply into TaInfoBean. The same server call therefore yields
     * different result types depending on which method is used.
     */
    public static void getTaInfo(NetResultCallback callback, String otherId) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(16386)
                .addParam("_c", "friend")
                .addParam("_a", "otherInfo")
                .addParam("otherUserId", otherId).callback(callback)
                .addResultClass(TaInfoBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }


    /**
     * Removes a friend. The id goes out under the query name frdUserId.
     */
    public static void deleteFriend(NetResultCallback callback, String otherId) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(16388)
                .addParam("_c", "friend")
                .addParam("_a", "deleteFriend")
                .addParam("frdUserId", otherId).callback(callback)
                .addResultClass(ResultBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Sends the old and new passwords as oldPwd and newPwd. This is the only method here that
     * hands its request to EncryptNetworkManager.setRequest(...).runEncryptTask() instead of
     * NetworkManager.runTask.
     */
    public static void changePassword(NetResultCallback callback, String oldPassword, String password) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12304)
                .addParam("_c", "user")
                .addParam("_a", "modifyPwd")
                .addParam("oldPwd", oldPassword)
                .addParam("newPwd", password)
                .callback(callback)
                .addResultClass(ResultBean.class);
        EncryptNetworkManager.getInstance()
                .setRequest(getRequest)
                .runEncryptTask();
    }

    /**
     * type -100 is sent as type "2", and after building, the extra parameter from=chat is added;
     * any other value goes out as is without from. For example, -100 gives type=2&from=chat, while
     * 1 gives type=1. The extra parameter must be added before runTask submits the request.
     */
    public static void getQuestionList(NetResultCallback callback, String qid, int type, String aid) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12307)
                .addParam("_c", "user")
                .addParam("_a", "answerList")
                .addParam("qid", qid)
                .addParam("aid", aid)
                .addParam("type", type == -100 ? "2" : String.valueOf(type))
                .callback(callback)
                .addResultClass(MyQuestionBean.class);
        if (type == -100) {
            getRequest.addParam("from", "chat");
        }
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * commentId is optional. TextUtils.isEmpty treats null and "" alike, so either one leaves the
     * parameter out, and only a non-empty id is added before submission.
     */
    public static void getQuestionDetail(NetResultCallback callback, String aid, String commentId) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12308)
                .addParam("_c", "user")
                .addParam("_a", "answerDetail")
                .addParam("aid", aid)
                .callback(callback)
                .addResultClass(MyQuestionBean.class);
        if (!TextUtils.isEmpty(commentId)) {
            getRequest.addParam("commentId", commentId);
        }
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Sends a thanks for the answer aid. Only a ResultBean status comes back.
     */
    public static void thank(NetResultCallback callback, String aid) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12310)
                .addParam("_c", "user")
                .addParam("_a", "thankUser")
                .addParam("aid", aid)
                .callback(callback)
                .addResultClass(ResultBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Besides the text and contact, this attaches the device's Android release string from
     * Build.VERSION.RELEASE. gps is sent as its decimal text, e.g. 1 becomes "1". Every value
     * travels in the GET query.
     */
    public static void feedback(NetResultCallback callback, String content, String phone, int gps) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12311)
                .addParam("_c", "advise")
                .addParam("_a", "advise")
                .addParam("advise", content)
                .addParam("contact", phone)
                .addParam("rom", Build.VERSION.RELEASE)
                .addParam("gps", String.valueOf(gps))
                .callback(callback)
                .addResultClass(ResultBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }


    /**
     * Sends keyword, page and type in the POST body. The keyword is forwarded exactly as given,
     * with no emptiness check.
     */
    public static void getUserCollect(NetResultCallback callback, String page, int type, String keyword) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12312)
                .addParam("_c", "user")
                .addParam("_a", "userCollections")
                .addBodyParam("keyword", keyword)
                .addBodyParam("page", page)
                .addBodyParam("type", String.valueOf(type))
                .callback(callback)
                .addResultClass(UserListBean.class);
        NetworkManager.getInstance().runTask(request);
    }


    /**
     * Adds one collection entry. It takes type as an int and sends it as text under the singular
     * fields type and targetId.
     */
    public static void collect(NetResultCallback callback, int type, String targetId) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12313)
                .addParam("_c", "user")
                .addParam("_a", "collect")
                .addBodyParam("type", String.valueOf(type))
                .addBodyParam("targetId", targetId)
                .callback(callback)
                .addResultClass(ResultBean.class);
        NetworkManager.getInstance().runTask(request);
    }


    /**
     * Unlike collect, this takes type as a String and sends it under the plural fields types and
     * targetIds. Both values go out unchanged, so any list of several ids must already be joined
     * by the caller.
     */
    public static void unCollect(NetResultCallback callback, String type, String targetId) {
        PostStringRequest request = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12320)
                .addParam("_c", "user")
                .addParam("_a", "unCollect")
                .addBodyParam("types", type)
                .addBodyParam("targetIds", targetId)
                .callback(callback)
                .addResultClass(ResultBean.class);
        NetworkManager.getInstance().runTask(request);
    }


    /**
     * Mirrors getTaAnswer, using action otherQuestions: page and targetUserId go in the GET query.
     */
    public static void getTaQuestion(NetResultCallback callback, String page, String otherId) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(16393)
                .addParam("_c", "user")
                .addParam("_a", "otherQuestions")
                .addParam("page", page)
                .addParam("targetUserId", otherId)
                .callback(callback)
                .addResultClass(UserListBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Gets the paged list of the user's extra answers, parsed as UserListBean.
     */
    public static void getAddAnswer(NetResultCallback callback, String page) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12321)
                .addParam("_c", "user")
                .addParam("_a", "userExtraAnswers")
                .addParam("page", page)
                .callback(callback)
                .addResultClass(UserListBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Posts a comment on an answer, but the content travels in the GET query string rather than a
     * body. The reply is parsed as CommentBean.
     */
    public static void sendCommend(NetResultCallback callback, String content, String toUserId, String targetId) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12322)
                .addParam("_c", "user")
                .addParam("_a", "commentAnswer")
                .addParam("toUserId", toUserId)
                .addParam("targetId", targetId)
                .addParam("content", content)
                .callback(callback)
                .addResultClass(CommentBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

}
