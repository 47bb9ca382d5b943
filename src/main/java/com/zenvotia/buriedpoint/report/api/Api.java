/*
 * Builds the two Retrofit services once per process and hands their calls out as RxJava
 * Observables: one posts lists of maps to /log, the other reads config-center entries by key.
 * getInstance creates the single Api lazily. Its constructor first lets non-empty URLs from
 * BuriedPointer replace the default hosts, then creates both services from the resulting URLs.
 * report and getApolloByKye only forward to those services.
 */
package com.zenvotia.buriedpoint.report.api;

import android.text.TextUtils;

import com.zenvotia.buriedpoint.BuriedPointer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    private static String REPORT_URL = "https://log.vendor.example";
    private static String APOLLO_URL = "https://api.vendor.example";
    private static volatile Api sReportApiImp;
    private ReportApi mReportApi;
    private ApolloApi mApolloApi;

    private Api() {
        // The overrides are read once, when the singleton is first built. A URL set after that has
        // no effect on the service already created.
        String apolloUrl = BuriedPointer.getApolloUrl();
        if (!TextUtils.isEmpty(apolloUrl)) {
            APOLLO_URL = apolloUrl;
        }
        String reportUrl = BuriedPointer.getReportUrl();
        if (!TextUtils.isEmpty(reportUrl)) {
            REPORT_URL = reportUrl;
        }
        mReportApi = createApi(REPORT_URL, ReportApi.class);
        mApolloApi = createApi(APOLLO_URL, ApolloApi.class);
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check stops two threads that both saw null from building two instances.
     */
    public static Api getInstance() {
        if (sReportApiImp == null) {
            synchronized (Api.class) {
                if (sReportApiImp == null) {
                    sReportApiImp = new Api();
                }
            }
        }
        return sReportApiImp;
    }

    /**
     * Each service gets its own Retrofit with the Gson from OKHttpHelper and the RxJava2 adapter,
     * which is what lets the interfaces return Observable.
     */
    private <T> T createApi(String url, Class<T> clazz) {
        return new Retrofit.Builder().client(OKHttpHelper.createOkhttpBuilder().build()).baseUrl(url).addConverterFactory(GsonConverterFactory.create(OKHttpHelper.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(clazz);
    }

    /**
     * Because the result type is Response, an HTTP error status arrives as a normal emission
     * rather than onError, so callers must check isSuccessful.
     */
    public Observable<Response<Object>> report(List<HashMap<String, Object>> params) {
        return mReportApi.report(params);
    }

    public Observable<Response<HashMap>> getApolloByKye(String key) {
        return mApolloApi.getApolloByKye(key);
    }
}
