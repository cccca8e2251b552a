/*
 * Result payload holding list counts and seven lists of UserList rows, with nested Title and
 * DescTitle parts. MyCollectionPreView reads myCollections from it and uses each row's isCheck,
 * qid, aid and type when deleting collected items.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

/**
 * 用户【我的问题】【他的回答】【我的回答】的实体
 */

public class UserListBean extends ResultBean<UserListBean> {
    public int solvedCounts;
    public int notSolvedCounts;

    public int acceptedCounts;
    public int notAcceptedCounts;

    /**
     * Every list starts as an empty ArrayList, so a freshly built instance never returns null for
     * these fields.
     */
    public ArrayList<UserList> myAnswers = new ArrayList<>();

    public ArrayList<UserList> myQuestions = new ArrayList<>();
    public ArrayList<UserList> myThanks = new ArrayList<>();
    public ArrayList<UserList> otherAnswers = new ArrayList<>();
    public ArrayList<UserList> myCollections = new ArrayList<>();
    public ArrayList<UserList> otherQuestions = new ArrayList<>();
    public ArrayList<UserList> myExtraAnswers = new ArrayList<>();
    /**
     * 问题列表
     */
    public static class UserList {
        /**
         * Each row is one list entry. MyCollectionPreView sends qid as the id when its type is 2,
         * and aid when its type is 1.
         */
        public int fromType;
        public String qid;
        public String aid;
        /**
         * Defaults to an empty string, not null. When MyCollectionPreView.deleteAll joins types,
         * an unset type adds an empty item ("a,,b") instead of the text "null".
         */
        public String type = "";
        public String detailType;
        public String toUserId;
        public String toUserAvatar;
        public Title title;
        public String viewCount;
        public String thanksCount;
        public String address;
        public String answerTime;
        public String addTime;
        public DescTitle descTitle;
        public String answerCounts;
        public int isPrivacy;
        public String url;
        public String tags;
        /**
         * MyCollectionPreView.deleteAll takes only rows where this equals 1; every other value
         * counts as unselected.
         */
        public int isCheck = 0;//是否已经被选中，选中是1
        public String desc;

        /**
         * Leaves out fromType, detailType, addTime, isPrivacy, url, tags, isCheck and desc.
         */
        @Override
        public String toString() {
            return "UserList{" +
                    "qid='" + qid + '\'' +
                    ", aid='" + aid + '\'' +
                    ", toUserId='" + toUserId + '\'' +
                    ", toUserAvatar='" + toUserAvatar + '\'' +
                    ", title=" + title +
                    ", viewCount='" + viewCount + '\'' +
                    ", thanksCount='" + thanksCount + '\'' +
                    ", address='" + address + '\'' +
                    ", answerTime='" + answerTime + '\'' +
                    ", descTitle=" + descTitle +
                    ", answerCounts='" + answerCounts + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * 问题标题
     */
    public static class Title {
        /**
         * Only contentType and content are printed; coverImg and voiceSeconds are left out.
         */
        public String contentType;
        public String content;
        public String coverImg;
        public String voiceSeconds;

        @Override
        public String toString() {
            return "Title{" +
                    "contentType='" + contentType + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /**
     * 问题的补充说明描述
     */
    public static class DescTitle {
        /**
         * The printed form holds both fields of this description part.
         */
        public String descType;
        public String descContent;
        @Override
        public String toString() {
            return "DescTitle{" +
                    "descType='" + descType + '\'' +
                    ", descContent='" + descContent + '\'' +
                    '}';
        }
    }

    /**
     * Prints only three of the seven lists, myAnswers, myQuestions and myThanks, so myCollections
     * does not show in logs.
     */
    @Override
    public String toString() {
        return "UserListBean{" +
                "myAnswers=" + myAnswers +
                ", myQuestions=" + myQuestions +
                ", myThanks=" + myThanks +
                '}';
    }
}
