/*
 * Caches the device's Android ID in a static field and reads the app's version name from the
 * PackageManager.
 */
package com.zenvotia.sdhawkeye.internal.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

public class Tools {

    private static String sAndroidId = null;

    /**
     * 获取应用的 AndroidId
     *
     * @return android_id
     */
    public static String getAndroidId(Application application) {
        // An empty value does not count as cached, so if the first lookup yields nothing, later
        // calls query Settings.Secure again.
        if (!TextUtils.isEmpty(sAndroidId)) {
            return sAndroidId;
        }
        String androidId = "";
        Context context = application.getApplicationContext();
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            androidId = TextUtils.isEmpty(androidId) ? "" : androidId;
        }
        sAndroidId = androidId;
        return androidId;
    }


    public static String getAppVersion(Application application) {
        PackageManager packageManager = application.getPackageManager();
        String appVersionName;
        try {
            PackageInfo packInfo = packageManager
                .getPackageInfo(application.getPackageName(), 0);
            appVersionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package can't be found, the stack trace is printed and null is returned, so
            // callers must handle null.
            appVersionName = null;
        }
        return appVersionName;
    }

}
