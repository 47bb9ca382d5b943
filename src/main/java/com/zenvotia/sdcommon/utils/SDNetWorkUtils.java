/*
 * Answers whether the device has a usable network and whether it runs over Wi-Fi or cellular,
 * using the ConnectivityManager of the context held by SDCommonSdk. Both public methods start from
 * getConnectivityManager, which gives null until that context exists, and then branch on API
 * level. From Android M on, they read the capabilities of the active network through
 * getActiveCapabilities; below M, they read the legacy NetworkInfo. A SecurityException is printed
 * and turned into the "no network" answer, so callers never see it.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.zenvotia.sdcommon.SDCommonSdk;

/**
 * 网络状态工具类，需要 ACCESS_NETWORK_STATE 权限
 */
public class SDNetWorkUtils {

    /**
     * 当前网络类型。NONE 也包括连着 Wi-Fi、蜂窝以外网络（如以太网）的情况
     */
    public enum NETWORK_TYPE {
        NONE,
        WIFI,
        MOBILE
    }

    /**
     * 当前是否有可用网络，未初始化上下文时返回 false
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = getConnectivityManager();
        if (cm == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 系统只把满足默认请求（可上网）的网络作为 active network，有它即视为已连接
                return getActiveCapabilities(cm) != null;
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (SecurityException e) {
            // 缺少 ACCESS_NETWORK_STATE 权限
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取当前网络类型
     */
    public static NETWORK_TYPE getAPNType() {
        ConnectivityManager cm = getConnectivityManager();
        if (cm == null) {
            return NETWORK_TYPE.NONE;
        }
        try {
            // The same null-capabilities rule as isNetworkConnected applies here, so the two
            // methods agree: NONE exactly when that method returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = getActiveCapabilities(cm);
                if (capabilities == null) {
                    return NETWORK_TYPE.NONE;
                }
                // Wi-Fi is tested first, so a network that reports both the Wi-Fi and the cellular
                // transport counts as WIFI.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return NETWORK_TYPE.WIFI;
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return NETWORK_TYPE.MOBILE;
                }
                return NETWORK_TYPE.NONE;
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Below M, an active network that is not yet connected is also NONE, matching
            // isNetworkConnected.
            if (networkInfo == null || !networkInfo.isConnected()) {
                return NETWORK_TYPE.NONE;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_TYPE.WIFI;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_TYPE.MOBILE;
            }
            return NETWORK_TYPE.NONE;
        } catch (SecurityException e) {
            e.printStackTrace();
            return NETWORK_TYPE.NONE;
        }
    }

    /**
     * Returns null while SDCommonSdk has no context; both callers turn null into the no-network
     * answer.
     */
    private static ConnectivityManager getConnectivityManager() {
        Context context = SDCommonSdk.getInstance().getContext();
        if (context == null) {
            return null;
        }
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Null when there is no active network or when getNetworkCapabilities returns null for it;
     * callers read null as not connected.
     */
    private static NetworkCapabilities getActiveCapabilities(ConnectivityManager cm) {
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return null;
        }
        return cm.getNetworkCapabilities(network);
    }
}
