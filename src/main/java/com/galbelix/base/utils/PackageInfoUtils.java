/*
 * Reads package info through the application instance, which LgBaseApplication.onCreate sets, so
 * calling this earlier fails.
 */
package com.galbelix.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galbelix.base.application.LgBaseApplication;

public class PackageInfoUtils {

    /**
     * The app's versionName from its manifest, or "" when it can't be read.
     */
    public static String getVersionName() {
        Context context = LgBaseApplication.getInstance();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none, and it is mapped to "" like a
            // failed lookup.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
