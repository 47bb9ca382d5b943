/*
 * Builds a configured OkHttp client and a Retrofit service factory, runs GET and POST requests on
 * RxJava, and passes the parsed results to SDHttpCallback instances. The setter methods store
 * headers, common parameters, the cookie, header, params and response interceptors, the client
 * timeouts and the per-path timeouts in fields on the instance. createHttpEngine must run before
 * any direct send method, because those methods execute calls on mOkHttpClient, which it assigns.
 * The first interceptor it adds merges headers and common parameters into each request and turns
 * non-200 or intercepted responses into exceptions. The second applies per-path timeouts, and the
 * cookie jar supplies cookies through setCookie. An error that is an SDException with code -99999
 * is dropped instead of reaching the callback.
 */
package com.zenvotia.sdhttp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.bean.SDHttpTimeout;
import com.zenvotia.sdhttp.bean.SDMediaType;
import com.zenvotia.sdhttp.bean.SDMethod;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.exception.SDException;
import com.zenvotia.sdhttp.exception.SDResponseInterceptException;
import com.zenvotia.sdhttp.gson.DataTypeAdapter;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;
import com.zenvotia.sdhttp.intercepter.SDResponseIntercepter;
import com.zenvotia.sdhttp.listener.SDEventListener;
import com.zenvotia.sdhttp.okhttp.SDOkHttp;
import com.zenvotia.sdhttp.rx.RxUtil;
import com.zenvotia.sdhttp.rx.SDObserver;
import com.zenvotia.sdhttp.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *
 * 使用构造者模式设计模式，创建网络请求引擎
 *
 */

public class SDHttp implements ISDHttp {

    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    /**
     * setCommonParams compares this case-insensitively with the whole content-type string, so a
     * form type carrying extra parameters such as a charset does not match.
     */
    private static final String MEDIA_TYPE_FORM = "application/x-www-form-urlencoded";
    /**
     * Serves both as the body type for JSON posts sent here and as the exact string
     * setCommonParams matches before it merges parameters into a JSON body.
     */
    private static final String MEDIA_TYPE_JSON = "application/json; charset=UTF-8";

    /**
     * Default headers added to every request by the client interceptor. header(Map) or the header
     * interceptor's result can replace the whole map, so it may end up being the caller's own map
     * instance.
     */
    private Map<String, String> headerMap = new HashMap<>();//默认
    /**
     * Common parameters merged into every GET query and into every form or JSON POST body. They
     * follow the same replace-not-copy rules as headerMap.
     */
    private Map<String, String> commonParamsMap = new HashMap<>();//默认
    /**
     * Passed through the cookie interceptor on each cookie load and replaced by its result.
     * Without an interceptor the list stays empty and no cookies are sent.
     */
    private List<SDCookie> mSDCookieList = new ArrayList<>();//默认
    /**
     * Keyed by the exact encoded path, such as "/user/info", that request.url().encodedPath()
     * returns. The second interceptor reads this map on every request, so changes apply without
     * rebuilding the client.
     */
    private Map<String, SDHttpTimeout> path2TimeoutMap = new HashMap<>();//局部超时网络设置
    private OkHttpClient mOkHttpClient;
    /**
     * Created once and reused by every createHttpEngine call, so settings applied by an earlier
     * build stay on it.
     */
    private final OkHttpClient.Builder mBuilder;
    /**
     * Number of interceptors that SDOkHttp.createOkhttp placed on the builder. A value of -1 means
     * it has not been recorded yet.
     */
    private int mBaseInterceptorCount = -1;

    private Gson mGson;
    private SDHeaderIntercepter mSDHeaderIntercepter;
    private SDCookieIntercepter mSDCookieIntercepter;
    private SDParamsIntercepter mSDParamsIntercepter;
    private SDResponseIntercepter mSDResponseIntercepter;
    private SDEventListener mSDEventListener;
    private String mBaseUrl;
    /**
     * All three timeouts are in milliseconds. A value of zero or below leaves the builder's
     * current setting unchanged.
     */
    private long connectTimeout; // 连接超时时间
    private long readTimeout;// 读数据超时时间
    private long writeTimeout;// 写数据超时时间

    /**
     * Private, so createSDHttp is the only way to get an instance. The builder and the Gson are
     * made once per instance.
     */
    private SDHttp() {

        mBuilder = SDOkHttp.createOkhttp();
        mGson = createGson();
    }

