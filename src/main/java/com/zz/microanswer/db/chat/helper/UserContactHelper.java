/*
 * Gives access to stored user contacts as a lazily created singleton around the UserContactBeanDao
 * from ChatDBHelper's session. The DAO field is static and shared by all instances. The
 * constructor only fills it when a session already exists; otherwise it opens the database for the
 * logged-in uid and initDao has to fill it later. Generic CRUD calls skip their work or return
 * null, zero or false without a DAO. query and queryByASC first call checkDBStatu to reopen a
 * closed database, then map cursor rows to UserContactBean by column name.
 */
package com.zz.microanswer.db.chat.helper;

import android.database.Cursor;

import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.dao.UserContactBeanDao;

import java.util.ArrayList;
import java.util.List;

public class UserContactHelper implements MaDaoHelperInterface {

    private static UserContactBeanDao mContactDao;
    private static UserContactHelper mInstance;

    public static UserContactHelper getInstance() {
        if (mInstance == null) {
            synchronized (UserContactHelper.class) {
                if (mInstance == null) {
                    mInstance = new UserContactHelper();
                }
            }
        }
        return mInstance;
    }

    public void initDao() {
        if (ChatDBHelper.getInstance().getmDaoSession() != null) {
            mContactDao = ChatDBHelper.getInstance().getmDaoSession().getUserContactBeanDao();
        }
    }

    public UserContactHelper() {
        // This branch opens the database but leaves mContactDao unset.
        if (ChatDBHelper.getInstance().getmDaoSession() == null && UserInfoManager.getInstance().isLogin()) {
            ChatDBHelper.getInstance().initChatDatabase(UserInfoManager.getInstance().getUid());
        } else if (ChatDBHelper.getInstance().getmDaoSession() != null) {
            mContactDao = ChatDBHelper.getInstance().getmDaoSession().getUserContactBeanDao();
        }
    }

    @Override
    public <T> void insert(T t) {
        if (mContactDao != null) {
            mContactDao.insert((UserContactBean) t);
        }
    }

    @Override
    public <T> void delete(T entity) {
        if (mContactDao != null) {
            mContactDao.delete((UserContactBean) entity);
        }
    }

    @Override
    public void deleteAll() {
        if (mContactDao != null) {
            mContactDao.deleteAll();
        }
    }

    @Override
    public <T> void update(T t) {
        if (mContactDao != null) {
            mContactDao.update((UserContactBean) t);
        }
    }

    @Override
    public List<UserContactBean> findAll() {
        return mContactDao != null ? mContactDao.loadAll() : null;
    }

    @Override
    public long getCount() {
        return mContactDao != null ? mContactDao.queryBuilder().buildCount().count() : 0;
    }

    @Override
    public boolean isEmpty() {
        // Unlike the query-history helper, a missing DAO counts as empty here.
        return mContactDao == null || mContactDao.queryBuilder().buildCount().count() == 0;
    }

    @Override
    public <T> boolean isExist(T t) {
        // Loads every contact and compares with UserContactBean.equals, so the cost grows with the
        // table.
        return mContactDao != null && mContactDao.loadAll().contains((UserContactBean) t);
    }

    @Override
    public <T> T getDao() {
        return (T) mContactDao;
    }


    /**
     * Returns the contact whose UID column equals targetId, or null when none matches or no DAO is
     * set.
     */
    public UserContactBean query(String targetId) {
        UserContactBean bean = null;

        if (mContactDao != null) {
            checkDBStatu();

            String select = "UID = ?";

            // targetId is bound as a selection argument instead of being spliced into the SQL
            // text.
            Cursor cursor = mContactDao.getDatabase().query(mContactDao.getTablename(),
                    mContactDao.getAllColumns(),
                    select,
                    new String[]{String.valueOf(targetId)},
                    null,
                    null, null);

            // Each match overwrites bean, so if several rows share the UID, the last one the
            // cursor yields is returned.
            while (cursor.moveToNext()) {
                bean = new UserContactBean();
                // getColumnIndex gives -1 for a column the table lacks, which makes the getter
                // fail, so these names must match the DAO's columns.
                bean.setId(cursor.getLong(cursor.getColumnIndex("_id")));
                bean.setAvatar(cursor.getString(cursor.getColumnIndex("AVATAR")));
                bean.setNick(cursor.getString(cursor.getColumnIndex("NICK")));
                bean.setLetter(cursor.getString(cursor.getColumnIndex("LETTER")));
                bean.setAcceptNum(cursor.getInt(cursor.getColumnIndex("ACCEPT_NUM")));
                bean.setHelperNum(cursor.getInt(cursor.getColumnIndex("HELPER_NUM")));
                bean.setIsFriend(cursor.getInt(cursor.getColumnIndex("IS_FRIEND")));
                bean.setHobbyTag(cursor.getString(cursor.getColumnIndex("HOBBY_TAG")));
                bean.setSignature(cursor.getString(cursor.getColumnIndex("SIGNATURE")));
                bean.setUid(cursor.getString(cursor.getColumnIndex("UID")));
            }
            cursor.close();
        }
        return bean;
    }

    /**
     * Returns every contact sorted by LETTER ascending; an empty table gives an empty list, not
     * null.
     */
    public ArrayList<UserContactBean> queryByASC() {
        checkDBStatu();
        ArrayList<UserContactBean> contactBeen = new ArrayList<>();

        Cursor cursor = mContactDao.getDatabase().query(mContactDao.getTablename(),
                mContactDao.getAllColumns(),
                null,
                null,
                null,
                null, "LETTER ASC");

        while (cursor.moveToNext()) {
            UserContactBean bean = new UserContactBean();
            bean.setId(cursor.getLong(cursor.getColumnIndex("_id")));
            bean.setAvatar(cursor.getString(cursor.getColumnIndex("AVATAR")));
            bean.setNick(cursor.getString(cursor.getColumnIndex("NICK")));
            bean.setLetter(cursor.getString(cursor.getColumnIndex("LETTER")));
            bean.setAcceptNum(cursor.getInt(cursor.getColumnIndex("ACCEPT_NUM")));
            bean.setHelperNum(cursor.getInt(cursor.getColumnIndex("HELPER_NUM")));
            bean.setIsFriend(cursor.getInt(cursor.getColumnIndex("IS_FRIEND")));
            bean.setHobbyTag(cursor.getString(cursor.getColumnIndex("HOBBY_TAG")));
            bean.setSignature(cursor.getString(cursor.getColumnIndex("SIGNATURE")));
            bean.setUid(cursor.getString(cursor.getColumnIndex("UID")));
            contactBeen.add(bean);
        }
        cursor.close();

        return contactBeen;
    }

    /**
     * Reopens the chat database when the DAO's connection has been closed, and does nothing when
     * there is no DAO or the connection is open. isInitDB is set to false before reinitialising
     * for the logged-in user's uid. mContactDao itself is not replaced here. The method is static,
     * so it works on the shared DAO field without an instance.
     */
    public static void checkDBStatu() {
        if (mContactDao != null && !mContactDao.getDatabase().isOpen()) {
            ChatDBHelper.getInstance().isInitDB = false;
            ChatDBHelper.getInstance().initChatDatabase(UserInfoManager.getInstance().getUid());
        }
    }
}
