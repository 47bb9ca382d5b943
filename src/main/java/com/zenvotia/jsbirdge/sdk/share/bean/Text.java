/*
 * Text share payload, parsed from JSON by Gson into its single text field.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import com.google.gson.Gson;

/**
 * 文本分享，ShareInfo 的 type 为 "text"
 */
public class Text {

    private String text;

    /**
     * A missing text key leaves text null.
     */
    public static Text parser(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, Text.class);
    }

    public String getText() {
        return text;
    }
}
