/*
 * Stores chat query history as a lazily created singleton around the QueryHistoryDao from
 * ChatDBHelper's DAO session. The DAO field is static and shared by every instance. The
 * constructor only fills it when a session already exists, otherwise initDao must fill it later.
 * Until then, writes are skipped and queries return null, zero or false.
 */
package com.zz.microanswer.db.chat.helper;

import android.database.Cursor;

import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.db.chat.bean.QueryHistory;
import com.zz.microanswer.db.chat.dao.QueryHistoryDao;

import java.util.ArrayList;
import java.util.List;

public class QueryHistoryHelper implements ZzDaoHelperInterface {

    private static QueryHistoryDao queryHistoryDao;
    private static QueryHistoryHelper mInstance;

    public QueryHistoryHelper() {
        // With no session but a logged-in user, this branch opens the database for that uid and
        // leaves queryHistoryDao unset.
        if (ChatDBHelper.getInstance().getmDaoSession() == null && UserInfoManager.getInstance().isLogin()) {
            ChatDBHelper.getInstance().initChatDatabase(UserInfoManager.getInstance().getUid());
        } else if (ChatDBHelper.getInstance().getmDaoSession() != null) {
            queryHistoryDao = ChatDBHelper.getInstance().getmDaoSession().getQueryHistoryDao();
        }
    }

    public void initDao() {
        if (ChatDBHelper.getInstance().getmDaoSession() != null) {
            queryHistoryDao = ChatDBHelper.getInstance().getmDaoSession().getQueryHistoryDao();
        }
    }

    public static QueryHistoryHelper getInstance() {
        if (mInstance == null) {
            synchronized (QueryHistoryHelper.class) {
                if (mInstance == null) {
                    mInstance = new QueryHistoryHelper();
                }
            }
        }
        return mInstance;
    }

    @Override
    public <T> void insert(T t) {
        if (queryHistoryDao != null) {
            queryHistoryDao.insert((QueryHistory) t);
        }
    }

    @Override
    public <T> void delete(T entity) {
        if (queryHistoryDao != null) {
            queryHistoryDao.delete((QueryHistory) entity);
        }
    }

    @Override
    public void deleteAll() {
        if (queryHistoryDao != null) {
            queryHistoryDao.deleteAll();
        }
    }

    @Override
    public <T> void update(T t) {
        if (queryHistoryDao != null) {
            queryHistoryDao.update((QueryHistory) t);
        }
    }

    @Override
    public List findAll() {
        return queryHistoryDao != null ? queryHistoryDao.loadAll() : null;
    }

    @Override
    public long getCount() {
        return queryHistoryDao != null ? queryHistoryDao.queryBuilder().buildCount().count() : 0;
    }

    @Override
    public boolean isEmpty() {
        // Gives false, not true, when the DAO is missing, so an unavailable table is not reported
        // as empty.
        return queryHistoryDao != null && queryHistoryDao.queryBuilder().buildCount().count() == 0;
    }

    @Override
    public <T> boolean isExist(T t) {
        // Loads every row and matches with QueryHistory.equals, so the cost grows with the table
        // size.
        return queryHistoryDao != null && queryHistoryDao.loadAll().contains((QueryHistory) t);
    }

    @Override
    public <T> T getDao() {
        return (T) queryHistoryDao;
    }

    public ArrayList<QueryHistory> getHistory() {
        ArrayList<QueryHistory> queryHistories = new ArrayList<>();
        // This seven-argument query takes no limit parameter, so LIMIT is appended to the orderBy
        // text; with eight rows stored, the five with the greatest TIME come back, greatest first.
        Cursor c = queryHistoryDao.getDatabase().query(
                queryHistoryDao.getTablename(),
                queryHistoryDao.getAllColumns(),
                null,
                null,
                null,
                null,
                "TIME DESC LIMIT 5");
        while (c.moveToNext()) {
            QueryHistory history = new QueryHistory();
            // Columns are read by name, so these names must match the ones the DAO's table
            // defines.
            history.setId(c.getLong(c.getColumnIndex("_id")));
            history.setContent(c.getString(c.getColumnIndex("CONTENT")));
            history.setTime(c.getString(c.getColumnIndex("TIME")));
            queryHistories.add(history);
        }
        c.close();
        return queryHistories;
    }

}
