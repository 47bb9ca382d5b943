/*
 * Answers network questions from the application's ConnectivityManager and TelephonyManager,
 * looked up fresh on each call with nothing cached. It reports whether any or a mobile network is
 * available, classifies the active network into NETWORK_TYPE, and maps the SIM operator code to a
 * display name. isNetworkConnected checks for a missing ConnectivityManager; the other methods
 * call the services without that check.
 */
package com.zenvotia.buriedpoint.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetworkInfoUtils {

    private static final String TAG = "NetworkInfoUtils";

    private NetworkInfoUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * need Manifest.permission.ACCESS_NETWORK_STATE权限
     *
     * @param application application
     * @return 当前网络是否连接
     */
    public static boolean isNetworkConnected(Application application) {
        ConnectivityManager cm = ((ConnectivityManager) application.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // A network counts as connected when one is active and reports isAvailable. With
                // no active network the method returns false.
                return activeNetwork.isAvailable();
            }
        }
        return false;
    }

    /**
     * need Manifest.permission.ACCESS_NETWORK_STATE权限
     * 判断是否有连接的移动网络
     *
     * @param application application
     * @return 当前移动网络是否连接
     */
    public static boolean isMobileConnected(Application application) {
        NetworkInfo networkInfo = ((ConnectivityManager) application.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // This returns false when the active network is not mobile, even if it is available.
        if (null != networkInfo && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return networkInfo.isAvailable();
        }
        return false;
    }

    /**
     * Each constant carries the display label returned by getName. NONE's label is "Unknown".
     */
    public enum NETWORK_TYPE {
        NONE("Unknown"),//
        WIFI("WIFI"),//
        G2("2G"),//
        G3("3G"),//
        G4("4G");//

        NETWORK_TYPE(String name) {
            this.name = name;
        }

        private final String name;

        public String getName() {
            return name;
        }
    }

    /**
     * 得到网络类型
     *
     * @param application application
     * @return 网络类型
     */
    public static NETWORK_TYPE getAPNType(Application application) {
        NETWORK_TYPE type = NETWORK_TYPE.NONE;
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return type;
        }
        int nType = activeNetInfo.getType();
        // Only WIFI and MOBILE types are classified. Any other active type, or no active network,
        // returns NONE.
        if (nType == ConnectivityManager.TYPE_WIFI) {
            type = NETWORK_TYPE.WIFI;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = activeNetInfo.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) application.getApplicationContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            // Roaming demotes LTE and EVDO_A. For example, LTE while roaming falls to G2. UMTS and
            // HSDPA count as G3 regardless of roaming, and every other mobile subtype is G2.
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !mTelephony.isNetworkRoaming()) {
                type = NETWORK_TYPE.G4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || (nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A && !mTelephony.isNetworkRoaming())) {
                type = NETWORK_TYPE.G3;
            } else {
                type = NETWORK_TYPE.G2;
            }
        }
        return type;
    }

    /**
     * 获取网络运营商的名字
     */
    public static String getNetworkOperatorName(Application application) {
        // A missing or empty SIM operator code returns "unknown" before any matching.
        if (!hasSim(application.getApplicationContext())) {
            return "unknown";
        }
        String ProvidersName = "unknown";
        TelephonyManager telephonyManager = (TelephonyManager) application.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();
        // The SIM operator code is compared against three fixed sets of codes, each mapped to one
        // display name. Unlisted codes keep "unknown".
        if ("46001".equals(simOperator) || "46006".equals(simOperator) || "46009".equals(simOperator)) {
            ProvidersName = "中国联通";
        } else if ("46000".equals(simOperator) || "46002".equals(simOperator) || "46004".equals(simOperator) || "46007".equals(simOperator)) {
            ProvidersName = "中国移动";
        } else if ("46003".equals(simOperator) || "46005".equals(simOperator) || "46011".equals(simOperator)) {
            ProvidersName = "中国电信";
        }
        return ProvidersName;
    }

    private static boolean hasSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperator();
        return !TextUtils.isEmpty(operator);
    }
}
