/*
 * Result payload for the current user's profile. It holds display fields plus several counts, all
 * kept as strings.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

public class UserDataBean extends ResultBean<UserDataBean> {
    public String avatar;
    public String nick;
    public String signature;
    public String sex;
    public String birthday;
    public String hobbyTagName;
    public String answerNum;
    public String acceptNum;
    public String helperNum;
    public String questionNum;
    public String myCollectionsCount;
    public String myThanksCount;
    public String extraAnswerNum;

    /**
     * Only the six profile fields are printed. None of the count fields appear.
     */
    @Override
    public String toString() {
        return "UserDataBean{" +
                "avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", signature='" + signature + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", hobbyTagName='" + hobbyTagName + '\'' +
                '}';
    }
}
