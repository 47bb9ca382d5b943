/*
 * Holds one process-wide SDHttp client that builds Retrofit services and sends requests.
 * getInstance creates the holder on first use, and init must then build the client. Until init
 * runs, createRetrofit returns null and both sendRequest forms report an error to the callback
 * instead of sending.
 */
package com.zenvotia.login.utils;

import android.text.TextUtils;

import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import io.reactivex.Observable;

import java.util.Map;

public class SDVerifyHttpUtils {

    private ISDHttp mSDHttp;
    private static SDVerifyHttpUtils mSDHttpUtils;

    // 单例模式
    public static SDVerifyHttpUtils getInstance() {
        if (mSDHttpUtils == null) {
            mSDHttpUtils = new SDVerifyHttpUtils();
        }

        return mSDHttpUtils;
    }

    /**
     * 必须先调用此函数，再使用此类
     */
    public void init() {
        // Calling init again builds a new client, discarding any base URL set earlier through
        // setBaseUrl.
        mSDHttp = SDHttp.createSDHttp().timeout(10 * 1000, 5 * 1000, 5 * 1000).baseUrl("https://passport.example");
    }

    public void setBaseUrl(String baseUrl) {
        if (mSDHttp != null) {
            if (TextUtils.isEmpty(baseUrl)) {
                return;
            }
            mSDHttp.baseUrl(baseUrl);
        }
    }

    public <T> T createRetrofit(String baseUrl, Class<T> tClass) {
        if (mSDHttp != null) {
            // Changes the base URL on the shared client, not only for this service. A null or
            // empty baseUrl keeps the current one.
            setBaseUrl(baseUrl);
            return mSDHttp.createRetrofit(tClass);
        }

        return null;
    }

    public <T> void sendRequest(Observable<T> observable, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendRequest(observable, callback);
        } else if (callback != null) {
            callback.onSDHttpError(new Throwable("网络工具未初始化"));
        }
    }

    public <T> void sendRequest(String baseUrl, String path, Map<String, String> params, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendGetRequest(baseUrl, path, params, callback);
        } else if (callback != null) {
            callback.onSDHttpError(new Throwable("网络工具未初始化"));
        }
    }
}
