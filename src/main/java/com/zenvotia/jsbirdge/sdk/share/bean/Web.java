/*
 * Web share payload parsed from JSON by Gson: link, title, description and thumbnail, read through
 * getters.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import com.google.gson.Gson;

/**
 * 网页分享，ShareInfo 的 type 为 "web"
 */
public class Web {

    private String url;
    private String title;
    private String desc;
    private String thumlogo;

    /**
     * Gson matches JSON keys to field names exactly, so the key must be thumlogo as spelled.
     */
    public static Web parser(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, Web.class);
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumlogo() {
        return thumlogo;
    }
}
