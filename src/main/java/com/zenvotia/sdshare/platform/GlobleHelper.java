/*
 * Process-wide static holder for the init object and the Context that the platform classes use for
 * toasts and package lookups.
 */
package com.zenvotia.sdshare.platform;

import android.content.Context;

import com.zenvotia.sdshare.SDShareInit;

/**
 * 辅助参数类
 */
public class GlobleHelper {
    public static SDShareInit sSDShareInit;
    public static Context sContext;

    public GlobleHelper() {

    }
}
