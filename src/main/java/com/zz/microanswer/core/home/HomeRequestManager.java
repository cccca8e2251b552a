/*
 * Builds HTTP requests for the home screen and hands each to the NetworkManager singleton's
 * runTask. Every request goes to the same common API URL, with the _c and _a parameters choosing
 * the server action. Each one carries a tag, the caller's callback and the class the response is
 * parsed into, so results come back through that callback. The class keeps no state between calls.
 */
package com.zz.microanswer.core.home;

import android.text.TextUtils;

import com.zz.microanswer.core.home.bean.AroundAnswerBean;
import com.zz.microanswer.core.home.bean.MoreQuestionBean;
import com.zz.microanswer.core.home.bean.StartQuestion;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.http.request.PostStringRequest;

/**
 * 首页操作
 */
public class HomeRequestManager {
    //显示更多的问题
    public static void showMoreQuestion(NetResultCallback callback, String content) {
        // content is sent unchanged as the word parameter, and the response is parsed into
        // MoreQuestionBean.
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(NetworkConfig.TAG_HOME_MORE_QUESTION)
                .addParam("_c", "question")
                .addParam("_a", "matchQuestions")
                .addParam("word", content)
                .callback(callback)
                .addResultClass(MoreQuestionBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    //显示附近人的回答
    public static void showAroundAnswer(NetResultCallback callback, int page, double lat, double lng, String qid) {
        // The action pair goes through addParam while page and location go through addBodyParam;
        // page is sent as decimal text, so 2 becomes "2".
        PostStringRequest postRequest = NetworkManager.getInstance().post()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(NetworkConfig.TAG_GET_AROUND_ANSWER)
                .addParam("_c", "question")
                .addParam("_a", "nearByQuestions")
                .addBodyParam("page", String.valueOf(page))
                .callback(callback)
                .addResultClass(AroundAnswerBean.class);
        // TextUtils.isEmpty is true for both null and "", so with no qid the request carries lat
        // and lng, and with a qid the coordinates are not sent at all.
        if (TextUtils.isEmpty(qid)) {
            postRequest.addBodyParam("lat", String.valueOf(lat))
                    .addBodyParam("lng", String.valueOf(lng));
        } else {
            postRequest.addBodyParam("qid", qid);
        }
        NetworkManager.getInstance().runTask(postRequest);
    }

    //发送位置信息
    public static void sendLocationMsg(NetResultCallback callback, double lat, double lng) {
        // Concatenating with "" gives Double.toString text, so 31.2 is sent as "31.2"; the
        // response is parsed with MoreQuestionBean here too.
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(NetworkConfig.TAG_GET_AROUND_LOCATION)
                .addParam("_c", "micro")
                .addParam("_a", "loginLocation")
                .addParam("lat", lat + "")
                .addParam("lng", lng + "")
                .callback(callback)
                .addResultClass(MoreQuestionBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    // 获取开始的问题
    public static void getStartQuestion(NetResultCallback callback) {
        // Sends only the action pair, with no user input, and parses the response into
        // StartQuestion.
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(NetworkConfig.TAG_GET_START_QUESTION)
                .addParam("_c", "question")
                .addParam("_a", "getStartQuestion")
                .callback(callback)
                .addResultClass(StartQuestion.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

}
