package com.zz.microanswer.http.bean;

/**
 * user/rawToken 返回的加密 token，EncryptNetworkManager 用它加密账号参数
 */
public class RawTokenBean extends ResultBean<RawTokenBean> {

    public String token;
}
