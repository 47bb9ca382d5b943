/*
 * Contract for an HTTP client facade built on Retrofit, OkHttp and RxJava. The configuration
 * methods (base URL, timeouts, headers, global parameters, cookies, event listening and response
 * interception) return ISDHttp so calls can be chained. createHttpEngine and createRetrofit then
 * build the clients. Request methods take a callback and return an RxJava Disposable, and cancel
 * accepts a tag together with that Disposable. A request is described by a base URL and path with
 * an SDMethod and SDMediaType, by a full URL, or by a ready Observable; sendRequestByResp takes
 * Observables of Retrofit Response.
 */
package com.zenvotia.sdhttp;

import com.zenvotia.sdhttp.bean.SDMediaType;
import com.zenvotia.sdhttp.bean.SDMethod;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;
import com.zenvotia.sdhttp.intercepter.SDResponseIntercepter;
import com.zenvotia.sdhttp.listener.SDEventListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import retrofit2.Response;

/**
 * Timeouts can be set globally or per API name, and timeoutRestoreDefault returns a named API to
 * the global values. Headers and parameters can come from an interceptor, a single key-value pair
 * or a map.
 */
public interface ISDHttp {

    /**
     * Shared tag constant available to callers of cancel and of the sendRequest overload that
     * takes a cancel tag.
     */
    String CANCEL_TAG = "sdhttp_cancel";

    // 设置baseUrl
    ISDHttp baseUrl(String baseUrl);

    // 设置超时时间
    ISDHttp timeout(long connectTimeoutMillis, long readTimeoutMillis, long writeTimeoutMillis);

    // 设置单独某个接口的超时时间
    ISDHttp timeout(String apiName, long connectTimeoutMillis, long readTimeoutMillis, long writeTimeoutMillis);

    // 恢复某个接口的全局统一默认超时时间
    ISDHttp timeoutRestoreDefault(String apiName);

    // 设置全局请求头
    ISDHttp header(SDHeaderIntercepter intercepter);

    // 以k-v键值对形式设置全局请求头
    ISDHttp header(String key, String value);

    // 以map形式批量设置全局请求头
    ISDHttp header(Map<String, String> map);

    // 设置全局参数
    ISDHttp params(SDParamsIntercepter intercepter);

    // 以k-v键值对形式设置全局参数
    ISDHttp params(String key, String value);

    // 以map形式批量设置全局参数
    ISDHttp params(Map<String, String> map);

    // 设置cookie
    ISDHttp cookie(SDCookieIntercepter intercepter);

    // 设置事件监听
    ISDHttp eventListener(SDEventListener eventListener);

    // 响应完全拦截器
    ISDHttp setResponseIntercepter(SDResponseIntercepter intercepter);

    // 创建Okhttp客户端
    ISDHttp createHttpEngine();

    // 创建Retrofit客户端
    <T> T createRetrofit(Class<T> clazz);

    // 取消某个请求
    void cancel(String cancelTag, Disposable disposable);

    // 简单url请求即可数据（Get）
    <T> Disposable sendGetRequestByUrl(String url, Map<String, String> params, SDHttpCallback<T> callback);

    // 简单url请求即可数据（Get）
    <T> Disposable sendGetRequestByUrl(String url, Map<String, Object> headers, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendGetRequest(String baseUrl, String path, Map<String, String> params, SDHttpCallback<T> callback);

    <T> Disposable sendGetRequest(String path, Map<String, String> params, SDHttpCallback<T> callback);

    // 简单url请求即可数据（Post）
    <T> Disposable sendPostRequestByUrl(String url, SDMediaType sdMediaType, Map<String, Object> params,
                                        Map<String, Object> headers, SDHttpCallback<T> callback);

    // 简单url请求即可数据（Post）
    <T> Disposable sendPostRequestByUrl(String url, SDMediaType sdMediaType, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendPostJsonRequest(String baseUrl, String path, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendPostFormRequest(String baseUrl, String path, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendPostRequest(String baseUrl, String path, SDMediaType type, Map<String, Object> params, SDHttpCallback<T> callback);

    /**
     * 请求数据
     */
    <T> Disposable sendRequest(String baseUrl, String path, SDMethod method, SDMediaType type, Map<String, Object> params,
                               SDHttpCallback<T> callback);

    /**
     * 需要设置results节点返回数据解析
     */
    <T> Disposable sendRequest(Observable<T> observable, SDHttpCallback<T> callback);

    <T> Disposable sendRequest(String cancelTag, Observable<T> observable, SDHttpCallback<T> callback);

    /**
     * 不需要results节点返回数据解析
     */
    <T> Disposable sendRequestByResp(Observable<Response<T>> observable, SDHttpCallback<T> callback);

}
