/*
 * Keeps tracking rows in an in-memory list guarded by this object's lock, as one implementation of
 * IBuriedPointData. saveBuriedPoint serializes each event to JSON and appends a row with status 2.
 * getBuriedPointList hands out the oldest rows and marks them status 1. removeBuriedPointList then
 * drops the rows the caller is done with.
 */
package com.zenvotia.buriedpoint.store.momory;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.bean.BaseBuriedPointParams;
import com.zenvotia.buriedpoint.store.BuriedPointRow;
import com.zenvotia.buriedpoint.store.IBuriedPointData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class BuriedPointMomoryCacheManager implements IBuriedPointData {

    private LinkedList<BuriedPointRow> mBuriedPointRowList;
    private Random mRandom;
    private Gson mGson;

    public BuriedPointMomoryCacheManager() {
        mBuriedPointRowList = new LinkedList<>();
        // A fixed seed makes every new instance produce the same sequence of row ids.
        mRandom = new Random(Integer.MAX_VALUE);
        mGson = new Gson();
    }

    @Override
    public synchronized int getBuriedPointCount() {
        return mBuriedPointRowList.size();
    }

    @Override
    public int getBuriedPointNoReportCount() {
        return mBuriedPointRowList.size();
    }

    @Override
    public synchronized List<BuriedPointRow> getBuriedPointList(int limit) {
        // Callers get null, not an empty list, when nothing is cached.
        if(mBuriedPointRowList.size()<=0){
            return null;
        }
         List<BuriedPointRow> bList = new ArrayList<BuriedPointRow>();
        // With 5 rows, a limit of 3 copies the first 3 and a limit of 10 copies all 5. A negative
        // limit passes this test and, through Math.max, copies nothing.
        if(mBuriedPointRowList.size()>=limit){
            bList.addAll(mBuriedPointRowList.subList(0, Math.max(limit, 0)));
         } else {
            bList.addAll(mBuriedPointRowList);
        }
        // The copies share row objects with the cache, so the status change is also seen in the
        // cached rows. The nested synchronized call re-enters the lock this thread already holds.
        for (BuriedPointRow bean : bList) {
            updateBuriedPointReportStatus(bean, 1);
        }
        return bList;
    }

    @Override
    public synchronized void removeBuriedPointList(List<BuriedPointRow> list) {
        // Rows are matched by BuriedPointRow's equals, and rows not in the cache are ignored.
        mBuriedPointRowList.removeAll(list);
    }

    @Override
    public synchronized void updateBuriedPointReportStatus(BuriedPointRow bean, int status) {
        bean.setReport(status);
    }

    @Override
    public synchronized <T extends BaseBuriedPointParams> void saveBuriedPoint(T t) {
        BuriedPointRow bean = new BuriedPointRow();
        bean.setId(mRandom.nextInt());
        bean.setReport(2);
        bean.setCreated(System.currentTimeMillis());
        bean.setVersion("3.0.0.24");
        bean.setContent(mGson.toJson(t));
        mBuriedPointRowList.add(bean);
    }

    @Override
    public synchronized void clear() {
        mBuriedPointRowList.clear();
    }
}
