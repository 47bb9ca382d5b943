/*
 * Stores tracking records as rows of the BuriedPoint table through BuriedPointBD and counts the
 * failures it catches. A save inserts the record as JSON with report status 2 and its opTime as
 * created. getBuriedPointList returns the oldest rows in status 1 or 2 and marks them 1, and
 * removeBuriedPointList deletes rows by _id. Rows in status 1 match the same query, so rows handed
 * out but never removed are returned again on a later read. errorCount feeds isBDEnable, which the
 * facade uses to fall back to memory after the fourth counted failure.
 */
package com.zenvotia.buriedpoint.store.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.bean.BaseBuriedPointParams;
import com.zenvotia.buriedpoint.bean.BuriedPointParams;
import com.zenvotia.buriedpoint.store.BuriedPointRow;
import com.zenvotia.buriedpoint.store.IBuriedPointData;
import com.zenvotia.buriedpoint.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 通过BuriedPointBD对本地埋点进行读写操作
 */
public class BuriedPointBDManager implements IBuriedPointData {
    private static final String TAG = "BuriedPointBDManager";
    private static BuriedPointBDManager sBuriedPointHelper = null;
    private Gson mGson;
    /**
     * Raised by caught failures and by a delete that did not remove exactly one row; only
     * resetBDEnable sets it back to 0.
     */
    private int errorCount;
    
    private BuriedPointBD mBuriedPointBD;

