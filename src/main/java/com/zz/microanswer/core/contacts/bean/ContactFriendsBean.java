/*
 * Holds a list of contact-matched friends, each with a phone, user id, nick and an isFriend flag
 * that starts false. The list starts empty rather than null.
 */
package com.zz.microanswer.core.contacts.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

public class ContactFriendsBean extends ResultBean<ContactFriendsBean> {

    @Override
    public String toString() {
        return "ContactFriendsBean{" +
                "friendsBeen=" + contactFriends +
                '}';
    }

    public static class FriendsBean {
        public String phone;
        public String userId;
        public String nick;
        public boolean isFriend = false;
    }

    public ArrayList<FriendsBean> contactFriends = new ArrayList<>();
}
