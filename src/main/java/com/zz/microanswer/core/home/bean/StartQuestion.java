/*
 * Response bean describing one question: its id, status, privacy flag, coordinates and times, plus
 * nested title content (text, voice length, type) and the asker's profile.
 */
package com.zz.microanswer.core.home.bean;

import com.zz.microanswer.http.bean.ResultBean;

public class StartQuestion extends ResultBean<StartQuestion> {

    public String qid; //问题id
    public String address; //用户地址
    public int status;  //问题状态
    public String fromUserID;  //问话人id
    public int isQPrivacy;  //是否处于隐私状态
    public StartTitle title;
    public StartInfo userInfo;
    public String quTime;  //问题有效时间
    public double lat;
    public double lng;
    public String addTime;   //问题发表时间

    public static class StartTitle {
        public String content;
        public int voiceSeconds;
        public int contentType;   //问题类型
    }

    /**
     * Asker profile; the answer, question and accept counts arrive as strings, not numbers.
     */
    public static class StartInfo {
        public String userId;
        public String avatar;
        public String nick;
        public String answerMeNum;
        public String questionNum;
        public String acceptNum;
    }
}
