package com.zz.microanswer.db.chat.helper;

import android.database.Cursor;
import android.text.TextUtils;

import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.dao.ChatListBeanDao;

import java.util.LinkedList;
import java.util.List;

/**
 * Singleton wrapper around the chat list DAO. Every method checks the static DAO field first, so
 * calls made before a session exists do nothing and return null, 0 or false.
 */
public class ChatUserListDaoHelper implements MaDaoHelperInterface {

    /**
     * This field is static, so all instances share it. Constructing a new helper or calling
     * initDao replaces it for every caller.
     */
    private static ChatListBeanDao chatUserListBeanDao;
    private static ChatUserListDaoHelper mInstance;

    public ChatUserListDaoHelper() {
        // If there is no session yet but a user is logged in, this only opens the database. The
        // DAO field stays unset until initDao runs.
        if (ChatDBHelper.getInstance().getmDaoSession() == null && UserInfoManager.getInstance().isLogin()) {
            ChatDBHelper.getInstance().initChatDatabase(UserInfoManager.getInstance().getUid());
        } else if (ChatDBHelper.getInstance().getmDaoSession() != null) {
            chatUserListBeanDao = ChatDBHelper.getInstance().getmDaoSession().getChatListBeanDao();
        }
    }

    /**
     * Re-reads the DAO from the current session. Call it after the chat database has been opened
     * or reopened, because checkDB does not refresh this field.
     */
    public void initDao() {
        if (ChatDBHelper.getInstance().getmDaoSession() != null) {
            chatUserListBeanDao = ChatDBHelper.getInstance().getmDaoSession().getChatListBeanDao();
        }
    }

    /**
     * Creates the single instance lazily under the class lock. The second null check stops two
     * threads from both constructing it.
     */
    public static ChatUserListDaoHelper getInstance() {
        if (mInstance == null) {
            synchronized (ChatUserListDaoHelper.class) {
                if (mInstance == null) {
                    mInstance = new ChatUserListDaoHelper();
                }
            }
        }
        return mInstance;
    }

    @Override
    public <T> void insert(T t) {
        // Only insert reopens a closed database first. Delete, update and the counters use the DAO
        // as it is.
        checkDB();
        if (chatUserListBeanDao != null) {
            chatUserListBeanDao.insert((ChatListBean) t);
        }
    }

    @Override
    public <T> void delete(T entity) {
        if (chatUserListBeanDao != null) {
            chatUserListBeanDao.delete((ChatListBean) entity);
        }
    }

    @Override
    public void deleteAll() {
        if (chatUserListBeanDao != null) {
            chatUserListBeanDao.deleteAll();
        }
    }

    @Override
    public <T> void update(T t) {
        if (chatUserListBeanDao != null) {
            chatUserListBeanDao.update((ChatListBean) t);
        }
    }

    @Override
    public List findAll() {
        return chatUserListBeanDao != null ? chatUserListBeanDao.loadAll() : null;
    }

    @Override
    public long getCount() {
        return chatUserListBeanDao != null ? chatUserListBeanDao.queryBuilder().buildCount().count() : 0;
    }

    @Override
    public boolean isEmpty() {
        // With no DAO this reports false, not empty.
        return chatUserListBeanDao != null && chatUserListBeanDao.queryBuilder().buildCount().count() == 0;
    }

    @Override
    public <T> boolean isExist(T t) {
        // Loads every row and matches with contains, so the cost grows with the table and equality
        // follows ChatListBean.equals.
        return chatUserListBeanDao != null && chatUserListBeanDao.loadAll().contains((ChatListBean) t);
    }

    @Override
    public <T> T getDao() {
        return (T) chatUserListBeanDao;
    }

