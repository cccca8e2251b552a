/*
 * Obtains a one-off raw token from the server, then encrypts the sensitive parameters of a waiting
 * request with it before sending that request. Callers store the request with setRequest and then
 * call runEncryptTask. The token reply arrives in onResult, which picks the fields to encode by
 * the request's tag, hands the rewritten request to NetworkManager and clears its state. A token
 * reply with a nonzero code, or a failed token call, goes to the waiting request's own callback
 * instead. The instance holds one waiting request at a time.
 */
package com.zz.microanswer.http;

import com.zz.microanswer.http.bean.RawTokenBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.BaseRequest;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.utils.EncryptUtil;

public class EncryptNetworkManager implements NetResultCallback {

    /**
     * Created lazily by getInstance; the constructor is public as well, so other instances can
     * also be made.
     */
    private static EncryptNetworkManager instance;

    public static EncryptNetworkManager getInstance() {
        if (instance == null) {
            synchronized (EncryptNetworkManager.class) {
                if (instance == null) {
                    instance = new EncryptNetworkManager();
                }
            }
        }
        return instance;
    }

    private NetResultCallback callback;

    /**
     * The request waiting for a token: set by setRequest, read by runEncryptTask, cleared after a
     * successful send.
     */
    private BaseRequest request;

    public EncryptNetworkManager() {
    }

    @Override
    public void onResult(ResultBean result) {
        // Code 0 means the token was issued; the cast below relies on runEncryptTask asking for a
        // RawTokenBean via addResultClass.
        if (result.getResultCode() == 0) {
            RawTokenBean bean = (RawTokenBean) result.getData();
            String token = bean.token;
            // The tag is the waiting request's own, because runEncryptTask gives the token call
            // that tag; a tag not listed here sends the request with no parameter changed.
            switch (result.getTag()) {
                case NetworkConfig.TAG_REGIST_BY_PASSWORD:
                case NetworkConfig.TAG_LOGIN_BY_PASSWORD:
                case NetworkConfig.TAG_LOGIN_FORGENT_PASSWORD:
                    String phone = (String) request.getParams().get("phone");
                    String password = (String) request.getParams().get("password");
                    request.getParams().put("phone", EncryptUtil.paramsEncode(phone, token));
                    request.getParams().put("password", EncryptUtil.paramsEncode(password, token));
                    break;
                case NetworkConfig.TAG_LOGIN_BY_CODE:
                    String resetPhone = (String) request.getParams().get("phone");
                    request.getParams().put("phone", EncryptUtil.paramsEncode(resetPhone,token));
                    break;
                case NetworkConfig.TAG_CHANGE_PASSWORD:
                    String oldPassword = (String) request.getParams().get("oldPwd");
                    String newPassword = (String) request.getParams().get("newPwd");
                    request.getParams().put("oldPwd", EncryptUtil.paramsEncode(oldPassword, token));
                    request.getParams().put("newPwd", EncryptUtil.paramsEncode(newPassword, token));
                    break;
                case NetworkConfig.TAG_LOGIN_BY_THIRDPART:
                    String uid = (String) request.getParams().get("uid");
                    String accessToken = (String) request.getParams().get("accessToken");
                    String unionid = (String) request.getParams().get("unionid");

                    request.getParams().put("uid", EncryptUtil.paramsEncode(uid, token));
                    request.getParams().put("accessToken", EncryptUtil.paramsEncode(accessToken, token));
                    // unionid is optional: it is encoded only when present and not blank once
                    // spaces are removed, so a value of two spaces stays as it is.
                    if (unionid != null && unionid.replaceAll(" ", "").length() > 0) {
                        request.getParams().put("unionid", EncryptUtil.paramsEncode(unionid, token));
                    }

                    break;
            }
            // Sends the rewritten request, then drops both references so the manager holds nothing
            // once the send is under way.
            NetworkManager.getInstance().runTask(request);
            callback = null;
            request = null;
        } else if (request.getCallback() != null) {
            // A refused token ends the waiting request: its caller gets the reply under its own tag.
            request.getCallback().onResult(result);
        }
    }

    @Override
    public void onFailure(int tag) {

    }

    /**
     * 执行token获取
     */
    public void runEncryptTask() {
        // Captured locally so the reply handlers use the request that was pending when the token
        // call went out, even if setRequest replaces the field meanwhile.
        final BaseRequest pending = request;
        GetRequest getRequest = NetworkManager.getInstance()
                .get().url(NetworkConfig.COMMAN_NET_API)
                .tag(request.getTag())
                .addParam("_c", "user")
                .addParam("_a", "rawToken")
                .callback(new NetResultCallback() {
                    @Override
                    public void onResult(ResultBean result) {
                        // Put back into the field because onResult reads and rewrites the field,
                        // not this captured copy.
                        request = pending;
                        EncryptNetworkManager.this.onResult(result);
                    }

                    @Override
                    public void onFailure(int tag) {
                        EncryptNetworkManager.this.onFailure(tag);
                        // The waiting request's caller learns of the failure under its own tag.
                        if (pending.getCallback() != null) {
                            pending.getCallback().onFailure(tag);
                        }
                    }
                }).addResultClass(RawTokenBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Returns this so a caller can chain straight into runEncryptTask.
     */
    public EncryptNetworkManager setRequest(BaseRequest request) {
        this.request = request;
        return this;
    }
}
