/*
 * Wraps one shared SDHttp client behind a lazily created singleton, so the login code builds
 * Retrofit services and sends requests through a single configuration. init must be called first.
 * Until it sets mSDHttp, setHost, the timeout methods and setPublicParams do nothing,
 * createRetrofit returns null, and both sendRequest overloads report an error to the callback
 * instead of sending. The base URL is shared state: setHost writes both Constant.HOST and the
 * client's base URL, and createRetrofit calls setHost. Each service creation therefore moves the
 * host for everything built after it.
 */
package com.zenvotia.login.utils;

import android.text.TextUtils;

import com.zenvotia.login.api.SDLoginParamsInterceptor;
import com.zenvotia.login.common.Constant;
import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 网络工具,对网络的一些封装,外部初始化后可直接使用 ;
 */
public class SDLoginHttpUtils {
    /**
     * Lazily created by getInstance; mSDHttp stays null until init runs on it.
     */
    private static SDLoginHttpUtils mSDHttpUtils;
    private ISDHttp mSDHttp;

    public static SDLoginHttpUtils getInstance() {
        if (mSDHttpUtils == null) {
            mSDHttpUtils = new SDLoginHttpUtils();
        }
        return mSDHttpUtils;
    }

    /**
     * 初始化
     */
    public void init() {
        // Sets three default timeouts of 10000, 5000 and 5000 ms, and starts the base URL from
        // whatever Constant.HOST holds at this moment.
        mSDHttp = SDHttp.createSDHttp().timeout(10 * 1000, 5 * 1000, 5 * 1000).baseUrl(Constant.HOST);
    }

    /**
     * 设置 Host , 默认可在 {@link Constant#HOST} 中修改
     *
     * @param host URL域名
     */
    public void setHost(String host) {
        // A null or empty host is ignored, as is any call before init, so Constant.HOST keeps its
        // old value in both cases.
        if (!TextUtils.isEmpty(host) && mSDHttp != null) {
            Constant.HOST = host;
            mSDHttp.baseUrl(host);
        }
    }

    /**
     * 自定义超时时间,如果要恢复,调用{@link #timeoutRestoreDefault(String)}即可
     *
     * @param connectTime   连接超时时间(ms)
     * @param readTimeout   读取超时时间(ms)
     * @param writeTimeout  写入超时时间(ms)
     * @param serviceTarget 修改的接口target
     */
    public void setTimeOut(String serviceTarget, long connectTime, long readTimeout, long writeTimeout) {
        // Per-target override in milliseconds; ignored before init.
        if (mSDHttp != null) {
            mSDHttp.timeout(serviceTarget, connectTime, readTimeout, writeTimeout);
        }
    }

    /**
     * 恢复默认超时时间
     *
     * @param serviceTarget 修改的接口target
     */
    public void timeoutRestoreDefault(String serviceTarget) {
        if (mSDHttp != null) {
            mSDHttp.timeoutRestoreDefault(serviceTarget);
        }
    }

    /**
     * 配置公共参数
     *
     * @param interceptor 公共参数配置拦截器
     */
    public void setPublicParams(final SDLoginParamsInterceptor interceptor) {
        // Both the client and the interceptor must be non-null; otherwise nothing is installed and
        // any earlier interceptors stay as they were.
        if (mSDHttp != null && interceptor != null) {
            //拦截器
            mSDHttp.header(new SDHeaderIntercepter() {
                @Override
                public Map<String, String> onHeaderIntercepter(Map<String, String> headerMap) {
                    Map<String, String> headerParams = interceptor.onHeaderInterceptor();
                    return headerParams;
                }
            });
            mSDHttp.params(new SDParamsIntercepter() {
                @Override
                public Map<String, String> onParamsIntercepter(Map<String, String> paramsMap) {
                    Map<String, String> params = interceptor.onParamsInterceptor();
                    return params;
                }
            });
            mSDHttp.cookie(new SDCookieIntercepter() {
                @Override
                public List<SDCookie> onCookieIntercepter(List<SDCookie> cookies) {
                    List<SDCookie> result = interceptor.onCookieIntercepter(cookies);
                    return result;
                }
            });
        }
    }

    /**
     * 创建请求接口类
     *
     * @param baseUrl      服务端接口URL
     * @param serviceClass API服务接口类
     * @param <T>          接口类型
     * @return 接口实例,未初始化时返回null
     */
    public <T> T createRetrofit(String baseUrl, Class<T> serviceClass) {
        T t = null;
        if (mSDHttp != null) {
            // Setting the host first makes this service, and every later request on the shared
            // client, use baseUrl; a null or empty baseUrl leaves the previous host in place.
            setHost(baseUrl);
            t = mSDHttp.createRetrofit(serviceClass);
        }
        return t;
    }

    /**
     * 发送网络请求,未初始化时回调错误
     *
     * @param call     接口Observable对象
     * @param callback 网络请求结果回调
     * @param <T>      接口类型
     */
    public <T> void sendRequest(Observable<T> call, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendRequest(call, callback);
        } else {
            if (callback != null) {
                // With no client the error reaches the callback synchronously on the calling
                // thread; a null callback means the failure is silent.
                callback.onSDHttpError(new Throwable("网络工具未初始化"));
            }
        }
    }


    /**
     * GET variant that takes an explicit base URL and path instead of an Observable; this method
     * itself does not call setHost.
     */
    public <T> void sendRequest(String baseUrl, String path, Map<String, String> params, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendGetRequest(baseUrl, path, params, callback);
        } else {
            if (callback != null) {
                callback.onSDHttpError(new Throwable("网络工具未初始化"));
            }
        }
    }
}
