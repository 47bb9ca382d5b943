/*
 * Uploads stored analytics records in batches. report(flush) runs only when the SDK is initialized
 * and enabled and canReport passes. It then reads up to a configured number of stored rows, parses
 * each row's JSON, and posts the rows through Api; on an HTTP success it deletes the rows and
 * resets the last report time, and it notifies the listener on the main thread. startLoopReport
 * requests the report config, resets the last report time and then starts TaskManager's loop, so
 * the first interval counts from start-up. report and reportBuriedPoint are synchronized on the
 * single shared instance.
 */
package com.zenvotia.buriedpoint.report;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.bean.BuriedPointParams;
import com.zenvotia.buriedpoint.listener.BuriedPointReportListener;
import com.zenvotia.buriedpoint.report.api.Api;
import com.zenvotia.buriedpoint.report.confige.ReportConfigeInfo;
import com.zenvotia.buriedpoint.store.BuriedPointDataManager;
import com.zenvotia.buriedpoint.store.BuriedPointRow;
import com.zenvotia.buriedpoint.task.TaskManager;
import com.zenvotia.buriedpoint.utils.ParamsManager;
import com.zenvotia.buriedpoint.utils.Tools;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 埋点上报器-负责上报
 */
public class BuriedPointReporter {
    private static final String TAG = "BuriedPointReporter";
    private static volatile BuriedPointReporter sInstance;
    private Gson mGson;


    public static BuriedPointReporter getInstance() {
        if (sInstance == null) {
            synchronized (BuriedPointReporter.class) {
                if (sInstance == null) {
                    sInstance = new BuriedPointReporter();
                }
            }
        }
        return sInstance;
    }


    private BuriedPointReporter() {
        mGson = new Gson();

    }

    private static final Object sLock = new Object();
    /**
     * Time of the last accepted tick in milliseconds; starts at 0.
     */
    private long pre;

    /**
     * Returns the time since pre minus 500 ms, and moves pre to now only when at least 500 ms have
     * passed. E.g. with pre at 1000, a call at 1300 returns -200 and keeps pre, while a call at
     * 1600 returns 100 and sets pre to 1600.
     */
    private synchronized long calculationDuration() {
        synchronized (sLock) {
            long cur = System.currentTimeMillis();
            long duration = cur - pre;
            if (duration >= 500) {
                pre = cur;
            }
            return duration - 500;
        }
    }

