/*
 * Parses one share request from a JSON string into platform, type and ext. It then parses ext a
 * second time according to type, producing a Web, Picture, Text or Applets bean that is stored in
 * info. The type parameter T is not tied to type, because parser builds a raw ShareInfo, so
 * callers must cast info to match type.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInfo<T> {
    private String platform;
    private String type;
    private String ext;
    private T info;

    private ShareInfo() {
    }

    public static ShareInfo parser(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        ShareInfo shareInfo = new ShareInfo();

        // optString gives "" for a missing key, and for an ext holding a nested object it gives
        // that object's JSON text, which the type parsers below then read.
        String platform = object.optString("platform");
        String type = object.optString("type");
        String ext = object.optString("ext");

        shareInfo.setPlatform(platform);
        shareInfo.setType(type);
        shareInfo.setExt(ext);

        // A type that matches none of the four branches, including an empty one, leaves info null
        // while ext stays available as text.
        if ("web".equals(type)) {
            shareInfo.setInfo(Web.parser(ext));
        } else if ("picture".equals(type)) {
            shareInfo.setInfo(Picture.parser(ext));
        } else if ("text".equals(type)) {
            shareInfo.setInfo(Text.parser(ext));
        } else if ("applets".equals(type)) {
            shareInfo.setInfo(Applets.parser(ext));
        }

        return shareInfo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public T getInfo() {
        return info;
    }

    public void setInfo(T info) {
        this.info = info;
    }

}
