/*
 * Process-wide facade over two stores for saved tracking records: a SQLite-backed manager and an
 * in-memory cache. Each method asks the database manager whether it is still enabled and delegates
 * to it if so, otherwise to the memory cache. Once the database manager has counted more than
 * three errors, all reads and writes go to memory. No method here calls resetBDEnable, so that
 * switch lasts for the life of this instance. The check runs on every call, so the chosen store
 * can differ between related calls such as getBuriedPointList and removeBuriedPointList.
 */
package com.zenvotia.buriedpoint.store;

import com.zenvotia.buriedpoint.bean.BaseBuriedPointParams;
import com.zenvotia.buriedpoint.store.db.BuriedPointBDManager;
import com.zenvotia.buriedpoint.store.momory.BuriedPointMomoryCacheManager;

import java.util.List;

public class BuriedPointDataManager implements IBuriedPointData {
    private static volatile BuriedPointDataManager sBuriedPointDataManager;
    private BuriedPointBDManager mBuriedPointBDManager;
    private BuriedPointMomoryCacheManager mBuriedPointMomoryCacheManager;

    /**
     * The database manager is created here and never exposed, so its error count, which decides
     * the routing, belongs only to this facade.
     */
    private BuriedPointDataManager() {
        mBuriedPointBDManager = new BuriedPointBDManager();
        mBuriedPointMomoryCacheManager = new BuriedPointMomoryCacheManager();
    }

    /**
     * Double-checked locking on a volatile field, so at most one facade, and with it one database
     * manager and one memory cache, is created.
     */
    public static BuriedPointDataManager getInstance() {
        if (sBuriedPointDataManager == null) {
            synchronized (BuriedPointDataManager.class) {
                if (sBuriedPointDataManager == null) {
                    sBuriedPointDataManager = new BuriedPointDataManager();
                }
            }
        }
        return sBuriedPointDataManager;
    }

    @Override
    public synchronized int getBuriedPointCount() {
        if (mBuriedPointBDManager.isBDEnable()) {
            return mBuriedPointBDManager.getBuriedPointCount();
        }
        return mBuriedPointMomoryCacheManager.getBuriedPointCount();
    }

    /**
     * This method and clear are not synchronized on the facade; the database manager's own methods
     * are synchronized on that manager.
     */
    @Override
    public int getBuriedPointNoReportCount() {
        if (mBuriedPointBDManager.isBDEnable()) {
            return mBuriedPointBDManager.getBuriedPointNoReportCount();
        }
        return mBuriedPointMomoryCacheManager.getBuriedPointNoReportCount();
    }

    /**
     * cout is passed through unchanged; with the database store, the rows returned are also marked
     * with report status 1.
     */
    @Override
    public synchronized List<BuriedPointRow> getBuriedPointList(int cout) {
        if (mBuriedPointBDManager.isBDEnable()) {
            return mBuriedPointBDManager.getBuriedPointList(cout);
        }
        return mBuriedPointMomoryCacheManager.getBuriedPointList(cout);
    }

    /**
     * Rows from one store are removed from whichever store is enabled now, which is the database
     * only if it is still enabled.
     */
    @Override
    public synchronized void removeBuriedPointList(List<BuriedPointRow> buriedPointRows) {
        if (mBuriedPointBDManager.isBDEnable()) {
            mBuriedPointBDManager.removeBuriedPointList(buriedPointRows);
            return;
        }
        mBuriedPointMomoryCacheManager.removeBuriedPointList(buriedPointRows);
    }

    /**
     * status is written as given; the database store inserts new rows as 2 and marks rows handed
     * out by getBuriedPointList as 1.
     */
    @Override
    public synchronized void updateBuriedPointReportStatus(BuriedPointRow buriedPointRow, int status) {
        if (mBuriedPointBDManager.isBDEnable()) {
            mBuriedPointBDManager.updateBuriedPointReportStatus(buriedPointRow, status);
            return;
        }
        mBuriedPointMomoryCacheManager.updateBuriedPointReportStatus(buriedPointRow, status);
    }

    /**
     * With the database enabled, a null params is ignored there without counting an error.
     */
    @Override
    public synchronized <T extends BaseBuriedPointParams> void saveBuriedPoint(T params) {
        if (mBuriedPointBDManager.isBDEnable()) {
            mBuriedPointBDManager.saveBuriedPoint(params);
            return;
        }
        mBuriedPointMomoryCacheManager.saveBuriedPoint(params);
    }

    @Override
    public void clear() {
        if (mBuriedPointBDManager.isBDEnable()) {
            mBuriedPointBDManager.clear();
            return;
        }
        mBuriedPointMomoryCacheManager.clear();
    }
}
