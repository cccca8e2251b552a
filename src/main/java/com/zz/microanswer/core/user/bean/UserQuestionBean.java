/*
 * Response model for a user's questions, with the same layout as the answer model. It holds a list
 * of UserQuestion entries, each with ids, a recipient id and avatar, a nested Title, a description
 * and a status, all kept as public mutable fields.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class UserQuestionBean extends ResultBean<UserQuestionBean> {

    /**
     * Initialized empty, so code that iterates it before assignment sees zero questions instead of
     * a null.
     */
    public ArrayList<UserQuestion> myQuestions = new ArrayList<>();

    @Override
    public String toString() {
        return "UserAnswerBean{" +
                "myAnswers=" + myQuestions +
                '}';
    }

    public static class Title {
        public String contentType;
        public String content;

        @Override
        public String toString() {
            return "Title{" +
                    "contentType='" + contentType + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /**
     * Every field here is a String, including status, so callers must interpret any coded or
     * numeric meaning themselves.
     */
    public static class UserQuestion {
        public String qid;
        public String sumId;
        public String toUserId;
        public String toUserAvatar;
        /**
         * Refers to the Title nested in this class, not the one in UserAnswerBean, even though
         * their fields match.
         */
        public Title title;
        public String desc;
        public String status;

        @Override
        public String toString() {
            return "UserAnswerBean{" +
                    "qid='" + qid + '\'' +
                    ", sumId='" + sumId + '\'' +
                    ", toUserId='" + toUserId + '\'' +
                    ", toUserAvatar='" + toUserAvatar + '\'' +
                    ", title=" + title +
                    ", desc='" + desc + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }


}