    /**
     * 上报客户端上传的数据
     */
    public synchronized void report(boolean falsh) {
        //若sdk未初始化或禁用，直接跳出
        if (!BuriedPointer.isInit() || !BuriedPointer.isEnable()) return;

        // The gate decides whether anything is sent at all; flush switches both the thresholds
        // checked here and the batch size read below.
        if (canReport(falsh)) {
            //获取配置
            ReportConfigeInfo reportConfigeInfo = ParamsManager.getInstance().getReportConfigeInfo();
            //刷新或者正常上传每次获取的最大条数
            int maxCount = falsh ? reportConfigeInfo.getFlushReportMaxCount() : reportConfigeInfo.getBatchReportMaxCount();
            //获取埋点数据
            List<BuriedPointRow> bpList = BuriedPointDataManager.getInstance().getBuriedPointList(maxCount);
            // A null or empty fetch sends nothing, even though canReport passed and may have reset
            // the report time.
            if (bpList != null && bpList.size() > 0) {
                List<HashMap<String, Object>> lists = new ArrayList<>();
                List<BuriedPointParams> buriedPointParamList = new ArrayList<>();
                for (BuriedPointRow buriedPointRow : bpList) {
                    String content = buriedPointRow.getContent();

                    //打印埋点数据到日志中，便于排查问题。
                    BuriedPointParams buriedPointParams = mGson.fromJson(content, BuriedPointParams.class);
                    Tools.log(TAG, "上报埋点 = " + buriedPointParams.toString());

                    // The upload uses the raw map parsed from the stored JSON, so its keys go out
                    // as stored; the typed copy serves only logging and the listener.
                    HashMap map = mGson.fromJson(content, HashMap.class);
                    lists.add(map);
                    buriedPointParamList.add(buriedPointParams);
                }
                //转换并上报
                Api.getInstance().report(lists).flatMap(new Function<Response<Object>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Response<Object> objectResponse) throws Exception {
                        // Only a 2xx response removes exactly the fetched rows; any other status
                        // emits false and the rows stay stored for a later attempt.
                        if (objectResponse.isSuccessful()) {
                            Tools.log(TAG, "上报埋点成功");
                            //上报成功，删除数据
                            BuriedPointDataManager.getInstance().removeBuriedPointList(bpList);
                            //更新上报时间
                            ParamsManager.getInstance().resetLastReportTime();
                            return Observable.just(true);
                        }
                        return Observable.just(false);
                    }
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean result) throws Exception {
                                Tools.log(TAG, "上报埋点" + (result ? "成功" : "失败"));
                                BuriedPointReportListener buriedPointReportResultListener = BuriedPointer.getBuriedPointReportResultListener();
                                if (buriedPointReportResultListener != null) {
                                    // The listener gets the whole batch after both success and a
                                    // non-2xx failure, with no result flag passed.
                                    buriedPointReportResultListener.onBuriedPointReportListener(buriedPointParamList);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or other errors are only logged; the rows are kept and
                                // the listener is not called.
                                throwable.printStackTrace();
                                Tools.log(TAG, "上报埋点失败");
                            }
                        });
            }
        }

    }


    private synchronized boolean canReport(boolean falsh) {
        // The time rule is checked first: once the elapsed interval reaches the flush or batch
        // threshold, the timer is reset and the call returns true regardless of pending rows.
        int lastReportTimeInterval = ParamsManager.getInstance().getLastReportTimeInterval();
        Tools.log(TAG, "lastReportTimeInterval = " + lastReportTimeInterval);
        ReportConfigeInfo reportConfigeInfo = ParamsManager.getInstance().getReportConfigeInfo();
        //检查时间间隔
        if (falsh) {
            if (lastReportTimeInterval >= reportConfigeInfo.getFlushReportTimeInterval()) {
                //重置时间间隔，避免重复触发上报
                ParamsManager.getInstance().resetLastReportTime();
                return true;
            }
        } else {
            if (lastReportTimeInterval >= reportConfigeInfo.getBatchReportTimeInterval()) {
                //重置时间间隔，避免重复触发上报
                ParamsManager.getInstance().resetLastReportTime();
                return true;
            }
        }

        //检查数量
        //获取埋点数据数量
        int rowCount = BuriedPointDataManager.getInstance().getBuriedPointNoReportCount();
        // Otherwise the count rule applies without touching the timer; e.g. with a minimum of 10,
        // 9 pending rows give false and 10 give true.
        Tools.log(TAG, "rowCount = " + rowCount);
        //刷新或者正常检查数量
        if (falsh) {
            return rowCount < reportConfigeInfo.getFlushReportMinCount() ? false : true;
        } else {
            return rowCount < reportConfigeInfo.getBatchReportMinCount() ? false : true;
        }
    }

    /**
     * 轮询上报数据
     */
    public void startLoopReport() {
        //获取配置信息
        getReportConfigeInfo();
        //重置上报时间
        ParamsManager.getInstance().resetLastReportTime();
        //开启轮询上报
        TaskManager.getInstance().reportLoop();
    }




    /**
     * Does not upload here; it passes the flush flag to TaskManager.
     */
    public synchronized void reportBuriedPoint(boolean flush) {
        TaskManager.getInstance().report(flush);
    }


    /**
     * 获取上报的配置
     */
    private void getReportConfigeInfo() {
        // Asks ParamsManager to fetch the report configuration that canReport and report read
        // afterwards.
        ParamsManager.getInstance().requestLastReportConfigeInfo();
    }


}
