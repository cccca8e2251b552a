/*
 * Holds the user profile returned by the code-login, third-party and registration requests, parsed
 * as a ResultBean payload typed on itself. All fields are public strings filled from the response.
 * hobbyTags starts as an empty list, so it is non-null unless the parser assigns null. toString
 * prints every field, including each nested tag.
 */
package com.zz.microanswer.core.user.login.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public class UserInforBean extends ResultBean<UserInforBean> {

    public String uid;
    public String sid;
    public String nick;
    public String phone;
    public String signature;
    public String avatar;
    public String sex;
    public String birthday;
    public List<UserHobbyTag> hobbyTags = new ArrayList<>();

    /**
     * One hobby tag entry, itself a ResultBean subclass typed on itself. Its toString prints the
     * id and the name.
     */
    public static class UserHobbyTag extends ResultBean<UserHobbyTag> {

        public String tagId;
        public String tagName;

        @Override
        public String toString() {
            return "UserHobbyTag{" +
                    "tagId='" + tagId + '\'' +
                    ", tagName='" + tagName + '\'' +
                    '}';
        }
    }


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
}
