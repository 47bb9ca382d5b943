package com.zenvotia.buriedpoint.store.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvotia.buriedpoint.BuriedPointer;

/**
 * 埋点数据库，只有一张表 BuriedPoint(_id, content, version, created, report)
 */
public class BuriedPointBD extends SQLiteOpenHelper {
    private static final String DB_NAME = "buried_point.db";
    private static final int DB_VERSION = 1;

    private static final String SQL_CREATE = "create table if not exists BuriedPoint("
            + "_id integer primary key autoincrement, "
            + "content text, "
            + "version text, "
            + "created integer, "
            + "report integer)";

    private static final String SQL_DROP = "drop table if exists BuriedPoint";

    /**
     * Uses BuriedPointer.sApplication, so BuriedPointer.init must run first. The file is opened
     * lazily by the first getReadableDatabase or getWritableDatabase call.
     */
    public BuriedPointBD() {
        super(BuriedPointer.sApplication, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cached rows are only a buffer for upload, so an upgrade starts from an empty table.
        db.execSQL(SQL_DROP);
        onCreate(db);
    }
}
