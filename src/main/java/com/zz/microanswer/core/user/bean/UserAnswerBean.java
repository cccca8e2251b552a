/*
 * Response model for a user's answers. It holds a list of Answer entries, each with question and
 * summary ids, a recipient id and avatar, a description, a status and a nested Title of typed
 * content. It extends ResultBean typed with itself, its fields are public and mutable, and its
 * toString methods print every field.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class UserAnswerBean extends ResultBean<UserAnswerBean> {
    /**
     * Starts as an empty list, so reading it before it is assigned gives no entries rather than
     * null.
     */
    public ArrayList<Answer> myAnswers = new ArrayList<>();

    @Override
    public String toString() {
        return "UserAnswerBean{" +
                "myAnswers=" + myAnswers +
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

    public static class Answer {
        public String qid;
        public String sumId;
        public String toUserId;
        public String toUserAvatar;
        /**
         * Uses this class's own nested Title, which is a separate type from the same-named classes
         * in the other user beans.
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
