/*
 * Checks, requests and evaluates runtime permissions, using either the context held by SDCommonSdk
 * or a caller's activity.
 */
package com.zenvotia.sdcommon.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.zenvotia.sdcommon.SDCommonSdk;

/**
 * 权限处理
 */
public class SDPermissionUtils {

    /**
     * 判断是否有某个权限
     *
     * @param permission
     * @return
     */
    public static boolean hasPermission(String permission) {
        // Below API 23 this returns true without any check; from API 23 on, it checks the
        // permission against SDCommonSdk's context.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (SDCommonSdk.getInstance().getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * 验证各权限是否通过
     */
    public static boolean handlePermissions(int[] grantResults) {
        // An empty result array (interrupted or cancelled request) counts as not granted.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                // A single denied entry fails the whole set, so {GRANTED, DENIED} gives false.
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 动态请求权限
     * @param permissions 请求的权限数组
     */
    public static void requestPermission(Activity activity, final int requestCode, String... permissions) {
        // The result arrives later in the activity's onRequestPermissionsResult under the same
        // requestCode, where handlePermissions can evaluate the grant array.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
