/*
 * Builds and sends the user-module requests for the login and registration flow: verification
 * codes, code login, password reset, third-party login, password login, registration, and hobby
 * tags. Each static method builds a GetRequest against NetworkConfig.COMMAN_NET_API with "_c" set
 * to "user" and an "_a" action name. It then attaches a numeric tag, the caller's callback and a
 * result class, and runs the request. Callers tell responses apart only by tag (4128 to 4135), so
 * each tag must stay unique and must match the switch cases in the screens that handle the
 * results. The five requests that carry a code or a third-party token go through
 * EncryptNetworkManager, and the other three use NetworkManager.runTask.
 */
package com.zz.microanswer.core.user.login.bean;

import com.zz.microanswer.core.user.bean.ChooseTagBean;
import com.zz.microanswer.http.EncryptNetworkManager;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;

public class LoginRequestManager {

    /**
     * 请求验证码数据（276 忘记密码，275 验证码登录，其余为注册）
     */
    public static void requestVerificationCodeData(NetResultCallback callback, String phone, int type) {
        // Example: 276 gives "getForgetCode" and 275 gives "getLoginCode". Any other value, such
        // as the -1 the register screen passes, falls through to "getRegCode".
        String codeType;
        if (type == 276) {
            codeType = "getForgetCode";
        } else if (type == 275) {
            codeType = "getLoginCode";
        } else {
            codeType = "getRegCode";
        }

        // Tag 4128 is shared by all three code kinds. The response is parsed as a plain ResultBean
        // with no user payload.
        GetRequest getRequest = NetworkManager.getInstance().get().url(NetworkConfig.COMMAN_NET_API).tag(4128).addParam("_c", "user").addParam("_a", codeType).addParam("phone", phone);
        getRequest.callback(callback);
        getRequest.addResultClass(ResultBean.class);
        // Code requests use the plain runTask path, not the encrypted one.
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * 验证码登录
     */
    public static void loginByCode(NetResultCallback callback, String phone, String code) {
        // Tag 4133. The fragment casts getData() to UserInforBean, so the result class must stay
        // UserInforBean.
        GetRequest getRequest = NetworkManager.getInstance().get().url(NetworkConfig.COMMAN_NET_API)
                .tag(4133).addParam("_c", "user").addParam("_a", "loginByCodePhone").addParam("phone", phone)
                .addParam("code", code);
        getRequest.callback(callback).addResultClass(UserInforBean.class);
        // setRequest has to come before runEncryptTask, because it supplies the request that
        // runEncryptTask sends.
        EncryptNetworkManager.getInstance().setRequest(getRequest).runEncryptTask();

    }


    /**
     * 忘记密码
     */
    public static void forgetPassword(NetResultCallback callback, String phone, String password, String code) {
        // The parameters arrive as phone, password, code, but the request adds them as phone,
        // code, password. Callers must pass them in the method's order.
        GetRequest getRequest = NetworkManager.getInstance().get().url(NetworkConfig.COMMAN_NET_API)
                .tag(4134).addParam("_c", "user").addParam("_a", "forgetResetPwd").addParam("phone", phone)
                .addParam("code", code).addParam("password", password);
        getRequest.callback(callback).addResultClass(UserInforBean.class);
        EncryptNetworkManager.getInstance().setRequest(getRequest).runEncryptTask();

    }

    /**
     * 第三方登录
     */

    public static void loginByThirthPart(NetResultCallback callback, String uid, String accessToken, String type, String unionid) {
        // Tag 4135. All four third-party values are sent as strings exactly as given.
        GetRequest getRequest = NetworkManager.getInstance().get().url(NetworkConfig.COMMAN_NET_API).tag(4135).addParam("_c", "user").addParam("_a", "thirdPartLogin").addParam("uid", uid)
                .addParam("accessToken", accessToken)
                .addParam("type", type).addParam("unionid", unionid);
        getRequest.callback(callback).addResultClass(UserInforBean.class);
        EncryptNetworkManager.getInstance().setRequest(getRequest).runEncryptTask();

    }


    /**
     * 手机密码登录
     */
    public static void requestLoginByPhone(NetResultCallback callback, String phone, String password, String code) {
        // Tag 4130. The verification code is sent along with the password.
        GetRequest getRequest = NetworkManager.getInstance().get().url(NetworkConfig.COMMAN_NET_API).tag(4130).addParam("_c", "user").addParam("_a", "pwdLogin").addParam("phone", phone)
                .addParam("code", code).addParam("password", password);
        getRequest.callback(callback).addResultClass(UserInforBean.class);
        EncryptNetworkManager.getInstance().setRequest(getRequest).runEncryptTask();

    }

    /**
     * 注册用户
     */
    public static void registUserByPassword(NetResultCallback callback, String phone, String password, String code) {
        // Tag 4129. The fragment relies on the UserInforBean result to get the new uid.
        GetRequest getRequest = NetworkManager.getInstance().get().url(NetworkConfig.COMMAN_NET_API).tag(4129).addParam("_c", "user").addParam("_a", "regByPhone").addParam("phone", phone)
                .addParam("code", code).addParam("password", password);
        getRequest.callback(callback).addResultClass(UserInforBean.class);
        EncryptNetworkManager.getInstance().setRequest(getRequest).runEncryptTask();

    }


    public static void requestInterestData(NetResultCallback callback) {
        // Tag 4131. The response is parsed as ChooseTagBean and sent through the plain runTask
        // path.
        GetRequest getRequest = NetworkManager.getInstance().get().url(NetworkConfig.COMMAN_NET_API).tag(4131).addParam("_c", "user").addParam("_a", "userHobbyTags");
        getRequest.callback(callback).addResultClass(ChooseTagBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }


    public static void commitHobby(NetResultCallback callback, String hobbyTagIds) {
        // Tag 4132. The selected tag ids are sent as one string, just as the caller built it.
        GetRequest getRequest = NetworkManager.getInstance().get().url(NetworkConfig.COMMAN_NET_API).tag(4132).addParam("_c", "user").addParam("_a", "addUserHobbyTags").addParam("hobbyTagIds", hobbyTagIds);
        getRequest.callback(callback).addResultClass(ResultBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }


}
