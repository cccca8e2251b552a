/*
 * Keeps one shared wrapper around the UserBeanDao from the application's DAO session and maps the
 * common DAO interface onto it. Every method checks the DAO for null, so if getting it failed,
 * writes do nothing, reads return empty or 0 and isEmpty returns false. insert takes a
 * UserInforBean and copies it into a new UserBean, while delete, update and isExist work on
 * UserBean objects. updateUserInfor replaces the stored user and also hands the bean to
 * UserInfoManager.
 */
package com.zz.microanswer.db.app.helper;

import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.bean.UserBean;
import com.zz.microanswer.db.app.dao.UserBeanDao;
import com.zz.microanswer.db.chat.helper.MaDaoHelperInterface;
import com.zz.microanswer.utils.GsonUtils;

import java.util.Collections;
import java.util.List;

public class UserDaoHelper implements MaDaoHelperInterface {

    private static UserDaoHelper instance;
    private UserBeanDao userBeanDao;

    /**
     * If the session lookup throws, the stack trace is printed and userBeanDao stays null.
     */
    private UserDaoHelper() {
        try {
            userBeanDao = MaApplication.getInstance().getmDaoSession().getUserBeanDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Made on the first call and reused after that.
     */
    public static UserDaoHelper getInstance() {
        if (instance == null) {
            instance = new UserDaoHelper();
        }
        return instance;
    }

    @Override
    public <T> void insert(T t) {
        if (userBeanDao != null && t != null) {
            // Anything other than a UserInforBean makes this cast throw ClassCastException.
            UserInforBean userInforBean = (UserInforBean) t;
            UserBean userBean = new UserBean();
            userBean.setPhone(userInforBean.phone);
            userBean.setNick(userInforBean.nick);
            userBean.setAvatar(userInforBean.avatar);
            userBean.setUid(userInforBean.uid);
            userBean.setSid(userInforBean.sid);
            userBean.setSignature(userInforBean.signature);
            userBean.setBirthday(userInforBean.birthday);
            userBean.setSex(userInforBean.sex);
            // Tags are stored as a JSON string only when the list is non-empty; null or empty
            // leaves the field unset.
            if (userInforBean.hobbyTags != null && userInforBean.hobbyTags.size() > 0) {
                String hobbyString = GsonUtils.getInstance().generateJson(userInforBean.hobbyTags);
                userBean.setHobbyTags(hobbyString);
            }
            userBeanDao.insert(userBean);
        }
    }

    @Override
    public <T> void delete(T t) {
        if (userBeanDao != null && t != null) {
            UserBean bean = (UserBean) t;
            userBeanDao.delete(bean);
        }
    }

    @Override
    public List findAll() {
        // Collections.emptyList is immutable, so callers must not add to the result when the DAO
        // is missing.
        List<UserBean> list = Collections.emptyList();
        if (userBeanDao != null) {
            list = userBeanDao.loadAll();
        }
        return list;
    }

    @Override
    public void deleteAll() {
        if (userBeanDao != null) {
            userBeanDao.deleteAll();
        }
    }

    @Override
    public <T> void update(T t) {
        if (userBeanDao != null && t != null) {
            UserBean userBean = (UserBean) t;
            userBeanDao.update(userBean);
        }
    }

    @Override
    public long getCount() {
        long count = 0;
        if (userBeanDao != null) {
            // Counts with a count query instead of loading every row.
            count = userBeanDao.queryBuilder().buildCount().count();
        }
        return count;
    }

    @Override
    public boolean isEmpty() {
        // With no DAO this returns false, while getCount returns 0.
        return userBeanDao != null && userBeanDao.queryBuilder().buildCount().count() == 0;
    }

    @Override
    public <T> boolean isExist(T t) {
        if (userBeanDao != null && t != null) {
            // Loads every row and relies on the passed object's equals to find a match.
            List list = userBeanDao.loadAll();
            return list.contains(t);
        } else {
            return false;
        }
    }

    @Override
    public <T> T getDao() {
        // Unchecked cast: the caller chooses T, and a wrong choice fails where the result is used.
        return (T) userBeanDao;
    }


    /**
     * deleteAll runs before insert so only the new user's row is left.
     */
    public void updateUserInfor(UserInforBean userInfore) {
        deleteAll();
        insert(userInfore);
        UserInfoManager.getInstance().setUserInforBean(userInfore);
    }
}
