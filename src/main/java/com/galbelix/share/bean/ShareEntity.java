/*
 * Describes one share request as an int target type plus a Bundle of parameters keyed by the
 * KEY_WX_ constants. The static addParams helpers write into any Bundle but skip entries with an
 * empty key or an empty value, so a key missing from the Bundle means no value was supplied.
 */
package com.galbelix.share.bean;

import android.os.Bundle;
import android.text.TextUtils;

import com.galbelix.base.utils.CollectionUtil;

import java.util.ArrayList;

/**
 * 分享实体类
 */
public class ShareEntity {
    /**
     * Created empty by the constructor; setParams may replace it, even with null, after which
     * addParams on it does nothing.
     */
    Bundle params;
    public static final int TYPE_SESSION = 1;
    public static final int TYPE_CIRCLE = 2;
    public static final int TYPE_APPLET = 3;
    /**
     * TYPE_WEB has the same value as TYPE_SESSION, so an int type alone cannot tell them apart.
     */
    public static final int TYPE_WEB = 1;

    /**********************************************
     *                   WX                       *
     **********************************************/
    public static final String KEY_WX_TYPE          = "key_wx_type";            // 分享的类型，int：朋友圈、收藏到微信、发送给朋友等
    public static final String KEY_WX_TITLE         = "key_wx_title";           // 分享的标题，string
    public static final String KEY_WX_SUMMARY       = "key_wx_summary";         // 分享的摘要，string
    public static final String KEY_WX_IMG_RES       = "key_wx_img_res";         // 本地图片资源，int
    public static final String KEY_WX_IMG_LOCAL     = "key_wx_img_local";       // 本地图片，string
    public static final String KEY_WX_IMG_BYTE_ARRAY= "key_wx_img_byte_array";  // 网络图片，byte[]
    public static final String KEY_WX_WEB_URL       = "key_wx_web_url";         // 网页跳转地址，string
    public static final String KEY_WX_APPLET_URL    = "key_wx_applet_url";      // 小程序跳转路径，String
    public static final String KEY_WX_ORIGINAL_ID   = "key_wx_original_id";     // 小程序原始id， String

    // 需要分享的平台
    private int type;


    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Starts with a fresh, empty Bundle so that addParams can be called straight away on
     * getParams().
     */
    public ShareEntity(int type) {
        this.type = type;
        this.params = new Bundle();
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public static void addParams(Bundle params, String key, String values) {
        // A null or empty string is skipped rather than stored, so an earlier value under the same
        // key stays in place.
        if (params != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(values)) {
            params.putString(key, values);
        }
    }

    public static void addParams(Bundle params, String key, int value) {
        // Only the key is checked, so zero and negative values are stored.
        if (params != null && !TextUtils.isEmpty(key)) {
            params.putInt(key, value);
        }
    }

    public static void addParams(Bundle params, String key, ArrayList<String> values) {
        // An empty list, as judged by CollectionUtil.isCollectionEmpty, counts as absent and is
        // not stored.
        if (params != null && !TextUtils.isEmpty(key) && !CollectionUtil.isCollectionEmpty(values)) {
            params.putStringArrayList(key, values);
        }
    }

    public static void addParams(Bundle params, String key, byte[] values) {
        // Null and zero-length arrays are skipped.
        if (params != null && !TextUtils.isEmpty(key) && values != null && values.length != 0) {
            params.putByteArray(key, values);
        }
    }

}
