/*
 * Result payload describing another user: id, avatar, nick, signature, counts kept as strings, a
 * friend flag and hobby tags.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

/**
 * 他的信息
 */

public class TaInfoBean extends ResultBean<TaInfoBean> {
    public String userId;
    public String avatar;
    public String nick;
    public String signature;
    public String helperNum;
    public String acceptNum;
    public String answerNum;
    public String isFriend;
    /**
     * Reuses ChooseTagBean.HobbyTag, so each tag also carries that class's click flag.
     */
    public ArrayList<ChooseTagBean.HobbyTag> hobbyTags;

    /**
     * answerNum is not part of this string, so logged output will not show it.
     */
    @Override
    public String toString() {
        return "TaInfoBean{" +
                "userId='" + userId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", signature='" + signature + '\'' +
                ", helperNum='" + helperNum + '\'' +
                ", acceptNum='" + acceptNum + '\'' +
                ", isFriend='" + isFriend + '\'' +
                ", hobbyTags=" + hobbyTags +
                '}';
    }
}
