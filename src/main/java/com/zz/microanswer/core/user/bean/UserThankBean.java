/*
 * Response model for a user's thank records. It holds a list of UserThank entries, each with a
 * summary id, a recipient id and avatar, a description, a time string, view and thank counts, and
 * a nested Title of typed content. Fields are public and mutable, and toString prints them all.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class UserThankBean extends ResultBean<UserThankBean> {
    /**
     * Defaults to an empty list, so it is non-null until something assigns it.
     */
    public ArrayList<UserThank> myThanks = new ArrayList<>();

    @Override
    public String toString() {
        return "UserThankBean{" +
                "myThanks=" + myThanks +
                '}';
    }

    public static class UserThank {
        public String sumId;
        public String toUserId;
        public String toUserAvatar;
        public String desc;
        public String timeStr;
        /**
         * The counts are kept as strings, so they must be parsed before any arithmetic, and
         * Integer.parseInt throws on null or non-numeric text.
         */
        public String viewCount;
        public String thanksCount;
        public Title title;

        @Override
        public String toString() {
            return "UserThank{" +
                    "sumId='" + sumId + '\'' +
                    ", toUserId='" + toUserId + '\'' +
                    ", toUserAvatar='" + toUserAvatar + '\'' +
                    ", desc='" + desc + '\'' +
                    ", timeStr='" + timeStr + '\'' +
                    ", viewCount='" + viewCount + '\'' +
                    ", thanksCount='" + thanksCount + '\'' +
                    ", title=" + title +
                    '}';
        }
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
}
