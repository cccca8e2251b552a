/*
 * Maps UserContactBean objects to and from the 10-column USER_CONTACT_BEAN table for greenDAO's
 * AbstractDao. On insert, bindValues fills the statement and updateKeyAfterInsert copies SQLite's
 * row id into the entity. On load, readKey and the two readEntity methods read the same columns
 * back from a cursor. The Properties ordinals, CREATE TABLE order, bind indexes and cursor offsets
 * all follow one shared order, with the bind index one above the ordinal.
 */
package com.zz.microanswer.db.chat.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zz.microanswer.db.chat.bean.UserContactBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_CONTACT_BEAN".
 */
public class UserContactBeanDao extends AbstractDao<UserContactBean, Long> {

    public static final String TABLENAME = "USER_CONTACT_BEAN";

    /**
     * Properties of entity UserContactBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records ordinal, Java type, field name, primary-key flag and column name.
         * Only Id is the key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Letter = new Property(3, String.class, "letter", false, "LETTER");
        public final static Property Nick = new Property(4, String.class, "nick", false, "NICK");
        public final static Property Signature = new Property(5, String.class, "signature", false, "SIGNATURE");
        /**
         * HELPER_NUM, ACCEPT_NUM and IS_FRIEND are nullable Integers in INTEGER columns, so an
         * unset value is kept as null, not 0.
         */
        public final static Property HelperNum = new Property(6, Integer.class, "helperNum", false, "HELPER_NUM");
        public final static Property AcceptNum = new Property(7, Integer.class, "acceptNum", false, "ACCEPT_NUM");
        public final static Property IsFriend = new Property(8, Integer.class, "isFriend", false, "IS_FRIEND");
        /**
         * HobbyTag is the last column, at ordinal 9, bind index 10 and cursor offset+9.
         */
        public final static Property HobbyTag = new Property(9, String.class, "hobbyTag", false, "HOBBY_TAG");
    };

    public UserContactBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession to AbstractDao along with the table config.
     */
    public UserContactBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false and the table already present, execSQL fails.
        // DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" is the SQLite row id. UID has no UNIQUE constraint, so nothing
        // here stops two rows with the same uid.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CONTACT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"LETTER\" TEXT," + // 3: letter
                "\"NICK\" TEXT," + // 4: nick
                "\"SIGNATURE\" TEXT," + // 5: signature
                "\"HELPER_NUM\" INTEGER," + // 6: helperNum
                "\"ACCEPT_NUM\" INTEGER," + // 7: acceptNum
                "\"IS_FRIEND\" INTEGER," + // 8: isFriend
                "\"HOBBY_TAG\" TEXT);"); // 9: hobbyTag
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true keeps the drop from failing when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CONTACT_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserContactBean entity) {
        // Clearing resets all 10 indexes, so each null field below ends up as NULL rather than a
        // leftover from a prior use of the statement.
        stmt.clearBindings();

        // A null id leaves index 1 unbound and SQLite assigns the row id. For example, after rows
        // 1 to 4 the next insert usually gets 5.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(4, letter);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(5, nick);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(6, signature);
        }

        // bindLong widens the Integer. For example, helperNum 12 is stored as 12 at index 7,
        // ordinal 6.
        Integer helperNum = entity.getHelperNum();
        if (helperNum != null) {
            stmt.bindLong(7, helperNum);
        }

        Integer acceptNum = entity.getAcceptNum();
        if (acceptNum != null) {
            stmt.bindLong(8, acceptNum);
        }

        Integer isFriend = entity.getIsFriend();
        if (isFriend != null) {
            stmt.bindLong(9, isFriend);
        }

        String hobbyTag = entity.getHobbyTag();
        if (hobbyTag != null) {
            stmt.bindString(10, hobbyTag);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset+0, the first of this entity's columns in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UserContactBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from offset+0 through offset+9 in constructor order. isNull guards
        // turn SQL NULL into Java null.
        UserContactBean entity = new UserContactBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // letter
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nick
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // signature
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // helperNum
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // acceptNum
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // isFriend
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // hobbyTag
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserContactBean entity, int offset) {
        // Overwrites all 10 fields of an existing entity, so a column that is NULL in the row
        // resets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLetter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSignature(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHelperNum(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAcceptNum(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsFriend(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setHobbyTag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserContactBean entity, long rowId) {
        // Since "_id" aliases the row id, rowId is the stored key. Setting it here lets later
        // update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserContactBean entity) {
        // Gives null for a null entity and for an entity not yet inserted, whose id is still null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True, because the entity exposes a setter for every column, as the in-place readEntity
        // requires.
        return true;
    }
}
