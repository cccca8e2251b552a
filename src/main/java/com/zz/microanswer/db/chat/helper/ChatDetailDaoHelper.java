/*
 * Wraps the chat-detail DAO with CRUD that tolerates a missing DAO, plus raw SQL queries over the
 * message table. The DAO sits in a static field, filled by the constructor or by initDao, which
 * ChatDBHelper calls after opening a database. When that field is null, each operation does
 * nothing or returns null, 0, false or an empty list. Several methods first call checkDB, which
 * reopens the database through ChatDBHelper if the DAO's connection has closed. The raw queries
 * copy each row into a UserChatDetailBean by column name.
 */
package com.zz.microanswer.db.chat.helper;

import android.database.Cursor;
import android.text.TextUtils;

import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.dao.UserChatDetailBeanDao;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * Description:对话表辅助类
 * </p>
 */
public class ChatDetailDaoHelper implements MaDaoHelperInterface {
    /**
     * Static, so all instances share it. It is replaced whenever initDao runs after ChatDBHelper
     * opens a database.
     */
    private static UserChatDetailBeanDao mChatDetailDao;

    private static ChatDetailDaoHelper mInstance;

    public static ChatDetailDaoHelper getInstance() {
        if (null == mInstance) {
            synchronized (ChatDetailDaoHelper.class) {
                if (null == mInstance) {
                    mInstance = new ChatDetailDaoHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化 dao
     */
    public void initDao() {
        // getmDaoSession may itself open the database when a user is logged in. If it still
        // returns null, the field keeps its previous value.
        if (ChatDBHelper.getInstance().getmDaoSession() != null) {
            mChatDetailDao = ChatDBHelper.getInstance().getmDaoSession().getUserChatDetailBeanDao();
        }
    }

    public ChatDetailDaoHelper() {
        // getmDaoSession() already opens the database when a user is logged in, so this first
        // branch runs only if that attempt leaves the session null.
        if (null == ChatDBHelper.getInstance().getmDaoSession() && UserInfoManager.getInstance().isLogin()) {
            ChatDBHelper.getInstance().initChatDatabase(UserInfoManager.getInstance().getUid());
        } else if (null != ChatDBHelper.getInstance().getmDaoSession()) {
            mChatDetailDao = ChatDBHelper.getInstance().getmDaoSession().getUserChatDetailBeanDao();
        }
    }

    /**
     * 添加新的
     */
    @Override
    public <T> void insert(T t) {
        // Reopens a closed connection before inserting. delete, deleteAll and update below skip
        // this check.
        checkDB();
        if (null != mChatDetailDao) {
            // Passing any type other than UserChatDetailBean throws ClassCastException.
            mChatDetailDao.insert((UserChatDetailBean) t);
        }
    }

    /**
     * 根据条目删除
     */
    @Override
    public <T> void delete(T entity) {
        if (null != mChatDetailDao) {
            mChatDetailDao.delete((UserChatDetailBean) entity);
        }
    }

    /**
     * 删除所有的
     */
    @Override
    public void deleteAll() {
        if (null != mChatDetailDao) {
            mChatDetailDao.deleteAll();
        }
    }

    /**
     * 更新
     */
    @Override
    public <T> void update(T t) {
        if (null != mChatDetailDao) {
            mChatDetailDao.update((UserChatDetailBean) t);
        }
    }

    /**
     * 查询所有的
     */
    @Override
    public List findAll() {
        // Returns null, not an empty list, when no DAO is set.
        return null != mChatDetailDao ? mChatDetailDao.loadAll() : null;
    }

    /**
     * 获取数据的条数
     */
    @Override
    public long getCount() {
        // Runs a SELECT COUNT rather than loading the rows.
        return null != mChatDetailDao ? mChatDetailDao.queryBuilder().buildCount().count() : 0;
    }

    /**
     * 检测数据库为空
     */
    @Override
    public boolean isEmpty() {
        // Also reports empty when no DAO is set, so an unopened database counts as empty.
        return null == mChatDetailDao || mChatDetailDao.queryBuilder().buildCount().count() == 0;
    }


    @Override
    public <T> boolean isExist(T t) {
        // Loads the whole table and uses List.contains, which compares with the bean's equals
        // method, so the cost grows with the table.
        return null != mChatDetailDao ? mChatDetailDao.loadAll().contains((UserChatDetailBean) t) : false;
    }

    @Override
    public <T> T getDao() {
        // Unchecked cast to whatever type the caller assigns it to.
        return (T) mChatDetailDao;
    }

    /**
     * Returns at most line rows for one target user, optionally narrowed to one qid, newest _id
     * first. Example: line "20", uid "7" and empty qid give TARGET_USER_ID = ? with ["7"], ordered
     * "_id DESC limit 20". line is pasted into the ORDER BY text, so it must be a number string.
     */
    public LinkedList queryOrderBy(String line, String uid, String qid) {
        String whereCase = TextUtils.isEmpty(qid) ? "TARGET_USER_ID = ?" : "TARGET_USER_ID = ? AND QID = ?";
        // Uses the same isEmpty test as the where clause, so the number of placeholders and
        // arguments always match.
        String[] whereArgs = TextUtils.isEmpty(qid) ? new String[]{String.valueOf(uid)} : new String[]{String.valueOf(uid), qid};
        checkDB();
        // Stays empty and is still returned when no DAO is set or nothing matches.
        LinkedList<UserChatDetailBean> chalList = new LinkedList<>();
        if (null != mChatDetailDao) {
            // Columns are read back by name below, so the order from getAllColumns does not
            // matter.
            Cursor cursor = mChatDetailDao.getDatabase().query(mChatDetailDao.getTablename(), mChatDetailDao.getAllColumns(), whereCase, whereArgs, null, null, " _id DESC  limit " + line);
            UserChatDetailBean item = null;
            while (cursor.moveToNext()) {
                item = new UserChatDetailBean();
                item.setId(cursor.getLong(cursor.getColumnIndex("_id")));
                item.setQid(cursor.getString(cursor.getColumnIndex("QID")));
                item.setTargetUserId(cursor.getString(cursor.getColumnIndex("TARGET_USER_ID")));
                item.setWhoSend(cursor.getInt(cursor.getColumnIndex("WHO_SEND")));
                item.setContent(cursor.getString(cursor.getColumnIndex("CONTENT")));
                item.setContentType(cursor.getInt(cursor.getColumnIndex("CONTENT_TYPE")));
                item.setMsgTime(cursor.getString(cursor.getColumnIndex("MSG_TIME")));
                item.setSendState(cursor.getInt(cursor.getColumnIndex("SEND_STATE")));
                item.setMsgState(cursor.getInt(cursor.getColumnIndex("MSG_STATE")));
                item.setAskUserId(cursor.getString(cursor.getColumnIndex("ASK_USER_ID")));
                item.setChatId(cursor.getString(cursor.getColumnIndex("CHAT_ID")));
                item.setAudioTime(cursor.getInt(cursor.getColumnIndex("AUDIO_TIME")));

                chalList.add(item);
            }
            // Closed only after the whole list is built, because each getter reads the current
            // row.
            cursor.close();
        }
        return chalList;
    }

    /**
     * Does not call checkDB. Without a qid it removes every message for uid; with a qid, only that
     * conversation.
     */
    public void delete(String uid, String qid) {
        if (null == mChatDetailDao) {
            return;
        }
        String whereCase = "TARGET_USER_ID = ?";
        String[] whereArgs = new String[]{uid};
        if (!TextUtils.isEmpty(qid)) {
            whereCase = "TARGET_USER_ID =?  AND QID = ?";
            whereArgs = new String[]{uid, qid};
        }
        // Removes the rows that match uid, and also qid when one is given.
        mChatDetailDao.getDatabase().delete(mChatDetailDao.getTablename(), whereCase, whereArgs);
    }

    /**
     * Counts by fetching all matching rows and reading cursor.getCount(), not by a COUNT query;
     * returns 0 without a DAO.
     */
    public int getCountByUID(String uid) {
        if (null == mChatDetailDao) {
            return 0;
        }
        Cursor cursor = mChatDetailDao.getDatabase().query(mChatDetailDao.getTablename(), mChatDetailDao.getAllColumns(), "TARGET_USER_ID = ?", new String[]{String.valueOf(uid)}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * If several rows share msgTime, each pass overwrites item, so the last row the cursor returns
     * wins. Returns null when nothing matches.
     */
    public UserChatDetailBean query(String msgTime) {
        checkDB();
        if (null == mChatDetailDao) {
            return null;
        }
        Cursor cursor = mChatDetailDao.getDatabase().query(mChatDetailDao.getTablename(), mChatDetailDao.getAllColumns(), "MSG_TIME = ?", new String[]{String.valueOf(msgTime)}, null, null, null);
        UserChatDetailBean item = null;
        while (cursor.moveToNext()) {
            item = new UserChatDetailBean();
            item.setId(cursor.getLong(cursor.getColumnIndex("_id")));
            item.setQid(cursor.getString(cursor.getColumnIndex("QID")));
            item.setTargetUserId(cursor.getString(cursor.getColumnIndex("TARGET_USER_ID")));
            item.setWhoSend(cursor.getInt(cursor.getColumnIndex("WHO_SEND")));
            item.setContent(cursor.getString(cursor.getColumnIndex("CONTENT")));
            item.setContentType(cursor.getInt(cursor.getColumnIndex("CONTENT_TYPE")));
            item.setMsgTime(cursor.getString(cursor.getColumnIndex("MSG_TIME")));
            item.setSendState(cursor.getInt(cursor.getColumnIndex("SEND_STATE")));
            item.setMsgState(cursor.getInt(cursor.getColumnIndex("MSG_STATE")));
            item.setAskUserId(cursor.getString(cursor.getColumnIndex("ASK_USER_ID")));
            item.setChatId(cursor.getString(cursor.getColumnIndex("CHAT_ID")));
            item.setAudioTime(cursor.getInt(cursor.getColumnIndex("AUDIO_TIME")));
        }

        cursor.close();
        return item;
    }

    public UserChatDetailBean queryByQid(String qid) {
        checkDB();
        UserChatDetailBean item = null;
        if (null != mChatDetailDao) {
            // Sorted ascending by MSG_TIME with limit 1, so the loop runs at most once and picks
            // the earliest row for qid. item stays null when nothing matches or no DAO is set.
            Cursor cursor = mChatDetailDao.getDatabase().query(mChatDetailDao.getTablename(), mChatDetailDao.getAllColumns(), "QID = ?", new String[]{String.valueOf(qid)}, null, null, " MSG_TIME ASC  limit 1");

            while (cursor.moveToNext()) {
                item = new UserChatDetailBean();
                item.setId(cursor.getLong(cursor.getColumnIndex("_id")));
                item.setQid(cursor.getString(cursor.getColumnIndex("QID")));
                item.setTargetUserId(cursor.getString(cursor.getColumnIndex("TARGET_USER_ID")));
                item.setWhoSend(cursor.getInt(cursor.getColumnIndex("WHO_SEND")));
                item.setContent(cursor.getString(cursor.getColumnIndex("CONTENT")));
                item.setContentType(cursor.getInt(cursor.getColumnIndex("CONTENT_TYPE")));
                item.setMsgTime(cursor.getString(cursor.getColumnIndex("MSG_TIME")));
                item.setSendState(cursor.getInt(cursor.getColumnIndex("SEND_STATE")));
                item.setMsgState(cursor.getInt(cursor.getColumnIndex("MSG_STATE")));
                item.setAskUserId(cursor.getString(cursor.getColumnIndex("ASK_USER_ID")));
                item.setChatId(cursor.getString(cursor.getColumnIndex("CHAT_ID")));
                item.setAudioTime(cursor.getInt(cursor.getColumnIndex("AUDIO_TIME")));
            }
            cursor.close();
        }
        return item;
    }

    /**
     * Acts only when a DAO exists but its database is closed. It clears the init flag so
     * initChatDatabase cannot skip, then reopens for the current uid, which also refreshes this
     * static DAO through initDao.
     */
    private void checkDB() {
        if (null != mChatDetailDao && !mChatDetailDao.getDatabase().isOpen()) {
            ChatDBHelper.getInstance().isInitDB = false;
            ChatDBHelper.getInstance().initChatDatabase(UserInfoManager.getInstance().getUid());
        }
    }
}
