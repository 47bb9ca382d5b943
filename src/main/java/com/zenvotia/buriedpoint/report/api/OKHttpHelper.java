package com.zenvotia.buriedpoint.report.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 埋点网络请求的 OkHttp 和 Gson 配置
 */
public class OKHttpHelper {
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 15;
    private static final int WRITE_TIMEOUT = 15;

    private OKHttpHelper() {
    }

    /**
     * A new builder on every call, so each service gets its own client.
     */
    public static OkHttpClient.Builder createOkhttpBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
    }

    /**
     * Stored rows are read back into HashMaps, where Gson turns every number into a Double. This
     * writes whole numbers back without a fraction, e.g. opTime 1736754011891 rather than
     * 1.736754011891E12, and visitDv 2 rather than 2.0.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        if (!src.isInfinite() && !src.isNaN() && src == Math.rint(src) && Math.abs(src) < Long.MAX_VALUE) {
                            return new JsonPrimitive(src.longValue());
                        }
                        return new JsonPrimitive(src);
                    }
                })
                .create();
    }
}