    /**
     *
     *  创建网络引擎
     * @return
     */
    public static ISDHttp createSDHttp() {

        // Each call returns an independent engine with its own builder, maps and client.
        return new SDHttp();
    }

    /**
     * 添加请求Header参数
     * @param key
     * @param value
     * @return
     */
    @Override
    public ISDHttp header(String key, String value) {

        // A null key is ignored. A null value is stored as "" so that addHeader in setHeader never
        // receives null.
        if (key != null) {
            value = value == null ? "" : value;
            headerMap.put(key, value);
        }
        return this;
    }

    /**
     * 添加请求Header参数，键值对
     * @param headerMap
     * @return
     */
    @Override
    public ISDHttp header(Map<String, String> headerMap) {

        // The caller's map becomes the field itself rather than being copied, so later header(key,
        // value) calls write into the caller's map. A null argument clears the current map.
        if (headerMap != null) {
            this.headerMap = headerMap;
        } else {
            this.headerMap.clear();
        }
        return this;
    }

    /**
     * 添加请求Header参数拦截器
     * @param intercepter
     * @return
     */
    @Override
    public ISDHttp header(SDHeaderIntercepter intercepter) {

        // Called on every request inside setHeader. Its returned map replaces headerMap.
        mSDHeaderIntercepter = intercepter;
        return this;
    }

    @Override
    public ISDHttp cookie(SDCookieIntercepter intercepter) {

        // Called on every cookie load in setCookie. Its returned list replaces mSDCookieList.
        mSDCookieIntercepter = intercepter;
        return this;
    }

    /**
     * 添加请求参数对
     * @param key
     * @param value
     * @return
     */
    @Override
    public ISDHttp params(String key, String value) {

        // A null key is ignored. Unlike header(key, value), a null value is stored as it is.
        if (key != null) {
            commonParamsMap.put(key, value);
        }
        return this;
    }

    /**
     * 添加请求参数键值对
     * @param commonParamsMap
     * @return
     */
    @Override
    public ISDHttp params(Map<String, String> commonParamsMap) {

        // Same replace semantics as header(Map): the caller's map is kept, and null clears the
        // current one.
        if (commonParamsMap != null) {
            this.commonParamsMap = commonParamsMap;
        } else {
            this.commonParamsMap.clear();
        }
        return this;
    }

    /**
     * 添加请求参数拦截器
     * @param intercepter
     * @return
     */
    @Override
    public ISDHttp params(SDParamsIntercepter intercepter) {

        // Called on every request inside setCommonParams. Its returned map replaces
        // commonParamsMap.
        mSDParamsIntercepter = intercepter;
        return this;
    }

    @Override
    public ISDHttp eventListener(SDEventListener listener) {

        // Takes effect only when createHttpEngine next runs. Setting null later leaves the earlier
        // listener on the reused builder.
        this.mSDEventListener = listener;
        return this;
    }

    @Override
    public ISDHttp baseUrl(String baseUrl) {

        // Read at call time by createRetrofit and sendGetRequest(path, ...), so it must be set
        // before those run.
        mBaseUrl = baseUrl;
        return this;
    }

    @Override
    public <T> Disposable sendRequest(String tag, Observable<T> observable, SDHttpCallback<T> callback) {
        return null;
    }

    @Override
    public void cancel(String tag, Disposable disposable) {

        // Disposing first stops Rx delivery, so the callback does not fire even if the HTTP call
        // has already finished.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Calls can only be found once a client has been built. The tag is matched against header
        // names of queued and running calls, so it must have been sent as a header name.
        if (mOkHttpClient != null) {
            if (tag != null) {
                cancelCalls(tag, mOkHttpClient.dispatcher().queuedCalls());
                cancelCalls(tag, mOkHttpClient.dispatcher().runningCalls());
            }

        }
    }

