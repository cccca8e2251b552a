/*
 * Requests a did from the common API. On success it stores the did and the start-screen ad links
 * in AppInfo and posts the links on the default EventBus. The singleton is its own network
 * callback, keeps the last DidResult for getDidResult, and ignores failures.
 */
package com.zz.microanswer.core.common;

import com.zz.microanswer.core.base.AppInfo;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;

import org.greenrobot.eventbus.EventBus;

public class GetDidManager implements NetResultCallback {

    private static GetDidManager instance;
    private DidResult didResult;

    public static GetDidManager getInstance() {
        if (instance == null) {
            synchronized (GetDidManager.class) {
                if (instance == null) {
                    instance = new GetDidManager();
                }
            }
        }
        return instance;
    }

    /**
     * The outcome arrives later through this object's onResult or onFailure, with the response
     * decoded as DidResult.
     */
    public void getDidFromNet() {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(NetworkConfig.TAG_GET_DID)
                .addParam("_c", "micro")
                .addParam("_a", "on")
                .callback(this)
                .addResultClass(DidResult.class);

        NetworkManager.getInstance().runTask(getRequest);
    }

    @Override
    public void onResult(ResultBean result) {
        // didResult is replaced before any check, so getDidResult also returns a response whose
        // did is blank.
        didResult = (DidResult) result.getData();
        String did = didResult.did;

        // Spaces are removed first, so a did of only spaces is rejected. Ads are published only
        // when a non-blank did arrives and startAds is present.
        if (did != null && did.replaceAll(" ", "").length() > 0) {
            AppInfo.getInstance().setDid(did);
            if (didResult.startAds != null) {
                AppInfo.getInstance().setAdUrl(didResult.startAds.picUrl);
                AppInfo.getInstance().setJumpUrl(didResult.startAds.jumpUrl);
                AdBean adBean = new AdBean();
                adBean.adUrl = didResult.startAds.picUrl;
                adBean.jumbUrl = didResult.startAds.jumpUrl;
                EventBus.getDefault().post(adBean);
            }
        }
    }

    @Override
    public void onFailure(int netTag) {

    }

    public DidResult getDidResult() {
        return didResult;
    }

}
