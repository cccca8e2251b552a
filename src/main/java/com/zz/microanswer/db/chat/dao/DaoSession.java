/*
 * Builds the four chat-database DAOs for one session and registers each one under its entity
 * class. The constructor first clones each DaoConfig from the supplied map and then sets up that
 * clone's identity scope with the given type, so the session owns its own caches and leaves the
 * map's configs untouched. It then creates each DAO from its cloned config and this session.
 * clear() empties those four caches, and the getters return the DAOs fixed in the constructor.
 */
package com.zz.microanswer.db.chat.dao;

import android.database.sqlite.SQLiteDatabase;

import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.bean.QueryHistory;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.bean.UserContactBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds and registers all DAOs of the chat database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Cloned configs are kept as fields so clear() can reach each DAO's identity scope after
     * construction.
     */
    private final DaoConfig userChatDetailBeanDaoConfig;
    private final DaoConfig chatListBeanDaoConfig;
    private final DaoConfig userContactBeanDaoConfig;
    private final DaoConfig queryHistoryDaoConfig;

    private final UserChatDetailBeanDao userChatDetailBeanDao;
    private final ChatListBeanDao chatListBeanDao;
    private final UserContactBeanDao userContactBeanDao;
    private final QueryHistoryDao queryHistoryDao;


    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the four DAO classes; a missing entry makes get()
        // return null and clone() throw NullPointerException.
        userChatDetailBeanDaoConfig = daoConfigMap.get(UserChatDetailBeanDao.class).clone();
        userChatDetailBeanDaoConfig.initIdentityScope(type);

        chatListBeanDaoConfig = daoConfigMap.get(ChatListBeanDao.class).clone();
        chatListBeanDaoConfig.initIdentityScope(type);

        userContactBeanDaoConfig = daoConfigMap.get(UserContactBeanDao.class).clone();
        userContactBeanDaoConfig.initIdentityScope(type);

        queryHistoryDaoConfig = daoConfigMap.get(QueryHistoryDao.class).clone();
        queryHistoryDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config is set up, and each receives this session.
        userChatDetailBeanDao = new UserChatDetailBeanDao(userChatDetailBeanDaoConfig, this);
        chatListBeanDao = new ChatListBeanDao(chatListBeanDaoConfig, this);
        userContactBeanDao = new UserContactBeanDao(userContactBeanDaoConfig, this);
        queryHistoryDao = new QueryHistoryDao(queryHistoryDaoConfig, this);

        // Maps each entity class to its DAO, so the base session's generic entity methods can find
        // the right DAO.
        registerDao(UserChatDetailBean.class, userChatDetailBeanDao);
        registerDao(ChatListBean.class, chatListBeanDao);
        registerDao(UserContactBean.class, userContactBeanDao);
        registerDao(QueryHistory.class, queryHistoryDao);
    }
    
    /**
     * Drops cached entities in all four scopes without touching database rows, so later loads read
     * from the database again.
     */
    public void clear() {
        userChatDetailBeanDaoConfig.getIdentityScope().clear();
        chatListBeanDaoConfig.getIdentityScope().clear();
        userContactBeanDaoConfig.getIdentityScope().clear();
        queryHistoryDaoConfig.getIdentityScope().clear();
    }

    public UserChatDetailBeanDao getUserChatDetailBeanDao() {
        return userChatDetailBeanDao;
    }

    public ChatListBeanDao getChatListBeanDao() {
        return chatListBeanDao;
    }

    public UserContactBeanDao getUserContactBeanDao() {
        return userContactBeanDao;
    }

    public QueryHistoryDao getQueryHistoryDao() {
        return queryHistoryDao;
    }

}
