/*
 * Holds the signed-in user's profile as a process-wide singleton. isLogin, getUid and getSid load
 * the profile from the first row of the local user table when none is held yet. Loading also
 * parses the stored hobby tags JSON and opens the chat database for that uid.
 */
package com.zz.microanswer.core.common;

import android.text.TextUtils;

import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.bean.UserBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录信息管理类
 */
public class UserInfoManager {
    private static UserInfoManager instance;

    /**
     * Null until it is set directly or loaded by initUserInfo, and it stays null while the user
     * table is empty.
     */
    private UserInforBean userInforBean;

    //标识是否是第三方登录
    private boolean isLoginByTirdParty = false;

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }

        return instance;
    }

    public UserInforBean getUserInforBean() {
        return userInforBean;
    }

    public void setUserInforBean(UserInforBean userInforBean) {
        this.userInforBean = userInforBean;
    }

    public boolean isLogin() {
        if (userInforBean == null) {
            initUserInfo();
        }
        // Spaces are removed before the length check, so a uid made only of spaces counts as
        // logged out.
        return userInforBean != null && userInforBean.uid != null && userInforBean.uid.replaceAll(" ", "").length() > 0 && !TextUtils.isEmpty(userInforBean.uid);
    }

    public String getUid() {
        if (userInforBean == null) {
            initUserInfo();
        }
        // Returns "" when no user is stored, but a stored bean's uid is returned as it is and may
        // be null.
        return userInforBean != null ? userInforBean.uid : "";
    }

    public String getSid() {
        if (userInforBean == null) {
            initUserInfo();
        }
        return userInforBean != null ? userInforBean.sid : "";
    }

    /**
     * 初始化用户数据
     */
    public void initUserInfo() {
        // Only the first stored row is used.
        if (!UserDaoHelper.getInstance().isEmpty()) {
            UserBean userBean = (UserBean) UserDaoHelper.getInstance().findAll().get(0);
            if (null != userBean) {
                UserInforBean inforBean = new UserInforBean();
                inforBean.avatar = userBean.getAvatar();
                inforBean.nick = userBean.getNick();
                inforBean.uid = userBean.getUid();
                inforBean.sid = userBean.getSid();
                inforBean.phone = userBean.getPhone();
                inforBean.signature = userBean.getSignature();
                inforBean.birthday = userBean.getBirthday();
                // Tags are read as a JSON array of objects with tagName and tagId; a blank or
                // unparsable value adds no tags.
                if (userBean.getHobbyTags() != null && userBean.getHobbyTags().replaceAll(" ", "").length() > 0) {
                    JSONArray tagArray = null;
                    try {
                        tagArray = new JSONArray(userBean.getHobbyTags());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (tagArray != null) {
                        for (int i = 0; i < tagArray.length(); i++) {
                            JSONObject tag = tagArray.optJSONObject(i);
                            UserInforBean.UserHobbyTag userHobbyTag = new UserInforBean.UserHobbyTag();
                            userHobbyTag.tagName = tag.optString("tagName");
                            userHobbyTag.tagId = tag.optString("tagId");
                            inforBean.hobbyTags.add(userHobbyTag);
                        }
                    }
                }

                // Stores through the singleton, which is this same object when the call comes from
                // its own getters.
                UserInfoManager.getInstance().setUserInforBean(inforBean);
                // The chat database is keyed by uid and is opened only when the uid is not empty.
                if (!TextUtils.isEmpty(userBean.getUid())) {
                    ChatDBHelper.getInstance().initChatDatabase(userBean.getUid());
                }
            }
        }
    }
}
