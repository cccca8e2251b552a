/*
 * Maps QueryHistory objects to and from the three-column QUERY_HISTORY table for greenDAO's
 * AbstractDao. Each row holds an id plus content and time strings. bindValues writes an entity
 * into an insert statement, both readEntity methods read it back from a cursor, and
 * updateKeyAfterInsert stores the new row id. All of these use the same column order: the ordinal
 * in Properties, the bind index minus one, and the cursor offset.
 */
package com.zz.microanswer.db.chat.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zz.microanswer.db.chat.bean.QueryHistory;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "QUERY_HISTORY".
 */
public class QueryHistoryDao extends AbstractDao<QueryHistory, Long> {

    public static final String TABLENAME = "QUERY_HISTORY";

    /**
     * Properties of entity QueryHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the CREATE TABLE column order, the bind indexes 1 to 3 and
         * the cursor offsets +0 to +2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
    };

    public QueryHistoryDao(DaoConfig config) {
        super(config);
    }

    public QueryHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" aliases SQLite's row id. CONTENT and TIME have no constraints,
        // so either may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QUERY_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"TIME\" TEXT);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUERY_HISTORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, QueryHistory entity) {
        // Without this reset, a reused statement would keep the previous entity's content or time
        // whenever the current one is null.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, so SQLite assigns the row id. For example, if the
        // highest existing id is 7, the new row usually gets 8, which updateKeyAfterInsert copies
        // into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which begin at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public QueryHistory readEntity(Cursor cursor, int offset) {
        // isNull keeps SQL NULL as Java null for each of the three columns.
        QueryHistory entity = new QueryHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QueryHistory entity, int offset) {
        // Refills an existing object from the row, including setting content or time back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(QueryHistory entity, long rowId) {
        // The returned rowId becomes the entity's id, so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(QueryHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
