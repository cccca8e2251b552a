/*
 * Response payload for the did request. It carries the did, start-screen ad links and other server
 * settings, of which GetDidManager reads did and startAds.
 */
package com.zz.microanswer.core.common;

import com.zz.microanswer.http.bean.ResultBean;

public class DidResult extends ResultBean<DidResult> {

    public String did;
    /*
    开屏页信息
     */
    public StartAds startAds;
    //答案通用语
    public String normalAnswerWord;
    public String startPage;
    //答案、追问可执行次数
    public int questionTotalTime;
    public int questionServiceTime;
    //聊天链接地址
    public String chatPort;

    public static class StartAds {
        public String picUrl;
        public String jumpUrl;
    }


}
