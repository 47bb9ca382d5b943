/*
 * Static helpers that write per-domain cookies into the web view cookie store, persist them, and
 * clear all cookies. syncWebCookie walks a domain-to-cookies map and calls setDomainCookie for
 * each non-empty domain.
 */
package com.galbelix.webview.utils;

import android.os.Build;
import android.text.TextUtils;

import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.utils.CollectionUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.Map;

public class CookieUtils {

    /**
     * Throws so the utility class cannot be instantiated, even by reflection.
     */
    private CookieUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void syncWebCookie(Map<String , Map<String,String>> map){
        if (CollectionUtil.isMapEmpty(map)){
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Map.Entry<String , Map<String,String>> item : map.entrySet()){
            if (TextUtils.isEmpty(item.getKey())){
                continue;
            }
            setDomainCookie(item.getKey() , item.getValue());
        }
    }

    public static void setDomainCookie(String domain,Map<String,String> map){
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (!CollectionUtil.isMapEmpty(map)) {
            for (Map.Entry<String,String> entry : map.entrySet()){
                // Entries with an empty name or value are skipped; each kept entry is written as
                // name=value, e.g. name "lang" and value "en" become "lang=en" for the domain.
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())){
                    cookieManager.setCookie(domain ,entry.getKey() + "=" + entry.getValue());
                }
            }
        }
        // Before API 21 the cookies are persisted through CookieSyncManager; from 21 on, flush is
        // used instead.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(LgBaseApplication.getInstance().getApplicationContext()).sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * 销毁cookie
     */
    public static void destroyWebCookie() {
        // Any exception while clearing is printed and swallowed.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            if (cookieManager != null) {
                cookieManager.removeAllCookie();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
