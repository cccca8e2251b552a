/*
 * Result payload with a user's profile fields, counts held as strings and that user's hobby tags.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.http.bean.ResultBean;

import java.util.List;

public class FriendInfoBean extends ResultBean<FriendInfoBean> {
    public String userId;
    public String avatar;
    public String nick;
    public String signature;
    public String helperNum;
    public String acceptNum;
    public String isFriend;
    /**
     * Uses UserInforBean.UserHobbyTag, unlike TaInfoBean, which lists ChooseTagBean.HobbyTag.
     */
    public List<UserInforBean.UserHobbyTag> hobbyTags;
}
