package com.zenvotia.sdcommon.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * GSON工具类
 */
public class SDGsonUtils {

    private static Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * json 序列化
     *
     * @param object 被序列化的对象
     * @return 序列化成功返回一个jsonString,否则为null
     */
    public static  String toJson(Object object) {
        // A null object gives null, not the string "null".
        if (object == null) {
            return null;
        }
        return mGson.toJson(object);
    }

    /**
     * json 反序列化
     *
     * @param str       反序列化json字符串
     * @param clazz     被反序列化的对象类
     * @return 被反序列化的对象
     * @throws RuntimeException 异常
     */
    public static  <T> T fromJson(String str, Class<T> clazz) throws RuntimeException {
        // Parse failures are swallowed, so null means either bad input or a JSON null.
        try {
            return mGson.fromJson(str, clazz);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * json 反序列化
     *
     * @param str       反序列化json字符串
     * @param clazz     被反序列化的对象类
     * @return 被反序列化的对象
     * @throws RuntimeException 异常
     */
    public static  <T> List<T> fromJsonList(String str, Class<T> clazz) throws RuntimeException {
        // Builds List<T> at runtime, because clazz alone cannot carry the element type through
        // erasure. Parse errors here are not caught.
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        return mGson.fromJson(str, type);
    }
}
