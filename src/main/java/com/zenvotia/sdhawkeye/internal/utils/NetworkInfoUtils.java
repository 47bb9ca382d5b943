/*
 * Static helpers that read the device's connectivity and SIM state from the application context's
 * system services. Three methods query the ConnectivityManager's active network. One reports
 * whether any active network is available, one whether the active network is mobile and available,
 * and one classifies it as none, Wi-Fi or a generation of mobile data. The carrier lookup first
 * calls hasSim, which treats an empty SIM operator code as no SIM, then maps the code to a label.
 * Nothing is cached, so every call queries the services again.
 */
package com.zenvotia.sdhawkeye.internal.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetworkInfoUtils {

    private static final String TAG = "NetworkInfoUtils";

    /**
     * Categories returned by getAPNType; getName gives the display text, and NONE shows as
     * "Unknown".
     */
    public enum NETWORK_TYPE {
        NONE("Unknown"), WIFI("WIFI"), G2("2G"), G3("3G"), G4("4G");
        private final String name;

        NETWORK_TYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * The class holds only static helpers; the constructor throws so that no instance can be made,
     * even through reflection.
     */
    private NetworkInfoUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static boolean isNetworkConnected(Application application) {
        ConnectivityManager cm = (ConnectivityManager) application.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager or no active network, the method falls through to false.
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static boolean isMobileConnected(Application application) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only the active network counts, so if Wi-Fi is active while mobile data is also up, this
        // returns false.
        if (mobileNetworkInfo != null && mobileNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return mobileNetworkInfo.isAvailable();
        }
        return false;
    }

    public static NETWORK_TYPE getAPNType(Application application) {
        NETWORK_TYPE netType = NETWORK_TYPE.NONE;
        ConnectivityManager connMgr = (ConnectivityManager) application.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        // Network types other than Wi-Fi and mobile, such as Ethernet, leave the result at NONE.
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETWORK_TYPE.WIFI;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) application.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
            // LTE counts as 4G, and UMTS, HSDPA or EVDO_0 count as 3G, only while not roaming. Any
            // other mobile subtype, or any of these while roaming, falls to 2G; for example, LTE
            // on a roaming network yields G2.
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                && !mTelephony.isNetworkRoaming()) {
                netType = NETWORK_TYPE.G4;
            } else if ((nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0)
                && !mTelephony
                .isNetworkRoaming()) {
                netType = NETWORK_TYPE.G3;
            } else {
                netType = NETWORK_TYPE.G2;
            }
        }
        return netType;
    }

    public static String getNetworkOperatorName(Application application) {
        // Without a SIM operator code the result is "unknown", the same result as a code outside
        // the three groups below.
        if (!hasSim(application.getApplicationContext())) {
            return "unknown";
        }
        TelephonyManager telephonyManager = (TelephonyManager) application.getApplicationContext()
            .getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperator();
        String carrier = "unknown";
        // Each group of operator codes maps to one fixed carrier label, and callers receive that
        // label string.
        if ("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator)) {
            // 中国联通
            carrier = "中国联通";
        } else if ("46000".equals(operator) || "46002".equals(operator) || "46004".equals(operator) || "46007"
            .equals(operator)) {
            // 中国移动
            carrier = "中国移动";
        } else if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
            // 中国电信
            carrier = "中国电信";
        }
        return carrier;
    }

    private static boolean hasSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperator();
        return !TextUtils.isEmpty(operator);
    }

}
