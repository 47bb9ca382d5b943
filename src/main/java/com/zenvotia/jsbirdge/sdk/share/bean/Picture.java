/*
 * Picture share payload parsed from JSON by Gson, holding inline data or a path.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import com.google.gson.Gson;

/**
 * 图片分享，ShareInfo 的 type 为 "picture"
 */
public class Picture {

    //图片数据
    private String data;
    //图片地址
    private String path;

    /**
     * Gson fills fields by name; a null json returns null.
     */
    public static Picture parser(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, Picture.class);
    }

    public String getData() {
        return data;
    }

    public String getPath() {
        return path;
    }
}
