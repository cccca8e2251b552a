/*
 * Builds the per-session UserBeanDao. It copies the DAO config registered by DaoMaster, gives the
 * copy its own identity scope, and registers the DAO for UserBean so session-level calls reach it.
 */
package com.zz.microanswer.db.app.dao;

import android.database.sqlite.SQLiteDatabase;

import com.zz.microanswer.db.app.bean.UserBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds and registers the DAO of the app database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userBeanDaoConfig;

    private final UserBeanDao userBeanDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so each session gets a separate identity scope. get returns null if
        // DaoMaster never registered UserBeanDao.
        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        registerDao(UserBean.class, userBeanDao);
    }

    /**
     * clear empties only the session's entity cache. Rows in the database are not touched.
     */
    public void clear() {
        userBeanDaoConfig.getIdentityScope().clear();
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
