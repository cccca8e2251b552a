/*
 * Holds one question card's data: its id, when and where it was asked, its status, the title, and
 * the asker's profile and counts.
 */
package com.zz.microanswer.core.message.questionList;

public class QuestionListBean {


    public String qid;
    /*
     * 问题发送时间
     * */
    public String addTime;
    public String address;
    public String fromUserId;
    public double lat;
    public double lng;
    public String quTime;
    /**
     * In TextQuestionItemHolder, status 1 shows the answer button as expired, drops the qid from
     * the saved set and ignores taps on answer.
     */
    public int status;
    public Title title;
    public UserInfo userInfo;
    public int isQPrivacy;


    public static class UserInfo {
        public int acceptNum;
        public int answerMeNum;
        public String avatar;
        public String nick;
        public int questionNum;
        public String userId;
    }

    public static class Title {
        public String content;
        /**
         * In the adapter, contentType 1 selects a text card and 3 selects an audio card.
         */
        public int contentType;
        public int voiceSeconds;
    }
}
