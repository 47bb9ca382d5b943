/*
 * Holds shared reporting state as a lazily created singleton. The constructor reads
 * BuriedPointer.sApplication, so that field must be set before the first getInstance call. The
 * report configuration starts as a default ReportConfigeInfo and is replaced when
 * requestLastReportConfigeInfo gets a response. The last report time is persisted in
 * SharedPreferences so the interval survives restarts.
 */
package com.zenvotia.buriedpoint.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.report.api.Api;
import com.zenvotia.buriedpoint.report.confige.ReportConfigeInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.Response;

public class ParamsManager {

    private static volatile ParamsManager sCheckParamsHelper;

    private Gson mGson;

    /**
     * This field is volatile because the RxJava success callback writes it, possibly from an io
     * thread, while readers call getReportConfigeInfo.
     */
    private volatile ReportConfigeInfo mReportConfigeInfo;

    private ParamsManager() {
        mGson = new Gson();
        sp = BuriedPointer.sApplication.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static ParamsManager getInstance() {
        if (sCheckParamsHelper == null) {
            synchronized (ParamsManager.class) {
                if (sCheckParamsHelper == null) {
                    sCheckParamsHelper = new ParamsManager();
                }
            }
        }
        return sCheckParamsHelper;
    }

    public synchronized ReportConfigeInfo getReportConfigeInfo() {
        if (mReportConfigeInfo == null) {
            mReportConfigeInfo = new ReportConfigeInfo();
        }
        return mReportConfigeInfo;
    }

    public synchronized int getLastReportTimeInterval() {
        // The result is whole seconds since the stored time; for example, a time 10,500 ms ago
        // gives 10. A missing value reads as 0, which stores the current time for later calls.
        // This call still computes from the 0 that was read.
        long lastReportTime = sp.getLong(KEY_LAST_REPORT_TIME, 0);
        if (lastReportTime == 0) {
            resetLastReportTime();
        }
        return (int) ((System.currentTimeMillis() - lastReportTime) / 1000);
    }

    public synchronized void resetLastReportTime() {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(KEY_LAST_REPORT_TIME, System.currentTimeMillis());
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }

    /**
     * 请求配置信息
     */
    public void requestLastReportConfigeInfo() {
        Observable<Response<HashMap>> call;
        // On the main thread the request is moved to Schedulers.io so the network call does not
        // block the UI. Off the main thread it runs on the caller's thread.
        if (isMainThread()) {
            call = Api.getInstance().getApolloByKye("sdbao.app.sddata.sdk.config")
                    .subscribeOn(Schedulers.io());
        } else {
            call = Api.getInstance().getApolloByKye("sdbao.app.sddata.sdk.config");
        }
        call.subscribe(new Consumer<Response<HashMap>>() {
            @Override
            public void accept(Response<HashMap> hashMapResponse) throws Exception {
                // The response body's "data" entry is turned back into a string and parsed by Gson
                // into a new config. On error the previous config stays in place.
                mReportConfigeInfo = mGson.fromJson(hashMapResponse.body().get("data").toString(), ReportConfigeInfo.class);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                new Exception(throwable).printStackTrace();
            }
        });
    }

    private static String KEY_LAST_REPORT_TIME = "last_report_time";

    private SharedPreferences sp;

    private static String NAME = "BuriedPointer";

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
