/*
 * Serialization service for the ARouter framework, backed by one shared Gson instance. init
 * creates that instance and the three conversion methods only delegate to it, so calling any of
 * them before init throws a NullPointerException.
 */
package com.galbelix.webview.bridge;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {
    private Gson mGson;

    @Override
    public <T> T json2Object(String input, Class<T> clz) {
        return mGson.fromJson(input, clz);
    }

    @Override
    public String object2Json(Object instance) {
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return mGson.fromJson(input, clazz);
    }

    @Override
    public void init(Context context) {
        mGson = new Gson();
    }
}
