package com.zenvotia.sdhawkeye.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 鹰眼网络请求的 OkHttp 和 Gson 配置
 */
public class OKHttpHelper {
    private static final int CONNECT_TIMEOUT = 10;
    private static final int READ_TIMEOUT = 10;
    private static final int WRITE_TIMEOUT = 10;

    private OKHttpHelper() {
    }

    /**
     * A new builder on every call.
     */
    public static OkHttpClient.Builder createOkhttpBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
    }

    /**
     * Parses the query response. Numbers inside extInfo come out as Double, the same as when the
     * disk cache is read with a plain Gson.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }
}