    /**
     * Returns conversations newest first by LAST_TIME, leaving out rows whose TYPE is 6, 1 or 4.
     * Returns null when there is no DAO, and an empty list when nothing matches.
     */
    public LinkedList<ChatListBean> queryDesc() {
        LinkedList<ChatListBean> user = null;

        if (chatUserListBeanDao != null) {
            checkDB();

            // A row is kept only if its TYPE differs from all three values. For example, TYPE 2 or
            // 5 stays and TYPE 4 is dropped.
            String select = " TYPE  != 6 AND  TYPE  != 1 AND TYPE  != 4";

            user = new LinkedList<>();

            Cursor c = chatUserListBeanDao.getDatabase()
                    .query(chatUserListBeanDao.getTablename(),
                            chatUserListBeanDao.getAllColumns(),
                            select,
                            null,
                            null,
                            null,
                            "LAST_TIME DESC"
                    );

            // The column names read here must match the table's columns, because getColumnIndex
            // returns -1 for a name the cursor lacks.
            while (c.moveToNext()) {
                ChatListBean userListBean = new ChatListBean();
                userListBean.setId(c.getLong(c.getColumnIndex("_id")));
                userListBean.setTargetUserId(c.getString(c.getColumnIndex("TARGET_USER_ID")));
                userListBean.setNick(c.getString(c.getColumnIndex("NICK")));
                userListBean.setAvatar(c.getString(c.getColumnIndex("AVATAR")));
                userListBean.setLastContent(c.getString(c.getColumnIndex("LAST_CONTENT")));
                userListBean.setLastTime(c.getString(c.getColumnIndex("LAST_TIME")));
                userListBean.setUnReadCount(c.getInt(c.getColumnIndex("UN_READ_COUNT")));
                userListBean.setAskUserId(c.getString(c.getColumnIndex("ASK_USER_ID")));
                userListBean.setQid(c.getString(c.getColumnIndex("QID")));
                userListBean.setAnswerNum(c.getInt(c.getColumnIndex("ANSWER_NUM")));
                userListBean.setQuestion(c.getString(c.getColumnIndex("QUESTION")));
                userListBean.setQuestionTime(c.getString(c.getColumnIndex("QUESTION_TIME")));
                userListBean.setCanChat(c.getInt(c.getColumnIndex("CAN_CHAT")));
                userListBean.setType(c.getInt(c.getColumnIndex("TYPE")));
                userListBean.setLat(c.getDouble(c.getColumnIndex("LAT")));
                userListBean.setLng(c.getDouble(c.getColumnIndex("LNG")));
                userListBean.setIsAPrivacy(c.getInt(c.getColumnIndex("IS_APRIVACY")));
                userListBean.setIsQPrivacy(c.getInt(c.getColumnIndex("IS_QPRIVACY")));
                user.add(userListBean);
            }
            c.close();
        }

        return user;
    }

