/*
 * Maps ChatListBean objects to and from rows of the CHAT_LIST_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls back into these methods on insert, load and refresh. The column order
 * is fixed in five places that must agree: the Properties ordinals, the CREATE TABLE column list,
 * the 1-based bind indexes in bindValues, and the cursor offsets in both readEntity methods. The
 * bind index is always the ordinal plus one. Rows are keyed by the Long id in "_id". A null id on
 * insert lets SQLite choose the row id, which updateKeyAfterInsert copies back into the entity.
 */
package com.zz.microanswer.db.chat.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zz.microanswer.db.chat.bean.ChatListBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CHAT_LIST_BEAN".
 */
public class ChatListBeanDao extends AbstractDao<ChatListBean, Long> {

    /**
     * createTable and dropTable spell this name out again instead of reading this field, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "CHAT_LIST_BEAN";

    /**
     * Properties of entity ChatListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name, in that order. The ordinal is the column's position in the table and in the
         * cursor, so adding a column in the middle means renumbering every later ordinal, bind
         * index and cursor offset together. Id is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TargetUserId = new Property(1, String.class, "targetUserId", false, "TARGET_USER_ID");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property LastContent = new Property(4, String.class, "lastContent", false, "LAST_CONTENT");
        public final static Property LastTime = new Property(5, String.class, "lastTime", false, "LAST_TIME");
        /**
         * Stored as a nullable Integer, so a missing count is written as SQL NULL and read back as
         * null, not as 0.
         */
        public final static Property UnReadCount = new Property(6, Integer.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property AskUserId = new Property(7, String.class, "askUserId", false, "ASK_USER_ID");
        public final static Property Qid = new Property(8, String.class, "qid", false, "QID");
        public final static Property AnswerNum = new Property(9, Integer.class, "answerNum", false, "ANSWER_NUM");
        public final static Property Question = new Property(10, String.class, "question", false, "QUESTION");
        public final static Property QuestionTime = new Property(11, String.class, "questionTime", false, "QUESTION_TIME");
        public final static Property CanChat = new Property(12, Integer.class, "canChat", false, "CAN_CHAT");
        public final static Property Type = new Property(13, Integer.class, "type", false, "TYPE");
        /**
         * Lat and Lng are REAL columns written with bindDouble and read with getDouble. A stored
         * 0.0 stays distinct from a NULL, which comes back as null.
         */
        public final static Property Lat = new Property(14, Double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(15, Double.class, "lng", false, "LNG");
        public final static Property IsAPrivacy = new Property(16, Integer.class, "isAPrivacy", false, "IS_APRIVACY");
        public final static Property IsQPrivacy = new Property(17, Integer.class, "isQPrivacy", false, "IS_QPRIVACY");
    };

    /**
     * This form gives AbstractDao only the table config. The two-argument form also passes the
     * DaoSession that owns this DAO.
     */
    public ChatListBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error. DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" makes the column an alias of SQLite's row id, so an insert
        // without an id gets a fresh row id. No other column has a NOT NULL constraint, so every
        // field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"TARGET_USER_ID\" TEXT," + // 1: targetUserId
                "\"NICK\" TEXT," + // 2: nick
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"LAST_CONTENT\" TEXT," + // 4: lastContent
                "\"LAST_TIME\" TEXT," + // 5: lastTime
                "\"UN_READ_COUNT\" INTEGER," + // 6: unReadCount
                "\"ASK_USER_ID\" TEXT," + // 7: askUserId
                "\"QID\" TEXT," + // 8: qid
                "\"ANSWER_NUM\" INTEGER," + // 9: answerNum
                "\"QUESTION\" TEXT," + // 10: question
                "\"QUESTION_TIME\" TEXT," + // 11: questionTime
                "\"CAN_CHAT\" INTEGER," + // 12: canChat
                "\"TYPE\" INTEGER," + // 13: type
                "\"LAT\" REAL," + // 14: lat
                "\"LNG\" REAL," + // 15: lng
                "\"IS_APRIVACY\" INTEGER," + // 16: isAPrivacy
                "\"IS_QPRIVACY\" INTEGER);"); // 17: isQPrivacy
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true lets DevOpenHelper drop this table during an upgrade even when it is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ChatListBean entity) {
        // The statement may be reused for many entities. Clearing it first makes every index
        // skipped below, because its field is null, insert as NULL rather than keep the previous
        // entity's value.
        stmt.clearBindings();

        // A null id leaves index 1 unbound. For example, inserting into an empty table then gives
        // row id 1, which updateKeyAfterInsert writes into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String targetUserId = entity.getTargetUserId();
        if (targetUserId != null) {
            stmt.bindString(2, targetUserId);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String lastContent = entity.getLastContent();
        if (lastContent != null) {
            stmt.bindString(5, lastContent);
        }

        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(6, lastTime);
        }

        // Integer fields are written with bindLong. An unReadCount of 3 widens to the long 3 and
        // lands at index 7, which is ordinal 6, UN_READ_COUNT.
        Integer unReadCount = entity.getUnReadCount();
        if (unReadCount != null) {
            stmt.bindLong(7, unReadCount);
        }

        String askUserId = entity.getAskUserId();
        if (askUserId != null) {
            stmt.bindString(8, askUserId);
        }

        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(9, qid);
        }

        Integer answerNum = entity.getAnswerNum();
        if (answerNum != null) {
            stmt.bindLong(10, answerNum);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(11, question);
        }

        String questionTime = entity.getQuestionTime();
        if (questionTime != null) {
            stmt.bindString(12, questionTime);
        }

        Integer canChat = entity.getCanChat();
        if (canChat != null) {
            stmt.bindLong(13, canChat);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(14, type);
        }

        // bindDouble at index 15 pairs with ordinal 14 and cursor offset+14 for LAT. LNG follows
        // at index 16.
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(15, lat);
        }

        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(16, lng);
        }

        Integer isAPrivacy = entity.getIsAPrivacy();
        if (isAPrivacy != null) {
            stmt.bindLong(17, isAPrivacy);
        }

        Integer isQPrivacy = entity.getIsQPrivacy();
        if (isQPrivacy != null) {
            stmt.bindLong(18, isQPrivacy);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin: 0 for a plain query,
        // larger when other columns come first in the row. The key is always the first of the
        // entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ChatListBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 18 consecutive columns starting at offset, passed in
        // constructor order, which matches the ordinals. Each isNull check turns SQL NULL into
        // Java null rather than whatever getInt, getLong or getDouble would return for a null
        // column.
        ChatListBean entity = new ChatListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // targetUserId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nick
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastContent
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastTime
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // unReadCount
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // askUserId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // qid
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // answerNum
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // question
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // questionTime
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // canChat
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // type
                cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // lat
                cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // lng
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // isAPrivacy
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // isQPrivacy
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatListBean entity, int offset) {
        // Uses the same column mapping as the constructor form but overwrites every field of an
        // existing entity in place. A NULL column sets the field to null rather than leaving its
        // old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnReadCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAskUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAnswerNum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setQuestion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuestionTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCanChat(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setLat(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setLng(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setIsAPrivacy(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIsQPrivacy(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ChatListBean entity, long rowId) {
        // rowId is what SQLite returned for the insert. Since "_id" aliases the row id, it equals
        // the stored key, so after this call the entity and its row agree on the id.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ChatListBean entity) {
        // A null entity yields a null key instead of an exception. An entity that was never
        // inserted also yields null, because its id is still null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True, because the entity has a setter for every column, which the in-place readEntity
        // relies on.
        return true;
    }
}
