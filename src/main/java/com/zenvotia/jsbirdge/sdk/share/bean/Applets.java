/*
 * Carries the fields of an applets share, and ShareInfo fills it from the ext JSON through Gson,
 * which matches JSON keys to field names. The setters return this so an instance can also be built
 * by chaining. A JSON that leaves out miniprogramType gets 0, which matches
 * MINIPROGRAM_TYPE_RELEASE.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import com.google.gson.Gson;

public class Applets {
    /**
     * These three constants are the values miniprogramType is meant to take.
     */
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;
    public static final int MINIPROGRAM_TYPE_DEBUG = 1;
    public static final int MINIPROGRAM_TYPE_PREVIEW = 2;

    private String title;
    private String desc;
    private String thum;
    private String userName;
    private String pagePath;
    private String lowCompatibleUrl;
    private int miniprogramType;
    //0正式版，1开发版,2体验版，默认为正式版

    public static Applets parser(String json) {
        // A new Gson is created on every call; Gson returns null for a null or empty string and
        // throws JsonSyntaxException for malformed JSON.
        Gson gson = new Gson();
        return gson.fromJson(json, Applets.class);
    }

    public String getTitle() {
        return title;
    }

    public Applets setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public Applets setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getThum() {
        return thum;
    }

    public Applets setThum(String thum) {
        this.thum = thum;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public Applets setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getPagePath() {
        return pagePath;
    }

    public Applets setPagePath(String pagePath) {
        this.pagePath = pagePath;
        return this;
    }

    public String getLowCompatibleUrl() {
        return lowCompatibleUrl;
    }

    public Applets setLowCompatibleUrl(String lowCompatibleUrl) {
        this.lowCompatibleUrl = lowCompatibleUrl;
        return this;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public Applets setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
        return this;
    }
}
