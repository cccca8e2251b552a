/*
 * Maps UserBean to the USER_BEAN table for greenDAO's AbstractDao. The static methods issue the
 * CREATE and DROP statements. Properties gives column metadata by ordinal. bindValues writes an
 * entity into a reused statement, and the readEntity methods rebuild or refresh an entity from a
 * cursor at a given offset. The base class calls these methods. The column order in createTable,
 * the Property ordinals, the bind indexes and the cursor offsets must all agree.
 */
package com.zz.microanswer.db.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zz.microanswer.db.app.bean.UserBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
 */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position. id maps to "_id" and is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Uid = new Property(4, String.class, "uid", false, "UID");
        public final static Property Sid = new Property(5, String.class, "sid", false, "SID");
        public final static Property Signature = new Property(6, String.class, "signature", false, "SIGNATURE");
        public final static Property Birthday = new Property(7, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Sex = new Property(8, String.class, "sex", false, "SEX");
        public final static Property HobbyTags = new Property(9, String.class, "hobbyTags", false, "HOBBY_TAGS");
    };

    public UserBeanDao(DaoConfig config) {
        super(config);
    }

    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists adds "IF NOT EXISTS ", so a repeated create becomes a no-op instead of an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here defines the cursor positions that readEntity reads as offset plus
        // ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"NICK\" TEXT," + // 2: nick
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"UID\" TEXT," + // 4: uid
                "\"SID\" TEXT," + // 5: sid
                "\"SIGNATURE\" TEXT," + // 6: signature
                "\"BIRTHDAY\" TEXT," + // 7: birthday
                "\"SEX\" TEXT," + // 8: sex
                "\"HOBBY_TAGS\" TEXT);"); // 9: hobbyTags
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds "IF EXISTS ", so dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserBean entity) {
        // The statement is reused across entities. Clearing bindings first makes a null field bind
        // as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // SQLiteStatement binds from index 1, so each bind index is the ordinal plus one. For
        // example, phone has ordinal 1 and binds at 2.
        Long id = entity.getId();
        // A null id is left unbound. The column then gets NULL, which makes SQLite assign a new
        // row id for the INTEGER PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }

        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(6, sid);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(7, signature);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }

        String hobbyTags = entity.getHobbyTags();
        if (hobbyTags != null) {
            stmt.bindString(10, hobbyTags);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. With offset 3, the key is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // isNull is checked first because Cursor.getLong returns 0 for NULL, which would look like
        // a real id. Columns run offset+0 to offset+9; with offset 3 that is columns 3 to 12.
        UserBean entity = new UserBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nick
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uid
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sid
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // signature
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // birthday
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sex
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // hobbyTags
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // This refresh variant overwrites every field of an existing entity, including setting to
        // null any field whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSignature(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHobbyTags(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Copies the new row id into the entity after insert. For example, row id 7 sets id to 7
        // and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh existing UserBean rows.
        return true;
    }
}
