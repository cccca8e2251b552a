/*
 * Builds and queues network requests for the discover feature through the NetworkManager
 * singleton. Each method targets NetworkConfig.COMMAN_NET_API with "_c" set to "question" and an
 * "_a" action. It tags the request so the callback can tell responses apart by getTag, and
 * registers the class that result data is cast to. The search, around and answer calls are POSTs
 * with body parameters, while getRecommend is a GET that puts its values in the query. The methods
 * return nothing; results reach only the NetResultCallback passed in.
 */
package com.zz.microanswer.core.discover;

import com.zz.microanswer.core.discover.bean.DiscoverBean;
import com.zz.microanswer.core.home.HomeFragment;
import com.zz.microanswer.core.home.bean.AroundAnswerBean;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.http.request.PostStringRequest;

public class DiscoverManager {

    /**
     * 获取搜索数据（分页）
     * @param keyword           关键字
     * @param from              搜索类型
     * @param page              页码
     */
    public static void getAroundData(NetResultCallback resultCallback,String keyword,String from,String page){
        // Sends the same action and body fields as getRecommendData and differs only in its tag,
        // so a caller's onResult tells the two apart by TAG_GET_SEARCH_AROUND_DATA.
        PostStringRequest request = NetworkManager
                .getInstance()
                .post()
                .tag(NetworkConfig.TAG_GET_SEARCH_AROUND_DATA)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "question")
                .addParam("_a", "searchRecommendQuestions")
                .addBodyParam("type", from)
                .addBodyParam("keyword", keyword)
                .addBodyParam("page", page)
                .callback(resultCallback)
                .addResultClass(DiscoverBean.class);
        // The request is handed to the manager only after every parameter, the callback and the
        // result class are set.
        NetworkManager
                .getInstance()
                .runTask(request);
    }

    /**
     * 获取搜索数据（分页）
     * @param keyword           关键字
     * @param from              搜索类型
     * @param page              页码
     */
    public static void getRecommendData(NetResultCallback resultCallback,String keyword,String from,String page){
        PostStringRequest request = NetworkManager
                .getInstance()
                .post()
                .tag(NetworkConfig.TAG_GET_SEARCH_RECOMMEND_DATA)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "question")
                .addParam("_a", "searchRecommendQuestions")
                .addBodyParam("type", from)
                .addBodyParam("keyword", keyword)
                .addBodyParam("page", page)
                .callback(resultCallback)
                .addResultClass(DiscoverBean.class);
        NetworkManager
                .getInstance()
                .runTask(request);
    }

    /**
     * 获取搜索数据
     * @param keyword           关键字
     * @param from              搜索类型
     */
    public static void getSearchData(NetResultCallback resultCallback,String keyword,String from){
        // Same as the paged searches but sends no page parameter, under its own tag
        // TAG_GET_SEARCH_DATA.
        PostStringRequest request = NetworkManager
                .getInstance()
                .post()
                .tag(NetworkConfig.TAG_GET_SEARCH_DATA)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "question")
                .addParam("_a", "searchRecommendQuestions")
                .addBodyParam("type", from)
                .addBodyParam("keyword", keyword)
                .callback(resultCallback)
                .addResultClass(DiscoverBean.class);
        NetworkManager
                .getInstance()
                .runTask(request);
    }

    /**
     * 获取推荐问题
     */
    public static void getRecommend(NetResultCallback resultCallback,String recentId,String refresh){
        // DiscoverPreFragment passes null for recentId and refresh on its first load. After that
        // it sends the newest qid with "up" on refresh, or the oldest qid with "down" on
        // load-more.
        GetRequest request = NetworkManager
                .getInstance()
                .get()
                .tag(NetworkConfig.TAG_GET_RECOMMEND_DATA)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "question")
                .addParam("_a", "recommendQuestions")
                .addParam("recentId",recentId)
                .addParam("refresh",refresh)
                .callback(resultCallback)
                .addResultClass(DiscoverBean.class);
        NetworkManager
                .getInstance()
                .runTask(request);
    }

    /**
     * 获取附近问题
     * @param page              页码
     */
    public static void getAround(NetResultCallback resultCallback,String page){
        // Reads the location from HomeFragment's static lat and lng at call time, so it sends
        // whatever values were last stored there. isHot is always sent as "1".
        PostStringRequest request = NetworkManager
                .getInstance()
                .post()
                .tag(NetworkConfig.TAG_GET_AROUND_DATA)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "question")
                .addParam("_a", "nearByQuestions")
                .addBodyParam("lat", String.valueOf(HomeFragment.lat))
                .addBodyParam("lng", String.valueOf(HomeFragment.lng))
                .addBodyParam("isHot", String.valueOf(1))
                .addBodyParam("page", page)
                .callback(resultCallback)
                .addResultClass(AroundAnswerBean.class);
        NetworkManager
                .getInstance()
                .runTask(request);
    }

    /**
     * 回答提问
     * @param content           回答内容
     * @param id                提问id
     * @param type              来源类型
     */
    public static void addAnswer(NetResultCallback resultCallback,String content,String id,int type){
        // The int type is converted to a string for the body, and the plain ResultBean class is
        // registered as the result class.
        PostStringRequest request = NetworkManager
                .getInstance()
                .post()
                .tag(NetworkConfig.TAG_ADD_ANSWER)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "question")
                .addParam("_a", "extraAnswer")
                .addBodyParam("qid", id)
                .addBodyParam("content", content)
                .addBodyParam("type", String.valueOf(type))
                .callback(resultCallback)
                .addResultClass(ResultBean.class);
        NetworkManager
                .getInstance()
                .runTask(request);
    }
}
