/*
 * Stand-in for com.tencent.smtt.sdk.CookieSyncManager of Tencent's X5 web view SDK (TBS), which no
 * registry serves. Not the vendor's code: syncing writes the system cookie store (the one the
 * stand-in CookieManager uses) to disk.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {

    private static CookieSyncManager sInstance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CookieSyncManager();
        }
        return sInstance;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
