/*
 * Maps UserChatDetailBean objects, one per message row, to and from the USER_CHAT_DETAIL_BEAN
 * table for greenDAO's AbstractDao. AbstractDao calls bindValues to fill insert statements,
 * readKey and the two readEntity methods to turn cursor rows into objects, and
 * updateKeyAfterInsert to record the new row id. All of these depend on one shared column order of
 * 12 columns, with the id first. Any change to a column has to be made in Properties, createTable,
 * bindValues and both readEntity methods at once.
 */
package com.zz.microanswer.db.chat.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zz.microanswer.db.chat.bean.UserChatDetailBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_CHAT_DETAIL_BEAN".
 */
public class UserChatDetailBeanDao extends AbstractDao<UserChatDetailBean, Long> {

    public static final String TABLENAME = "USER_CHAT_DETAIL_BEAN";

    /**
     * Properties of entity UserChatDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position: ordinal n is bound at index n+1 and read at cursor
         * offset+n. Id is the only property flagged as primary key, mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Qid = new Property(1, String.class, "qid", false, "QID");
        public final static Property TargetUserId = new Property(2, String.class, "targetUserId", false, "TARGET_USER_ID");
        /**
         * WHO_SEND, CONTENT_TYPE, SEND_STATE, MSG_STATE and AUDIO_TIME are nullable Integers
         * stored in INTEGER columns. A null stays null through a save and load rather than
         * becoming 0.
         */
        public final static Property WhoSend = new Property(3, Integer.class, "whoSend", false, "WHO_SEND");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property ContentType = new Property(5, Integer.class, "contentType", false, "CONTENT_TYPE");
        public final static Property MsgTime = new Property(6, String.class, "msgTime", false, "MSG_TIME");
        public final static Property SendState = new Property(7, Integer.class, "sendState", false, "SEND_STATE");
        public final static Property MsgState = new Property(8, Integer.class, "msgState", false, "MSG_STATE");
        public final static Property AskUserId = new Property(9, String.class, "askUserId", false, "ASK_USER_ID");
        public final static Property ChatId = new Property(10, String.class, "chatId", false, "CHAT_ID");
        /**
         * AudioTime is the last column, ordinal 11, so it is bound at index 12 and read at
         * offset+11.
         */
        public final static Property AudioTime = new Property(11, Integer.class, "audioTime", false, "AUDIO_TIME");
    };

    public UserChatDetailBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Two-argument form also gives AbstractDao the owning DaoSession, in addition to the table
     * config.
     */
    public UserChatDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true turns a repeat call into a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" makes the id the SQLite row id, so inserts without an id get
        // one assigned. No column besides the key has a constraint, and no index is created on
        // QID, TARGET_USER_ID or CHAT_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CHAT_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"QID\" TEXT," + // 1: qid
                "\"TARGET_USER_ID\" TEXT," + // 2: targetUserId
                "\"WHO_SEND\" INTEGER," + // 3: whoSend
                "\"CONTENT\" TEXT," + // 4: content
                "\"CONTENT_TYPE\" INTEGER," + // 5: contentType
                "\"MSG_TIME\" TEXT," + // 6: msgTime
                "\"SEND_STATE\" INTEGER," + // 7: sendState
                "\"MSG_STATE\" INTEGER," + // 8: msgState
                "\"ASK_USER_ID\" TEXT," + // 9: askUserId
                "\"CHAT_ID\" TEXT," + // 10: chatId
                "\"AUDIO_TIME\" INTEGER);"); // 11: audioTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Drops the table with all its message rows. ifExists true avoids an error when the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CHAT_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserChatDetailBean entity) {
        // Clearing first means each field skipped below because it is null is inserted as NULL,
        // not as the value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        // A null id leaves index 1 empty so SQLite picks the row id. A set id is bound as-is and
        // becomes the row's key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(2, qid);
        }

        String targetUserId = entity.getTargetUserId();
        if (targetUserId != null) {
            stmt.bindString(3, targetUserId);
        }

        // Integer values go through bindLong. For example, whoSend 1 is stored as the integer 1 at
        // index 4, which is ordinal 3.
        Integer whoSend = entity.getWhoSend();
        if (whoSend != null) {
            stmt.bindLong(4, whoSend);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        Integer contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindLong(6, contentType);
        }

        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(7, msgTime);
        }

        Integer sendState = entity.getSendState();
        if (sendState != null) {
            stmt.bindLong(8, sendState);
        }

        Integer msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindLong(9, msgState);
        }

        String askUserId = entity.getAskUserId();
        if (askUserId != null) {
            stmt.bindString(10, askUserId);
        }

        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(11, chatId);
        }

        Integer audioTime = entity.getAudioTime();
        if (audioTime != null) {
            stmt.bindLong(12, audioTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. The key sits at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UserChatDetailBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 12 columns at offset through offset+11, passed in
        // constructor order. Each isNull check returns Java null for SQL NULL instead of a value
        // read from a null column.
        UserChatDetailBean entity = new UserChatDetailBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetUserId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // whoSend
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // contentType
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msgTime
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // sendState
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // msgState
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // askUserId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // chatId
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // audioTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserChatDetailBean entity, int offset) {
        // Writes every column into an existing entity, so a NULL in the row clears the matching
        // field instead of keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWhoSend(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContentType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMsgTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSendState(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMsgState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAskUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChatId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAudioTime(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserChatDetailBean entity, long rowId) {
        // Keeps the entity in step with its row: the row id SQLite produced is stored as the
        // entity's id and returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserChatDetailBean entity) {
        // Returns null both for a null entity and for one whose id has not been set yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True, because every column has a setter, which the in-place readEntity needs.
        return true;
    }
}