    /**
     * OkHttp包装并提供默认的网络设置
     * @return
     */
    @Override
    public ISDHttp createHttpEngine() {
        // For example, timeout(0, 15000, 0) changes only the read timeout and keeps the other two
        // builder values.
        if (connectTimeout > 0) {
            mBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            mBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout > 0) {
            mBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }

        if (mSDEventListener != null) {
            mBuilder.eventListener(mSDEventListener);
        }
        // Interceptors added by an earlier build are removed first, so each one is added once.
        if (mBaseInterceptorCount < 0) {
            // Recorded only on the first build, before this class adds any of its own
            // interceptors.
            mBaseInterceptorCount = mBuilder.interceptors().size();
        }
        // For example, with 2 base interceptors and 2 added by a previous build, this clears
        // indexes 2 and 3 before the two below are added again.
        mBuilder.interceptors().subList(mBaseInterceptorCount, mBuilder.interceptors().size()).clear();
        // Outer interceptor: rewrites the request with headers and common parameters, then checks
        // the response before returning it.
        mBuilder.addInterceptor(chain -> {

            Request request = chain.request();
            Request.Builder headerBuilder = request.newBuilder();
            // Headers go on first because setCommonParams builds from this same builder, and its
            // POST branch starts a new builder from the built request. Headers added afterwards
            // would be lost.
            setHeader(headerBuilder);
            Request.Builder paramsBuilder = setCommonParams(headerBuilder);
            Request newRequest = paramsBuilder.build();
            Response response = chain.proceed(newRequest);
            // The body is inspected only for 2xx responses, and only when a response interceptor
            // has been set.
            if (response.isSuccessful() && mSDResponseIntercepter != null) {
                boolean isIntercept = false;
                try {
                    BufferedSource source = response.body().source();
                    // Requesting Long.MAX_VALUE buffers the whole body, and reading a clone leaves
                    // the original bytes in place. Retrofit or body().string() can therefore still
                    // read the body afterwards.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    Charset UTF8 = Charset.forName("UTF-8");
                    String bodyStr = buffer.clone().readString(UTF8);
                    // A parse failure or an exception from the interceptor is printed and treated
                    // as not intercepted, so the response continues normally.
                    SDResult result = mGson.fromJson(bodyStr, SDResult.class);
                    isIntercept = mSDResponseIntercepter.onResponseIntercepter(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the interceptor returns true, the response is never returned. The exception
                // carries the URL authority and path.
                if (isIntercept) {
                    URL requestUrl = request.url().url();
                    throw new SDResponseInterceptException(requestUrl.getAuthority(), requestUrl.getPath());
                }
            }
            // Any status other than 200, including other 2xx codes such as 204, closes the
            // response and raises SDException with the code and message. Callers therefore only
            // ever receive 200 bodies.
            if (response.code() != 200) {
                response.close();
                URL requestUrl = request.url().url();
                throw new SDException(response.code(), response.message(), requestUrl.getAuthority(), requestUrl.getPath());
            }
            return response;
        });

        // Added after the first interceptor, so it runs inside it and sees the already rewritten
        // request. For example, timeout("/api/login", 5000, 30000, 30000) gives only that exact
        // path those limits.
        mBuilder.addInterceptor(chain -> {

            Request request = chain.request();
            String encodedPath = request.url().encodedPath();
            if (path2TimeoutMap.containsKey(encodedPath)) {
                SDHttpTimeout timeout = path2TimeoutMap.get(encodedPath);
                // The stored long values are narrowed to int milliseconds, so they must stay
                // within int range.
                return chain.withConnectTimeout((int) timeout.getConnectTimeout(), TimeUnit.MILLISECONDS)
                        .withReadTimeout((int) timeout.getReadTimeout(), TimeUnit.MILLISECONDS)
                        .withWriteTimeout((int) timeout.getWriteTimeout(), TimeUnit.MILLISECONDS)
                        .proceed(request);
            }
            return chain.proceed(request);
        });

        // Supplies cookies from setCookie for every request. saveFromResponse does nothing, so
        // cookies set by server responses are not kept.
        mBuilder.cookieJar(new CookieJar() {
            public List<Cookie> loadForRequest(HttpUrl url) {

                return setCookie(url);
            }

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

            }
        });

        // Replaces any earlier client. cancel only searches the client assigned here.
        mOkHttpClient = mBuilder.build();

        return this;
    }

    @Override
    public <T> T createRetrofit(Class<T> responseType) {

        // Rebuilds the engine on each call so the latest settings apply. Retrofit rejects a null
        // mBaseUrl, so baseUrl must be set first.
        createHttpEngine();
        // The converter uses a plain Gson rather than mGson, so the Map adapter registered in
        // createGson does not apply to Retrofit responses.
        return new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(mBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(responseType);
    }

    /**
     * 设置超时时间
     * @param connectTimeout
     * @param readTimeout
     * @param writeTimeout
     * @return
     */
    @Override
    public ISDHttp timeout(long connectTimeout, long readTimeout, long writeTimeout) {

        // Only stored here. The values reach the client when createHttpEngine next runs.
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        return this;
    }

    /**
     *  局部超时设置
     * @param path
     * @param connectTimeout
     * @param readTimeout
     * @param writeTimeout
     * @return
     */
    @Override
    public ISDHttp timeout(String path, long connectTimeout, long readTimeout, long writeTimeout) {

        // A null or empty path is ignored. An existing entry for the same path is overwritten.
        if (TextUtils.isEmpty(path)) {
            return this;
        }
        SDHttpTimeout sdHttpTimeout = new SDHttpTimeout(connectTimeout, readTimeout, writeTimeout);
        path2TimeoutMap.put(path, sdHttpTimeout);
        return this;
    }

    /**
     *删除移除响应的超时管理
     * @param path URL path
     */
    @Override
    public ISDHttp timeoutRestoreDefault(String path) {

        // Once the entry is removed, that path falls back to the client-level timeouts on its next
        // request.
        if (TextUtils.isEmpty(path)) {
            return this;
        }
        path2TimeoutMap.remove(path);
        return this;
    }

    @Override
    public ISDHttp setResponseIntercepter(SDResponseIntercepter intercepter) {

        // The outer interceptor reads this field per request, so it takes effect without
        // rebuilding the client.
        mSDResponseIntercepter = intercepter;
        return this;
    }

    @Override
    public <T> Disposable sendRequestByResp(Observable<retrofit2.Response<T>> observable, final SDHttpCallback<T> callback) {

        // The callback receives only tResponse.body(), so the status and headers of the Retrofit
        // response are not passed on.
        SDObserver<retrofit2.Response<T>> sdObserver = new SDObserver<retrofit2.Response<T>>() {

            @Override
            public void onSDNext(retrofit2.Response<T> tResponse) {
                if (callback != null) {
                    callback.onSDHttpSuccess(tResponse.body());
                }
            }

            @Override
            public void onSDError(Throwable throwable) {
                // An intercepted error is dropped, so the callback gets neither a success nor an
                // error for that request.
                if (isResponseIntercept(throwable)) {
                    //拦截异常捕获逻辑
                    return;
                }
                if (callback != null) {
                    callback.onSDHttpError(throwable);
                }
            }

        };

        // The returned observer is also the Disposable that can be handed to cancel.
        observable
                .compose(RxUtil.schedulersIoAndMain())
                .subscribe(sdObserver);
        return sdObserver;
    }

    @Override
    public <T> Disposable sendRequest(Observable<T> observable, final SDHttpCallback<T> callback) {

        // Same delivery rules as sendRequestByResp, but the emitted value itself is passed to the
        // callback.
        SDObserver<T> sdObserver = new SDObserver<T>() {

            @Override
            public void onSDNext(T t) {
                if (callback != null) {
                    callback.onSDHttpSuccess(t);
                }
            }

            @Override
            public void onSDError(Throwable throwable) {
                //拦截异常捕获逻辑
                if (isResponseIntercept(throwable)) {
                    return;
                }
                if (callback != null) {
                    callback.onSDHttpError(throwable);
                }
            }
        };
        observable
                .compose(RxUtil.schedulersIoAndMain())
                .subscribe(sdObserver);
        return sdObserver;
    }

    @Override
    public <T> Disposable sendRequest(String baseUrl, String path, SDMethod method, SDMediaType type, final Map<String, Object> params, final SDHttpCallback<T> callback) {
        return null;
    }

    @Override
    public <T> Disposable sendGetRequest(String baseUrl, String path, final Map<String, String> params, SDHttpCallback<T> callback) {
        // Plain concatenation with no slash handling. A base ending in "/" and a path starting
        // with "/" produce a double slash.
        String url = baseUrl + path;
        return sendGetRequestByUrl(url, params, callback);
    }

    @Override
    public <T> Disposable sendGetRequest(String path, final Map<String, String> params, SDHttpCallback<T> callback) {

        // Reads mBaseUrl at call time rather than from when the engine was built.
        String baseUrl = mBaseUrl;
        return sendGetRequest(baseUrl, path, params, callback);
    }

    @Override
    public <T> Disposable sendGetRequestByUrl(final String url, final Map<String, String> params, final SDHttpCallback<T> callback) {
        // A null or empty map becomes null, so no query parameters are added. Otherwise the
        // entries are copied into an Object-valued map.
        Map<String, Object> parameters = null;
        if (params != null && !params.isEmpty()) {
            parameters = new HashMap<>(params);
        }
        return sendGetRequestByUrl(url, null, parameters, callback);
    }

    @Override
    public <T> Disposable sendGetRequestByUrl(final String url, final Map<String, Object> header, final Map<String, Object> params, final SDHttpCallback<T> callback) {
        // The body runs on subscription, on the scheduler RxUtil chooses. Any exception thrown
        // inside reaches the error consumer below.
        Observable<T> observable = Observable.create(new ObservableOnSubscribe<T>() {

            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                if (url == null) {
                    throw new Exception("url is null");
                }
                // HttpUrl.parse returns null for a URL it cannot parse, and newBuilder then
                // throws, which surfaces as an error.
                HttpUrl.Builder httpUrlBuilder = HttpUrl.parse(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String key = entry.getKey();
                        String value = "";
                        Object obj = entry.getValue();
                        // A null value is sent as an empty value. For example, page mapped to null
                        // becomes "page=" in the query.
                        if (obj != null) {
                            value = obj.toString();
                        }
                        httpUrlBuilder.addQueryParameter(key, value);
                    }
                }
                HttpUrl httpUrl = httpUrlBuilder.build();
                Request.Builder requestBuilder = new Request.Builder().url(httpUrl);
                //set Header
                if (header != null && header.size() > 0) {
                    // Entries with a null key or value are skipped. setHeader later skips default
                    // headers whose names already appear here, so these values take precedence.
                    for (Map.Entry<String, Object> entry : header.entrySet()) {
                        String key = entry.getKey();
                        Object obj = entry.getValue();
                        if (key != null && obj != null) {
                            requestBuilder.addHeader(key, obj.toString());
                        }
                    }
                }
                Request request = requestBuilder.build();
                // Runs synchronously on mOkHttpClient, so createHttpEngine must have run. The
                // outer interceptor has already thrown for any non-200 status.
                Response response = mOkHttpClient.newCall(request).execute();
                String respBody = response.body().string();
                // Parses with fastjson into the first type argument of the callback class's
                // generic superclass. The callback must be a subclass such as new
                // SDHttpCallback<User>(){}, or null is passed as the type.
                emitter.onNext(JSON.parseObject(respBody, getActualTypeArgument(callback.getClass())));
            }
        });

        // Success goes to the callback if one is present. Errors are filtered through
        // isResponseIntercept first.
        return observable.compose(RxUtil.schedulersIoAndMain())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (callback != null) {
                            callback.onSDHttpSuccess(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isResponseIntercept(throwable)) {
                            //拦截异常捕获逻辑
                            return;
                        }
                        if (callback != null) {
                            callback.onSDHttpError(throwable);
                        }
                    }
                });
    }

    @Override
    public <T> Disposable sendPostRequest(String baseUrl, String path, SDMediaType type, final Map<String, Object> params, SDHttpCallback<T> callback) {
        // Plain concatenation, the same as the GET variant.
        String url = baseUrl + path;
        return sendPostRequestByUrl(url, type, params, callback);
    }

    @Override
    public <T> Disposable sendPostFormRequest(String baseUrl, String path, final Map<String, Object> params, SDHttpCallback<T> callback) {
        return sendPostRequest(baseUrl, path, SDMediaType.FORM, params, callback);
    }

    @Override
    public <T> Disposable sendPostJsonRequest(String baseUrl, String path, final Map<String, Object> params, SDHttpCallback<T> callback) {
        return sendPostRequest(baseUrl, path, SDMediaType.JSON, params, callback);
    }

    @Override
    public <T> Disposable sendPostRequestByUrl(final String url, SDMediaType type, final Map<String, Object> params, final SDHttpCallback<T> callback) {
        return sendPostRequestByUrl(url, type, null, params, callback);
    }

    @Override
    public <T> Disposable sendPostRequestByUrl(final String url, SDMediaType type, final Map<String, Object> header, final Map<String, Object> params, final SDHttpCallback<T> callback) {
        // The type is chosen by comparing media type strings. A null type throws before any
        // request is made.
        if (SDMediaType.FORM.getMediaType().equalsIgnoreCase(type.getMediaType())) {
            Observable<T> formObservable = Observable.create(new ObservableOnSubscribe<T>() {

                @Override
                public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                    // Each value is passed through StringUtils.value before being added to the
                    // form.
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    if (params != null) {
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            String key = entry.getKey();
                            String value = StringUtils.value(entry.getValue());
                            bodyBuilder.add(key, value);
                        }
                    }

                    RequestBody formBody = bodyBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder().url(url).post(formBody);

                    //set Header
                    if (header != null && header.size() > 0) {
                        // Header entries with a null key or value are skipped. Because setHeader
                        // skips names already present, these take precedence over defaults.
                        for (Map.Entry<String, Object> entry : header.entrySet()) {
                            String key = entry.getKey();
                            Object obj = entry.getValue();
                            if (key != null && obj != null) {
                                requestBuilder.addHeader(key, StringUtils.value(obj.toString()));
                            }
                        }
                    }
                    Request request = requestBuilder.build();
                    // Executed synchronously on mOkHttpClient, and the outer interceptor adds
                    // common parameters to this form body.
                    Response response = mOkHttpClient.newCall(request).execute();
                    String respBody = response.body().string();
                    emitter.onNext(JSON.parseObject(respBody, getActualTypeArgument(callback.getClass())));
                }
            });
            return subObservable(formObservable, callback);
        } else if (SDMediaType.JSON.getMediaType().equalsIgnoreCase(type.getMediaType())) {

            Observable<T> jsonObservable = Observable.create(new ObservableOnSubscribe<T>() {

                @Override
                public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                    // Parameters are serialised with mGson. Null params send an empty body, which
                    // setCommonParams treats as an empty JSON object.
                    String paramStr = "";
                    if (params != null) {
                        paramStr = mGson.toJson(params);
                    }
                    RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE_JSON), paramStr);
                    Request.Builder requestBuilder = new Request.Builder().url(url).post(body);

                    //set Header
                    if (header != null && header.size() > 0) {
                        for (Map.Entry<String, Object> entry : header.entrySet()) {
                            String key = entry.getKey();
                            Object obj = entry.getValue();
                            if (key != null && obj != null) {
                                requestBuilder.addHeader(key, StringUtils.value(obj.toString()));
                            }
                        }
                    }
                    Request request = requestBuilder.build();
                    Response response = mOkHttpClient.newCall(request).execute();
                    String respBody = response.body().string();
                    emitter.onNext(JSON.parseObject(respBody, getActualTypeArgument(callback.getClass())));
                }
            });
            return subObservable(jsonObservable, callback);
        }
        // A type that matches neither FORM nor JSON sends nothing and returns null.
        return null;
    }


    /**
     * Synchronized on the instance, together with setCommonParams, because interceptor calls from
     * concurrent requests read and replace headerMap.
     */
    private synchronized void setHeader(Request.Builder builder) {

        if (mSDHeaderIntercepter != null) {
            // The interceptor receives a copy, and its result becomes the new headerMap. Each
            // request therefore feeds the previous result back in, and a null result clears the
            // map.
            Map<String, String> param = new HashMap<>(headerMap);
            Map<String, String> resultMap = mSDHeaderIntercepter.onHeaderIntercepter(param);
            if (resultMap != null) {
                headerMap = resultMap;
            } else {
                headerMap.clear();
            }
        }
        // Names already on the request are skipped, so a per-request header wins over a default
        // with the same name.
        Set<String> keys = builder.build().headers().names();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // 去除已经定义好的参数，防止定义重复时，出现崩溃； 默认定义的Header优先级更高
            if (keys != null && !keys.contains(entry.getKey())) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }


    /**
     * Each load passes the previous interceptor result back in, and a null result resets the list
     * to empty. The returned cookies are built fresh for the given URL.
     */
    private List<Cookie> setCookie(HttpUrl httpUrl) {

        if (mSDCookieIntercepter != null) {
            if (mSDCookieList == null) {
                mSDCookieList = new ArrayList<>();
            }
            mSDCookieList = mSDCookieIntercepter.onCookieIntercepter(mSDCookieList);
            if (mSDCookieList == null) {
                mSDCookieList = new ArrayList<>();
            }
        }

        List<Cookie> cookieList = new ArrayList<>();
        for (SDCookie sdCookie : mSDCookieList) {
            String name = sdCookie.getName();
            String value = sdCookie.getValue();
            String domain = sdCookie.getDomain();
            long expiresAt = sdCookie.getExpires();
            // A domain containing "http", which also covers "https", is parsed as a URL and
            // reduced to its host. Other domains are compared as they are.
            if (domain != null && (domain.contains("http") || domain.contains("https"))) {
                HttpUrl parsedDomain = HttpUrl.parse(domain);
                if (parsedDomain != null) {
                    domain = parsedDomain.host();
                }
            }
            // The host must equal the domain exactly, with no subdomain matching. Cookies without
            // a name are skipped, and a null value becomes "".
            if (httpUrl.host().equals(domain) && name != null) {
                value = value != null ? value : "";
                Cookie cookie = new Cookie.Builder()
                        .name(name)
                        .value(value)
                        .domain(httpUrl.host())
                        .expiresAt(expiresAt)
                        .build();
                cookieList.add(cookie);
            }

        }

        return cookieList;
    }

    /**
     * Synchronized for the same reason as setHeader. The caller must use the returned builder,
     * because the POST branch returns a new one.
     */
    private synchronized Request.Builder setCommonParams(Request.Builder builder) {

        //处理公共参数
        if (mSDParamsIntercepter != null) {
            // Same copy-and-replace cycle as in setHeader: the interceptor's result becomes
            // commonParamsMap, and null clears it.
            Map<String, String> param = new HashMap<>(commonParamsMap);
            Map<String, String> map = mSDParamsIntercepter.onParamsIntercepter(param);
            if (map != null) {
                commonParamsMap = map;
            } else {
                commonParamsMap.clear();
            }
        }

        Request request = builder.build();
        String method = request.method();
        // Common parameters are appended to the query unless the name is already present. They are
        // added as already encoded, unlike the addQueryParameter call in sendGetRequestByUrl.
        if (METHOD_GET.equalsIgnoreCase(method)) {
            //GET
            //解析url后面已经存在的参数名称
            HttpUrl httpUrl = request.url();
            Set<String> nameSet = httpUrl.queryParameterNames();
            //设置通用GET参数
            HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : commonParamsMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null && !nameSet.contains(key)) {
                    //去除已经定义好的参数，防止定义重复时，出现崩溃
                    httpUrlBuilder.addEncodedQueryParameter(key, value);
                }
            }
            builder.url(httpUrlBuilder.build());
        } else if (METHOD_POST.equalsIgnoreCase(method)) {
            //重新定义builder
            builder = request.newBuilder();
            //POST
            //请求体类型
            RequestBody requestBody = request.body();
            // For POST the builder is recreated from the built request, keeping the headers added
            // earlier. Only a body whose content type is exactly the form string is cast to
            // FormBody. Methods other than GET and POST pass through unchanged.
            MediaType mediaType = requestBody.contentType();
            //请求类型：Form格式
            if (MEDIA_TYPE_FORM.equalsIgnoreCase(mediaType.toString())) {

                //解析request.body中已存在的参数key集合
                //重写生成RequestBody
                //新建一个formBody.Builder
                //添加原有的PostBody参数
                //添加到builder中
                FormBody formBody = (FormBody) requestBody;
                // Existing fields are gathered into a HashMap, so a repeated name keeps its last
                // value and the original field order is not kept.
                Map<String, String> existParamMap = new HashMap<>();
                for (int i = 0; i < formBody.size(); i++) {
                    existParamMap.put(formBody.name(i), formBody.value(i));
                }

                // Common parameters go in first, skipping names the body already has, and then the
                // original fields follow. For example, common {channel: a, uid: 1} with body {uid:
                // 2} gives channel=a and uid=2.
                FormBody.Builder builderFormBody = new FormBody.Builder();

                //设置通用POST参数
                for (Map.Entry<String, String> entry : commonParamsMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key != null && !existParamMap.containsKey(key)) {
                        //去除已经定义好的参数，防止定义重复时，出现崩溃
                        // 对公共参数添加到已有的body中，默认的有公共参数和原有的body参数
                        builderFormBody.add(key, value);
                    }
                }

                //原有body
                for (Map.Entry<String, String> entry : existParamMap.entrySet()) {
                    // 传递组合后的Post参数，默认的有公共参数和原有的body参数
                    builderFormBody.add(entry.getKey(), entry.getValue());
                }

                // The rebuilt form is written out as its encoded string and wrapped again in a
                // plain RequestBody with the same media type.
                Buffer buffer = new Buffer();
                try {
                    builderFormBody.build().writeTo(buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RequestBody newReuestBody = RequestBody.create(mediaType, buffer.readUtf8());
                //重新设置RequestBody
                builder.post(newReuestBody);

            } else if (MEDIA_TYPE_JSON.equalsIgnoreCase(mediaType.toString())) {
                //json请求体参数设置
                Buffer buffer = new Buffer();
                try {
                    requestBody.writeTo(buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty body is treated as an empty object. Invalid JSON leaves jsonObject
                // null, so nothing is merged and the original body stays on the builder.
                String json = buffer.readUtf8();

                JSONObject jsonObject = null;
                try {
                    jsonObject = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject finalJsonObject = new JSONObject();

                // Common values are added only for keys the body lacks, then the body's own keys
                // are copied over. For example, body {"uid":2} with common {uid: 1, ver: 3} yields
                // ver "3" and uid 2.
                for (Map.Entry<String, String> entry : commonParamsMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key != null && jsonObject != null && !jsonObject.has(key)) {
                        //去除已经定义好的参数，防止定义重复时，出现崩溃
                        try {
                            // 对公共参数添加到参数中，默认的有公共参数和原有的body参数
                            finalJsonObject.put(key, value);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (jsonObject != null) {
                    Iterator<String> jsonKeys = jsonObject.keys();
                    while (jsonKeys.hasNext()) {
                        String key = jsonKeys.next();
                        Object opt = jsonObject.opt(key);
                        try {
                            finalJsonObject.put(key, opt);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                //重新设置RequestBody
                if (jsonObject != null) {
                    builder.post(RequestBody.create(mediaType, finalJsonObject.toString()));
                }
            }
        }
        return builder;
    }

    /**
     * Cancels the first call whose request carries a header named tag, then returns. The do-while
     * advances until such a call is found or the iterator runs out.
     */
    private void cancelCalls(String tag, List<Call> calls) {

        if (calls == null || calls.isEmpty()) {
            return;
        }
        Iterator<Call> iterator = calls.iterator();
        Call callIn;
        do {
            if (!iterator.hasNext()) {
                return;
            }
            callIn = iterator.next();
        } while (!callIn.request().headers().names().contains(tag));
        callIn.cancel();
    }


    /**
     * For an anonymous class extending SDHttpCallback<List<User>>, this returns the List<User>
     * type. It returns null when the superclass is not parameterized.
     */
    private <T> Type getActualTypeArgument(Class<T> callbackClass) {

        Class<T> obj = callbackClass;
        Type genType = obj.getGenericSuperclass();

        // 获取泛型的类型(用于后面的JSON解析)
        if (genType instanceof ParameterizedType) {
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            if (params != null && params.length > 0) {
                return params[0];
            }
        }

        return null;
    }

    /**
     * Registers DataTypeAdapter for the exact type Map<String, Object>. The resulting Gson
     * serialises JSON post parameters and parses SDResult in the outer interceptor.
     */
    public Gson createGson() {

        // 自定义类型适配器
        GsonBuilder builder = new GsonBuilder();
        // Object类型适配
        builder.registerTypeAdapter(new TypeToken<Map<String, Object>>() {
        }.getType(), new DataTypeAdapter());
        return builder.create();

    }

    /**
     * Shared subscription for the POST observables, with the same success and error routing as the
     * GET path.
     */
    private <T> Disposable subObservable(Observable<T> observable, final SDHttpCallback<T> callback) {
        return observable.compose(RxUtil.schedulersIoAndMain())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (callback != null) {
                            callback.onSDHttpSuccess(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isResponseIntercept(throwable)) {
                            //拦截异常捕获逻辑
                            return;
                        }
                        if (callback != null) {
                            callback.onSDHttpError(throwable);
                        }
                    }
                });
    }

    /**
     * 判断是否是拦截，且做了处理
     *
     * @param throwable
     * @return
     */
    private boolean isResponseIntercept(Throwable throwable) {

        // The cast throws for any throwable that is not an SDException, and the catch turns that
        // into false. A null throwable also returns false.
        try {
            SDException exception = (SDException) throwable;
            if (exception != null && exception.getCode() == -99999) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

}
