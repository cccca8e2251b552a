/*
 * Carries a list of friend applications as a ResultBean subtype. Each ApplyFriend entry holds
 * application id, user id, avatar, nick, application text and alphabet strings, plus a private
 * isApply flag read and written through an accessor pair.
 */
package com.zz.microanswer.core.contacts.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

public class ApplyFriendBean extends ResultBean<ApplyFriendBean> {
    /**
     * Starts as an empty list, so it reads as empty rather than null unless the field is
     * reassigned.
     */
    public ArrayList<ApplyFriend> applyList = new ArrayList<>();

    @Override
    public String toString() {
        return "ApplyFriendBean{" +
                "applyList=" + applyList +
                '}';
    }

    public static class ApplyFriend {
        public String applyId;
        public String userId;
        public String avatar;
        public String nick;
        public String applyContent;
        public String alphabet;

        public boolean isApply() {
            return isApply;
        }

        public void setApply(boolean apply) {
            isApply = apply;
        }
        /**
         * Defaults to false. It is read by isApply, written by setApply and included in toString.
         */
        private boolean isApply;

        @Override
        public String toString() {
            return "ApplyFriend{" +
                    "isApply=" + isApply +
                    ", applyId='" + applyId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nick='" + nick + '\'' +
                    ", applyContent='" + applyContent + '\'' +
                    '}';
        }
    }
}
