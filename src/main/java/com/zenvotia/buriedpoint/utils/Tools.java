/*
 * Static helpers shared by the tracker. They classify a class as a platform class, cache the app's
 * version name, gate error-level logging behind a flag, and fetch the tracker callback as a
 * BuriedPointerSimpleCallback.
 */
package com.zenvotia.buriedpoint.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.BuriedPointerSimpleCallback;

public class Tools {

    /**
     * 是否是原生的Java或Android等基础类
     * @param clazz 类
     * @return true:为基础类
     */
    public static boolean isRawClass(Class<?> clazz) {
        // A null class gives false. Otherwise the class counts as raw when it has no class loader
        // (the bootstrap loader) or its loader's text contains "BootClassLoader".
        return (clazz != null) && (clazz.getClassLoader() == null || clazz.getClassLoader().toString().contains("BootClassLoader"));
    }

    // 版本
    private static String sAppVersion;

    /**
     * 获取App版本号
     *
     * @return AppVersion
     */
    public static String getAppVersion() {
        // Only a non-empty version is cached. A null or empty versionName is looked up again on
        // every call, and a lookup failure returns null.
        if (TextUtils.isEmpty(sAppVersion)) {
            PackageManager pm = BuriedPointer.sApplication.getPackageManager();
            try {
                PackageInfo pkgInfo = pm.getPackageInfo(BuriedPointer.sApplication.getPackageName(), 0);
                sAppVersion = pkgInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return sAppVersion;
    }

    /**
     * This flag defaults to false, so log prints nothing until setIsOpenLog(true) is called.
     */
    private static boolean sIsOpenLog;

    public static void log(String tag, String log) {
        if (sIsOpenLog) {
            Log.e(tag, log);
        }
    }

    public static void setIsOpenLog(boolean isOpenLog) {
        sIsOpenLog = isOpenLog;
    }

    /**
     * 获取精简的收集回调
     */
    public static BuriedPointerSimpleCallback getBuriedPointerSimpleCallback() {
        try {
            // If the registered callback is not a BuriedPointerSimpleCallback, the failed cast is
            // caught and null is returned, which makes DeviceUtils fall back to device values.
            return (BuriedPointerSimpleCallback) BuriedPointer.getBuriedPointerCallback();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
