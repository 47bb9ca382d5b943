/*
 * Lazily builds one Retrofit client for HawkeyeApi and turns HawkeyeParams into the form map it
 * posts. The host and debug flag are read from HawkeyeImp on the first getInstance, so
 * HawkeyeImp.init must run first, and later changes to those settings never reach the built
 * client.
 */
package com.zenvotia.sdhawkeye.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvotia.sdhawkeye.internal.HawkeyeImp;
import com.zenvotia.sdhawkeye.internal.bean.HawkeyeParams;
import com.zenvotia.sdhawkeye.internal.bean.HawkeyeResult;
import com.zenvotia.sdhawkeye.internal.bean.Result;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HawkeyeApiImp {

    private HawkeyeApi mHawkeyeApi;
    private static volatile HawkeyeApiImp mHawkeyeImp;
    private static final String HAWKEYE_RELEASE ="https://api.hawkeye.example";
    private static final String HAWKEYE_DEBUG ="https://api-debug.hawkeye.example";

    private Gson gson;


    private HawkeyeApiImp(){
        gson  = new Gson();
        // The base URL is fixed when the instance is first created: HawkeyeImp's host, else its
        // debug flag picks a default. Both are set in init before requestData reaches this point.
        String host = HawkeyeImp.getHawkeyeImpInstance().getHost();
        if (TextUtils.isEmpty(host)) {
            host = HawkeyeImp.getHawkeyeImpInstance().isDebug() ? HAWKEYE_DEBUG : HAWKEYE_RELEASE;
        }
        mHawkeyeApi = createApi(host,HawkeyeApi.class);
    }

    public static HawkeyeApiImp getInstance() {

        // Double-checked locking on the volatile field creates the instance once, even with
        // several threads asking at the same time.
        if (mHawkeyeImp == null) {
            synchronized (HawkeyeApiImp.class) {
                if (mHawkeyeImp == null) {
                    mHawkeyeImp = new HawkeyeApiImp();
                }
            }
        }
        return mHawkeyeImp;

    }

    /**
     * 创建接口实例
     * @param baseUrl
     * @param serviceClass
     * @return
     */
    private <T> T createApi(String baseUrl, final Class<T> serviceClass) {
        //新建Retrofit 采用Gson解析和RxJava2回调
        return new Retrofit.Builder()
                .client(OKHttpHelper.createOkhttpBuilder().build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(OKHttpHelper.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);

    }

    /**
     * 请求鹰眼数据
     * @param params 请求参数
     */
    public Observable<Response<Result<HawkeyeResult>>> requestHawkeye(HawkeyeParams params) {
        // Round-tripping through Gson turns the bean's fields into the form map; Gson skips null
        // fields by default, so those are not sent.
        String json = gson.toJson(params);
        HashMap<String,Object> map = gson.fromJson(json, HashMap.class);
        return mHawkeyeApi.requestHawkeye(map);
    }




}
