/*
 * Keeps one process-wide handle to the per-user chat SQLite database and the greenDAO session over
 * it. initChatDatabase builds the file path from the uid's hash, opens the database through
 * ChatDaoOpenHelper, creates the DaoMaster and DaoSession, then has each table helper fetch its
 * DAO. getmDaoSession starts that setup lazily when a user is logged in. closeDB resets the state
 * so the next init reopens the database. setContext must run before the first init, because the
 * open helper is given the stored context.
 */
package com.zz.microanswer.db.chat.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.chat.ChatConfigs;
import com.zz.microanswer.db.chat.dao.DaoMaster;
import com.zz.microanswer.db.chat.dao.DaoSession;

import java.io.File;

/**
 * <b>Title</b>: ChatDBHelper
 * <p/>
 */
public class ChatDBHelper {

    private static ChatDBHelper instance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private Context context;
    private String databaseName;
    private String mDatabaseDir;
    private String userDir;
    private SQLiteDatabase mDB;
    /**
     * Public because ChatDetailDaoHelper.checkDB clears it to force a reopen.
     */
    public boolean isInitDB = false;

    public static ChatDBHelper getInstance() {
        if (null == instance) {
            synchronized (ChatDBHelper.class) {
                if (null == instance) {
                    instance = new ChatDBHelper();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 初始化数据库，在第一次使用DB之前调用
     */
    public void initChatDatabase(String uid) {
        // Reopens when the flag is false or when either the master or the session is missing. When
        // all three are in place, a call with a different uid does not switch databases.
        if (!isInitDB || mDaoMaster == null || mDaoSession == null) {
            ChatDaoOpenHelper helper = new ChatDaoOpenHelper(context, getDatabasePath(uid), null);
            mDB = helper.getWritableDatabase();
            mDaoMaster = new DaoMaster(mDB);
            mDaoSession = mDaoMaster.newSession();

            isInitDB = true;
            //初始化各Helper
            ChatUserListDaoHelper.getInstance().initDao();
            // The session already exists here, so each helper's call to getmDaoSession returns it
            // rather than re-entering this method.
            ChatDetailDaoHelper.getInstance().initDao();
            UserContactHelper.getInstance().initDao();
            UserChatHelper.getInstance().initUserChatDir(uid);
            QueryHistoryHelper.getInstance().initDao();
        }
    }

    /**
     * 获取数据库文件路径
     *
     * @return db路径
     */
    public String getDatabasePath(String uid) {
        //聊天数据库
        userDir = ChatConfigs.CHAT_BASE_PASE + uid.hashCode() + "/";
        // Example: a uid whose hashCode() is 12345 gives CHAT_BASE_PASE +
        // "12345/db/chat_db_12345". Two uids with equal hash codes map to the same file.
        mDatabaseDir = userDir + "db";
        File parent = new File(mDatabaseDir + "/");
        if (!parent.exists()) {
            parent.mkdirs();
        }
        databaseName = "chat_db_" + uid.hashCode();
        return mDatabaseDir + "/" + databaseName;
    }

    public void closeDB() {
        // State is reset only when a database is open; otherwise the flag and session are left as
        // they are.
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
            isInitDB = false;
            mDaoMaster = null;
            mDaoSession = null;
        }
    }

    public boolean isDatabaseOpen() {
        return mDB != null ? mDB.isOpen() : false;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public String getmDatabaseDir() {
        return mDatabaseDir;
    }

    public void setmDatabaseDir(String mDatabaseDir) {
        this.mDatabaseDir = mDatabaseDir;
    }

    public DaoMaster getmDaoMaster() {
        return mDaoMaster;
    }

    /**
     * When nobody is logged in, this only calls initUserInfo and can return null, so callers must
     * null-check the result.
     */
    public DaoSession getmDaoSession() {
        if (null == mDaoSession) {
            if (!UserInfoManager.getInstance().isLogin()) {
                UserInfoManager.getInstance().initUserInfo();
            } else {
                initChatDatabase(UserInfoManager.getInstance().getUid());
            }
        }
        return mDaoSession;
    }

    public String getUserDir() {
        return userDir;
    }

    public void setUserDir(String userDir) {
        this.userDir = userDir;
    }
}
