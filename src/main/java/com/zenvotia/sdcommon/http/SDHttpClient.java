/*
 * Lazily created singleton wrapping one shared ISDHttp together with a host, a cache of Retrofit
 * service objects and public header, parameter and cookie interceptors. setHost and
 * setPublicParams configure it, createRetrofit builds or reuses services per base URL, and
 * sendRequest hands observables or GET requests to ISDHttp. The service cache is emptied whenever
 * a non-empty host is set or clearHttpService is called. Two flags let the next header or
 * parameter interception skip the public values once.
 */
package com.zenvotia.sdcommon.http;

import android.text.TextUtils;

import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDHttpClient {

    /**
     * Keyed by base URL, "#" and class name; values are the untyped result of
     * ISDHttp.createRetrofit and are cast back to T on lookup.
     */
    private Map<String, Object> serviceMap = new HashMap<>();
    private static SDHttpClient mSDHttpClient;
    private ISDHttp mSDHttp;
    private String mHost;

    /**
     * One-shot flags: set by setPublicParamsSign and reset by the matching interceptor the first
     * time it fires afterwards.
     */
    private boolean isNotPublic;
    private boolean isNotHead;

    public static SDHttpClient getInstance() {
        if (mSDHttpClient == null) {
            mSDHttpClient = new SDHttpClient();
        }
        return mSDHttpClient;
    }

    private SDHttpClient() {
        // Default timeouts of 10000, 5000 and 5000 milliseconds; the two-argument timeOut reuses
        // 5000 for the last two values.
        this.mSDHttp = SDHttp.createSDHttp().timeout(1000L * 10, 1000L * 5, 1000L * 5);
    }

    /**
     * An empty or null host is ignored, keeping the previous host and cache; a real host drops
     * every cached service so they are rebuilt on demand.
     */
    public void setHost(String mHost) {
        if (!TextUtils.isEmpty(mHost)) {
            this.mHost = mHost;
            if (serviceMap != null && serviceMap.size() > 0) {
                serviceMap.clear();
            }
        }
    }

    public void eventListener(SDOkEventListener eventListener) {
        if (mSDHttp != null) {
            mSDHttp.eventListener(eventListener);
        }
    }

    /**
     * 动态设置当前 tag 的超时时间
     *
     * @param tag                tag
     * @param connectionTimeOut  单位毫秒
     */
    public void timeOut(String tag, long connectionTimeOut) {
        if (mSDHttp != null) {
            mSDHttp.timeout(tag, connectionTimeOut, 5000L, 5000L);
        }
    }


    /**
     * 动态设置当前 tag 的超时时间
     *
     * @param tag                tag
     * @param connectionTimeOut  单位毫秒
     * @param readTimeout        单位毫秒
     * @param writeTimeOut       单位毫秒
     */
    public void timeOut(String tag, long connectionTimeOut, long readTimeout, long writeTimeOut) {
        if (mSDHttp != null) {
            mSDHttp.timeout(tag, connectionTimeOut, readTimeout, writeTimeOut);
        }
    }

    /**
     * 动态恢复当前 tag 的默认超时时间
     *
     * @param tag tag
     */
    public void timeoutRestoreDefault(String tag) {
        if (mSDHttp != null) {
            mSDHttp.timeoutRestoreDefault(tag);
        }
    }

    public ISDHttp getSDHttp() {
        return mSDHttp;
    }


    public void setPublicParams(final SDCommonParamsInterceptor interceptor) {
        if (mSDHttp == null || interceptor == null) {
            return;
        }
        mSDHttp.header(new SDHeaderIntercepter() {
            @Override
            public Map<String, String> onHeaderIntercepter(Map<String, String> publicHeader) {
                // A pending skip makes this one interception return null instead of the public
                // headers and clears the flag, so only the next header interception after
                // setPublicParamsSign(true, ...) is affected, whichever request it belongs to.
                if (isNotHead) {
                    isNotHead = false;
                    return null;
                }
                return interceptor.onHeaderInterceptor();
            }
        });
        mSDHttp.params(new SDParamsIntercepter() {
            @Override
            public Map<String, String> onParamsIntercepter(Map<String, String> publicParams) {
                if (isNotPublic) {
                    isNotPublic = false;
                    return null;
                }
                return interceptor.onParamsInterceptor();
            }
        });
        mSDHttp.cookie(new SDCookieIntercepter() {
            @Override
            public List<SDCookie> onCookieIntercepter(List<SDCookie> publicCookie) {
                // Cookies are not covered by the skip flags; the incoming public cookie list is
                // handed to the interceptor on every call.
                return interceptor.onCookieInterceptor(publicCookie);
            }
        });
    }

    /**
     * 是否需要公共参数签名
     *
     * @param isNotHead  单次请求不需要公共请求头
     * @param isNotPublic 单次请求不需要公共请求参数
     */
    public void setPublicParamsSign(boolean isNotHead, boolean isNotPublic) {
        this.isNotHead = isNotHead;
        this.isNotPublic = isNotPublic;
    }

    public <T> T createRetrofit(Class<T> service) {
        return createRetrofit(mHost, service);
    }

    public <T> T createRetrofit(String baseUrl, Class<T> service) {
        // The cache is keyed by base URL and class name, so each baseUrl gets its own instance.
        String serviceKey = (TextUtils.isEmpty(baseUrl) ? "" : baseUrl) + "#" + service.getName();
        // Example: createRetrofit(null, Api.class) and createRetrofit("", Api.class) both build
        // the key "#" plus Api's full name, so they share one cached instance.
        if (serviceMap != null && serviceMap.containsKey(serviceKey)) {
            return (T) serviceMap.get(serviceKey);
        }
        if (mSDHttp != null) {
            String mainUrl = "https://api.service.example";
            if (!TextUtils.isEmpty(baseUrl)) {
                mainUrl = baseUrl;
            }
            // The base URL is set on the shared ISDHttp right before building, so the new service
            // binds to mainUrl; an empty baseUrl falls back to the fixed default above.
            mSDHttp.baseUrl(mainUrl);
            serviceMap.put(serviceKey, mSDHttp.createRetrofit(service));
            return (T) serviceMap.get(serviceKey);
        } else {
            return null;
        }
    }

    /**
     * 清理请求服务
     */
    public void clearHttpService() {
        if (serviceMap != null) {
            serviceMap.clear();
        }
    }

    public <T> void sendRequest(Observable<T> observable, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendRequest(observable, callback);
        }
    }

    /**
     * This overload issues a GET through sendGetRequest, passing baseUrl, path and params
     * unchanged.
     */
    public <T> void sendRequest(String baseUrl, String path, Map<String, String> params, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendGetRequest(baseUrl, path, params, callback);
        }
    }
}
