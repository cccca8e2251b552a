/*
 * Groups friends under alphabet headings. The top list holds FriendHeadList groups, each with a
 * heading string and its Friend entries. All three classes implement Serializable, and both lists
 * start empty. addFriend copies the avatar, nick and uid of a stored UserContactBean into a new
 * Friend and appends it to its group.
 */
package com.zz.microanswer.core.contacts.bean;

import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.http.bean.ResultBean;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendListBean extends ResultBean<FriendListBean> implements Serializable {

    public ArrayList<FriendHeadList> friendList = new ArrayList<>();

    @Override
    public String toString() {
        return "FriendListBean{" +
                " friendList=" + friendList +
                '}';
    }


    public static class FriendHeadList implements Serializable {

        public String alphabet;
        public ArrayList<Friend> users = new ArrayList<>();

        @Override
        public String toString() {
            return "FriendHeadList{" +
                    "alphabet='" + alphabet + '\'' +
                    ", users=" + users +
                    '}';
        }


        /**
         * Appends without looking for an entry with the same uid, so calling it twice for one
         * contact gives two entries. A null contactBean throws NullPointerException.
         */
        public void addFriend(UserContactBean contactBean) {

            Friend friend = new Friend();
            friend.avatar = contactBean.getAvatar();
            friend.nick = contactBean.getNick();
            friend.userId = contactBean.getUid();
            users.add(friend);

        }
    }

    public static class Friend implements Serializable {
        public String userId;
        public String avatar;
        public String nick;

        @Override
        public String toString() {
            return "Friend{" +
                    "userId='" + userId + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nick='" + nick + '\'' +
                    '}';
        }
    }
}
