/*
 * Chat database open helper for greenDAO. The constructor passes the database file path through to
 * DaoMaster.OpenHelper. On a schema version change, onUpgrade drops nothing and only creates
 * tables that are absent.
 */
package com.zz.microanswer.db.chat.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.zz.microanswer.db.chat.dao.DaoMaster;

/**
 * <b>Title</b>: ChatDaoOpenHelper
 * <p>
 * Description: 聊天数据库的打开类，name 为数据库文件的完整路径
 * </p>
 */
public class ChatDaoOpenHelper extends DaoMaster.OpenHelper {

    public ChatDaoOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 升级时保留聊天记录，只补建缺少的表
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every pair of old and new versions takes this same path, and neither version number is
        // read.
        DaoMaster.createAllTables(db, true);
    }
}
