/*
 * Static helpers that build and queue GET requests for the messaging screens through the shared
 * NetworkManager. Most methods set the common API url with _c and _a parameters naming the
 * controller and action, along with a tag, the caller's callback and the bean class the response
 * is parsed into, then pass the request to runTask. The audio download instead fetches a given url
 * into a local file. Results reach the caller only through the callback, because the methods
 * return nothing. Each request kind uses a different numeric tag.
 */
package com.zz.microanswer.core.message;

import android.text.TextUtils;

import com.zz.microanswer.core.message.dynamic.QuestionDynamicBean;
import com.zz.microanswer.core.message.questionList.QuestionItemBean;
import com.zz.microanswer.core.user.bean.MsgNoticeBean;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;

public class MessageNetManager {

    /**
     * 请求消息动态
     */
    public static void loadDynamicData(NetResultCallback callback,int type,int page) {
        // Numbers are sent as strings through "" + value, for example page 2 becomes "2".
        GetRequest request = NetworkManager.getInstance().get()
                .tag(8208)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "user")
                .addParam("_a", "userMessages")
                .addParam("type", "" + type)
                .addParam("page", "" + page)
                .callback(callback)
                .addResultClass(QuestionDynamicBean.class);
        NetworkManager.getInstance().runTask(request);
    }

    /**
     * 获取批量问题列表
     */
    public static void loadQuestionList(NetResultCallback callback,String qids){
        // qids is passed through as one string; the reply is parsed into QuestionItemBean.
        GetRequest request = NetworkManager.getInstance().get()
                .tag(8209)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "question")
                .addParam("_a","questionDetail")
                .addParam("qids",qids)
                .callback(callback)
                .addResultClass(QuestionItemBean.class);
        NetworkManager.getInstance().runTask(request);
    }

    /**
     * 请求下载商家列表
     */
    public static void loadMerchantData(NetResultCallback callback, double lat, double lng, int page, String keyWord) {
        // lat and lng use Java's double-to-string form, for example 31.2 becomes "31.2".
        GetRequest request = NetworkManager.getInstance().get()
                .tag(8224)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "merchant")
                .addParam("lat", "" + lat)
                .addParam("lng", "" + lng)
                .addParam("page", "" + page)
                .callback(callback)
                .addResultClass(MerchatBean.class);
        // The action is added after the shared params: a non-empty keyword selects searchMerchant
        // and is sent along, while null or "" falls back to merchantNearBy.
        if (!TextUtils.isEmpty(keyWord)) {
            request.addParam("_a", "searchMerchant");
            request.addParam("keyword", keyWord);
        } else {
            request.addParam("_a", "merchantNearBy");
        }
        NetworkManager.getInstance().runTask(request);
    }



    /**
     * 请求下载聊天音频
     */
    public static void loadAudio(NetResultCallback resultCallback, String audioUrl) {
        // Skips the download, without invoking the callback, when the url is null or made only of
        // spaces; spaces are stripped first, so "  " counts as empty.
        if (audioUrl != null && audioUrl.replaceAll(" ", "").length() > 0) {
            // The local name is the url's hashCode plus .mp3 under the chat audio folder, so the
            // same url always maps to the same file path.
            String filePath=UserChatHelper.getInstance().getmChatFirendAudioPath()+audioUrl.hashCode()+".mp3";
            // No common API url here: the request fetches audioUrl directly and writes the body to
            // filePath.
            GetRequest request = NetworkManager.getInstance().get()
                    .url(audioUrl)
                    .file(filePath)
                    .addResultClass(ResultBean.class)
                    .callback(resultCallback)
                    .tag(4097);
            NetworkManager.getInstance().runTask(request);
        }

    }

    /**
     * 请求隐私状态
     */
    public static void getQuestionPrivacy(NetResultCallback callback,String qid,String targetUserId){
        // The reply is parsed into QuestionPrivacyBean, which carries both the question and the
        // answer privacy flags.
        GetRequest request = NetworkManager.getInstance().get()
                .tag(8210)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "question")
                .addParam("_a", "getPrivacy")
                .addParam("qid", qid)
                .addParam("targetUserId", targetUserId)
                .callback(callback)
                .addResultClass(QuestionPrivacyBean.class);
        NetworkManager.getInstance().runTask(request);
    }

    /**
     * 保存隐私状态
     */
    public static void setQuestionPrivacy(NetResultCallback callback,String qid,String targetUserId,int type){
        // type is sent as its decimal string; the reply is parsed only as a plain ResultBean.
        GetRequest request = NetworkManager.getInstance().get()
                .tag(8211)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "question")
                .addParam("_a", "setPrivacy")
                .addParam("qid", qid)
                .addParam("targetUserId", targetUserId)
                .addParam("type", ""+type)
                .callback(callback)
                .addResultClass(ResultBean.class);
        NetworkManager.getInstance().runTask(request);
    }

    /**
     * 通知消息数量
     */
    public static void loadMsgNotice(NetResultCallback callback){
        GetRequest request = NetworkManager.getInstance().get()
                .tag(8212)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "user")
                .addParam("_a", "userMessagesNotice")
                .callback(callback)
                .addResultClass(MsgNoticeBean.class);
        NetworkManager.getInstance().runTask(request);
    }

}