    /**
     * Finds the conversation with one user, narrowed to one question when qid is non-empty. There
     * is no ORDER BY and the loop overwrites, so with several matches the last row SQLite returns
     * wins. Returns null when nothing matches or there is no DAO.
     */
    public ChatListBean query(String userId, String qid) {
        ChatListBean userListBean = null;

        if (chatUserListBeanDao != null) {
            checkDB();
            String select;
            String[] selectionArgs;
            if (!TextUtils.isEmpty(qid)) {
                select = "TARGET_USER_ID = ? AND QID = ?";
                // String.valueOf turns a null userId into the text "null", which is then matched
                // literally.
                selectionArgs = new String[]{String.valueOf(userId), qid};
            } else {
                select = "TARGET_USER_ID = ?";
                selectionArgs = new String[]{String.valueOf(userId)};
            }

            Cursor c = chatUserListBeanDao.getDatabase()
                    .query(chatUserListBeanDao.getTablename(),
                            chatUserListBeanDao.getAllColumns(),
                            select,
                            selectionArgs,
                            null,
                            null,
                            ""
                    );

            while (c.moveToNext()) {
                userListBean = new ChatListBean();
                userListBean.setId(c.getLong(c.getColumnIndex("_id")));
                userListBean.setTargetUserId(c.getString(c.getColumnIndex("TARGET_USER_ID")));
                userListBean.setNick(c.getString(c.getColumnIndex("NICK")));
                userListBean.setAvatar(c.getString(c.getColumnIndex("AVATAR")));
                userListBean.setLastContent(c.getString(c.getColumnIndex("LAST_CONTENT")));
                userListBean.setLastTime(c.getString(c.getColumnIndex("LAST_TIME")));
                userListBean.setUnReadCount(c.getInt(c.getColumnIndex("UN_READ_COUNT")));
                userListBean.setAskUserId(c.getString(c.getColumnIndex("ASK_USER_ID")));
                userListBean.setQid(c.getString(c.getColumnIndex("QID")));
                userListBean.setQuestion(c.getString(c.getColumnIndex("QUESTION")));
                userListBean.setAnswerNum(c.getInt(c.getColumnIndex("ANSWER_NUM")));
                userListBean.setQuestionTime(c.getString(c.getColumnIndex("QUESTION_TIME")));
                userListBean.setCanChat(c.getInt(c.getColumnIndex("CAN_CHAT")));
                userListBean.setType(c.getInt(c.getColumnIndex("TYPE")));
                userListBean.setLat(c.getDouble(c.getColumnIndex("LAT")));
                userListBean.setLng(c.getDouble(c.getColumnIndex("LNG")));
                userListBean.setIsAPrivacy(c.getInt(c.getColumnIndex("IS_APRIVACY")));
                userListBean.setIsQPrivacy(c.getInt(c.getColumnIndex("IS_QPRIVACY")));
            }
            c.close();
        }

        return userListBean;
    }

    /**
     * Works like the user lookup but is keyed by TYPE. Because type is an int, it is written into
     * the SQL directly, while qid goes through a placeholder.
     */
    public ChatListBean query(int type, String qid) {
        ChatListBean userListBean = null;

        if (chatUserListBeanDao != null) {
            checkDB();
            String select;
            String[] selectionArgs = null;
            if (!TextUtils.isEmpty(qid)) {
                select = "TYPE = " + type + " AND QID = ?";
                selectionArgs = new String[]{qid};
            } else {
                select = "TYPE = " + type;
            }

            Cursor c = chatUserListBeanDao.getDatabase()
                    .query(chatUserListBeanDao.getTablename(),
                            chatUserListBeanDao.getAllColumns(),
                            select,
                            selectionArgs,
                            null,
                            null,
                            ""
                    );

            while (c.moveToNext()) {
                userListBean = new ChatListBean();
                userListBean.setId(c.getLong(c.getColumnIndex("_id")));
                userListBean.setTargetUserId(c.getString(c.getColumnIndex("TARGET_USER_ID")));
                userListBean.setNick(c.getString(c.getColumnIndex("NICK")));
                userListBean.setAvatar(c.getString(c.getColumnIndex("AVATAR")));
                userListBean.setLastContent(c.getString(c.getColumnIndex("LAST_CONTENT")));
                userListBean.setLastTime(c.getString(c.getColumnIndex("LAST_TIME")));
                userListBean.setUnReadCount(c.getInt(c.getColumnIndex("UN_READ_COUNT")));
                userListBean.setAskUserId(c.getString(c.getColumnIndex("ASK_USER_ID")));
                userListBean.setQid(c.getString(c.getColumnIndex("QID")));
                userListBean.setQuestion(c.getString(c.getColumnIndex("QUESTION")));
                userListBean.setAnswerNum(c.getInt(c.getColumnIndex("ANSWER_NUM")));
                userListBean.setQuestionTime(c.getString(c.getColumnIndex("QUESTION_TIME")));
                userListBean.setCanChat(c.getInt(c.getColumnIndex("CAN_CHAT")));
                userListBean.setType(c.getInt(c.getColumnIndex("TYPE")));
                userListBean.setLat(c.getDouble(c.getColumnIndex("LAT")));
                userListBean.setLng(c.getDouble(c.getColumnIndex("LNG")));
                userListBean.setIsAPrivacy(c.getInt(c.getColumnIndex("IS_APRIVACY")));
                userListBean.setIsQPrivacy(c.getInt(c.getColumnIndex("IS_QPRIVACY")));
            }
            c.close();
        }

        return userListBean;
    }