    public BuriedPointBDManager() {
        mGson = new Gson();
        mBuriedPointBD = new BuriedPointBD();
    }

    
    /**
     * 获取总埋点数（数据库内存储的）
     */
    @Override
    public synchronized int getBuriedPointCount() {
        Cursor c = null;
        int count = 0;
        try {
            SQLiteDatabase db = mBuriedPointBD.getReadableDatabase();
            // count(*) always yields one row, so moveToFirst and getInt(0) read the total; on any
            // exception the method returns 0 and counts an error.
            c = db.rawQuery("select count(*) from BuriedPoint", null);
            c.moveToFirst();
            count = c.getInt(0);
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            errorCount++;
        } finally {
            if (null != c) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }

    /**
     * 获取未上报的埋点数
     */
    @Override
    public synchronized int getBuriedPointNoReportCount() {
        Cursor c = null;
        int count = 0;
        try {
            SQLiteDatabase db = mBuriedPointBD.getReadableDatabase();
            // Counts only status 2, the rows never handed out by getBuriedPointList; rows in
            // status 1 are not included.
            c = db.rawQuery("select count(*) from BuriedPoint where report=2", null);
            c.moveToFirst();
            count = c.getInt(0);
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            errorCount++;
        } finally {
            if (null != c) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }

    /**
     * 读取本地埋点（状态为2、1的），并把读出来的全部设置为上报状态中
     */
    @Override
    public synchronized List<BuriedPointRow> getBuriedPointList(int cout) {
        // Opening the database is outside the try, so an exception here reaches the caller and is
        // not added to errorCount.
        SQLiteDatabase db = mBuriedPointBD.getReadableDatabase();
        // Oldest first by created, the opTime stored at save. cout is appended to the SQL: 0
        // returns no rows, and SQLite treats a negative limit as no limit.
        String sql = "select * from BuriedPoint where report in('2','1') order by created asc limit " + cout;
        Cursor c = null;
        List<BuriedPointRow> buriedPointRowList = new ArrayList<>();
        try {
            c = db.rawQuery(sql, null);
            if (null != c && c.getCount() > 0) {
                while (c.moveToNext()) {
                    buriedPointRowList.add(createBuriedPointByCursor(c));
                }
                c.close();
            }
            // One update per row after the cursor is read. A failed update leaves that row at 2
            // but still returns it. Since status 1 rows are selected again, marking them only
            // removes them from getBuriedPointNoReportCount.
            updateBuriedPointListReportStatus(buriedPointRowList, 1);
        } catch (Exception e) {
            e.printStackTrace();
            errorCount++;
        } finally {
            if (null != c) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return buriedPointRowList;
    }

    /**
     * 删除本地埋点
     */
    @Override
    public synchronized void removeBuriedPointList(List<BuriedPointRow> buriedPointRows) {
        // A null or empty list does nothing and counts no error.
        if (null != buriedPointRows && buriedPointRows.size() > 0) {

            try {
                Tools.log(TAG, "删除埋点");
                for (BuriedPointRow buriedPointRow : buriedPointRows) {
                    // Parsed only to log opTime; an exception from parsing or deleting ends the
                    // loop, leaving later rows in the table, and counts one error.
                    BuriedPointParams be = mGson.fromJson(buriedPointRow.getContent(), BuriedPointParams.class);
                    // 当前log删除的行数
                    int deletecount = mBuriedPointBD.getWritableDatabase().delete("BuriedPoint", "_id=?", new String[]{buriedPointRow.getId() + ""});
                    // Zero rows deleted, e.g. a row already gone, counts an error, but the loop
                    // goes on to the next row.
                    if (deletecount != 1) {
                        errorCount++;
                    }
                    Tools.log(TAG, "删除埋点 = " + be.opTime +  "  " + (deletecount == 1 ? "成功":"失败") + "， flag = " + deletecount );
                }
                Tools.log(TAG, "删除埋点完成");
            } catch (Exception e) {
                e.printStackTrace();
                errorCount++;
                Tools.log(TAG, "删除埋点失败");
            }
        }
    }

    /**
     * 更改埋点状态
     *
     * @param buriedPointRows 埋点集合
     * @param status          上传状态
     */
    private synchronized void updateBuriedPointListReportStatus(List<BuriedPointRow> buriedPointRows, int status) {
        if (null != buriedPointRows && buriedPointRows.size() > 0) {
            for (BuriedPointRow buriedPointRow : buriedPointRows) {
                ContentValues values = new ContentValues();
                values.put("report", status);
                try {
                    mBuriedPointBD.getWritableDatabase().update("BuriedPoint", values, "_id=?", new String[]{buriedPointRow.getId() + ""});
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCount++;
                }
            }
        }
    }

    /**
     * 修改当前埋点状态
     */
    @Override
    public synchronized void updateBuriedPointReportStatus(BuriedPointRow buriedPointRow, int status) {
        ContentValues values = new ContentValues();
        values.put("report", status);
        // There is no try here, so an exception from the update reaches the caller and is not
        // added to errorCount.
        mBuriedPointBD.getWritableDatabase().update("BuriedPoint", values, "_id=?", new String[]{buriedPointRow.getId() + ""});
    }

    /**
     * 保存埋点对象
     *
     * @param buriedPointParams 传入的 BaseBuriedPointParams 或其 子类
     */
    @Override
    public synchronized <T extends BaseBuriedPointParams> void saveBuriedPoint(T buriedPointParams) {
        try {
            // A null record is ignored and not counted as an error.
            if (buriedPointParams == null) {
                return;
            }
            mBuriedPointBD.getWritableDatabase().insert("BuriedPoint", null, createContentValueByBuriedPointParams(buriedPointParams));
        } catch (Exception e) {
            e.printStackTrace();
            errorCount++;
        }
    }

    /**
     * 清空本地数据库中的埋点
     */
    @Override
    public synchronized void clear() {
        try {
            // Failures here are printed but not added to errorCount, so clearing never disables
            // the database.
            mBuriedPointBD.getWritableDatabase().execSQL("delete from BuriedPoint");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Up to 3 errors the result is true; the fourth counted failure makes errorCount 4 and the
     * result false.
     */
    public synchronized boolean isBDEnable() {
        return errorCount <= 3;
    }

    public synchronized void resetBDEnable() {
        errorCount = 0;
    }


    /**
     * 根据cursor生成BuriedPointRow 对象。
     */
    private BuriedPointRow createBuriedPointByCursor(Cursor c) {
        // A null cursor gives null rather than a row with default values.
        if (null == c) {
            return null;
        }
        // Columns are looked up by name, so their order in the table does not matter.
        int id = c.getInt(c.getColumnIndex("_id"));
        String content = c.getString(c.getColumnIndex("content"));
        String version = c.getString(c.getColumnIndex("version"));
        long created = c.getLong(c.getColumnIndex("created"));
        int report = c.getInt(c.getColumnIndex("report"));
        BuriedPointRow buriedPointRow = new BuriedPointRow();
        buriedPointRow.setId(id);
        buriedPointRow.setContent(content);
        buriedPointRow.setVersion(version);
        buriedPointRow.setCreated(created);
        buriedPointRow.setReport(report);
        return buriedPointRow;
    }


    private <T extends BaseBuriedPointParams> ContentValues createContentValueByBuriedPointParams(T buriedPointParams) {
        ContentValues values = new ContentValues();
        // Every row gets the same fixed version string; it is read back into BuriedPointRow but
        // not used by any query here.
        values.put("version", "3.0.0.24");
        // created drives the oldest-first order in getBuriedPointList; content holds the whole
        // object as JSON, which removeBuriedPointList parses back as BuriedPointParams.
        values.put("created", buriedPointParams.opTime);
        // 2 is the status that getBuriedPointNoReportCount counts and that getBuriedPointList
        // selects.
        values.put("report", 2);
        values.put("content", mGson.toJson(buriedPointParams));
        return values;
    }
}
