/*
 * Response model for one user's profile, holding a uid, sid, nick, phone, signature, avatar, sex
 * and birthday plus a list of hobby tags. Each tag is an id and a name.
 */
package com.zz.microanswer.core.user.login.register;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.List;

@SuppressWarnings("unused")
public class UserInforBean extends ResultBean<UserInforBean> {
    public String uid;
    public String sid;
    public String nick;
    public String phone;
    public String signature;
    public String avatar;
    public String sex;
    public String birthday;
    /**
     * This list has no initializer, so it is null until assigned and must be checked before
     * iterating.
     */
    public List<UserHobbyTag> hobbyTags;

    @Override
    public String toString() {
        return "UserInforBean{" +
                "uid='" + uid + '\'' +
                ", sid='" + sid + '\'' +
                ", nick='" + nick + '\'' +
                ", phone='" + phone + '\'' +
                ", signature='" + signature + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", hobbyTags=" + hobbyTags +
                '}';
    }

    /**
     * UserHobbyTag does not override toString, so in the outer toString each tag prints as its
     * class name and hash code.
     */
    public static class UserHobbyTag {
        public String tagId;
        public String tagName;
    }

}