    /**
     * Sums unread counts over all conversations, including the types queryDesc hides. Null and
     * non-positive counts are skipped, so 3, null, -1 and 2 give 5. Returns 0 when there is no
     * DAO.
     */
    public int getUnReadNumber() {
        List<ChatListBean> beanList = findAll();
        int total = 0;
        if (beanList == null) {
            return total;
        }
        for (ChatListBean bean : beanList) {
            if (bean.getUnReadCount() != null && bean.getUnReadCount() > 0) {
                total += bean.getUnReadCount();
            }
        }
        return total;
    }

    /**
     * Returns the conversations for one question, newest first, excluding TYPE 5. An empty or null
     * qid leaves the selection empty, so every row is returned, TYPE 5 included. Never returns
     * null.
     */
    public LinkedList<ChatListBean> queryByQid(String qid) {
        LinkedList<ChatListBean> user = new LinkedList<>();

        if (chatUserListBeanDao != null) {
            checkDB();
            String select = "";
            String[] selectionArgs = null;

            if (!TextUtils.isEmpty(qid)) {
                select = "QID = ? AND TYPE != 5";
                selectionArgs = new String[]{qid};
            }

            Cursor c = chatUserListBeanDao.getDatabase()
                    .query(chatUserListBeanDao.getTablename(),
                            chatUserListBeanDao.getAllColumns(),
                            select,
                            selectionArgs,
                            null,
                            null,
                            "LAST_TIME DESC"
                    );

            while (c.moveToNext()) {
                ChatListBean userListBean = new ChatListBean();
                userListBean.setId(c.getLong(c.getColumnIndex("_id")));
                userListBean.setTargetUserId(c.getString(c.getColumnIndex("TARGET_USER_ID")));
                userListBean.setNick(c.getString(c.getColumnIndex("NICK")));
                userListBean.setAvatar(c.getString(c.getColumnIndex("AVATAR")));
                userListBean.setLastContent(c.getString(c.getColumnIndex("LAST_CONTENT")));
                userListBean.setLastTime(c.getString(c.getColumnIndex("LAST_TIME")));
                userListBean.setUnReadCount(c.getInt(c.getColumnIndex("UN_READ_COUNT")));
                userListBean.setAskUserId(c.getString(c.getColumnIndex("ASK_USER_ID")));
                userListBean.setQid(c.getString(c.getColumnIndex("QID")));
                userListBean.setAnswerNum(c.getInt(c.getColumnIndex("ANSWER_NUM")));
                userListBean.setQuestion(c.getString(c.getColumnIndex("QUESTION")));
                userListBean.setQuestionTime(c.getString(c.getColumnIndex("QUESTION_TIME")));
                userListBean.setCanChat(c.getInt(c.getColumnIndex("CAN_CHAT")));
                userListBean.setType(c.getInt(c.getColumnIndex("TYPE")));
                userListBean.setLat(c.getDouble(c.getColumnIndex("LAT")));
                userListBean.setLng(c.getDouble(c.getColumnIndex("LNG")));
                userListBean.setIsAPrivacy(c.getInt(c.getColumnIndex("IS_APRIVACY")));
                userListBean.setIsQPrivacy(c.getInt(c.getColumnIndex("IS_QPRIVACY")));
                user.add(userListBean);
            }
            c.close();
        }

        return user;
    }

    /**
     * Reopens the database for the current user when the DAO's database has been closed. isInitDB
     * is cleared before initChatDatabase is called; keep that order.
     */
    private void checkDB() {
        if (chatUserListBeanDao != null && !chatUserListBeanDao.getDatabase().isOpen()) {
            ChatDBHelper.getInstance().isInitDB = false;
            ChatDBHelper.getInstance().initChatDatabase(UserInfoManager.getInstance().getUid());
        }
    }
}
