/*
 * Supplies device identity values: model, brand, IMEI, MAC address, Android ID and OS level. Each
 * getter first asks the callback from Tools.getBuriedPointerSimpleCallback and uses its value when
 * it is non-null; otherwise it reads the device. IMEI, MAC and Android ID are cached in static
 * fields after the first device read. The callback is still consulted before that cache on every
 * call, so an override that appears later takes effect.
 */
package com.zenvotia.buriedpoint.utils;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenvotia.buriedpoint.BuriedPointerSimpleCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class DeviceUtils {

    private DeviceUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取机身型号
     *
     * @return 型号
     */
    public static String getModel() {
        BuriedPointerSimpleCallback buriedPointerSimpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (buriedPointerSimpleCallback != null) {
            // The callback's getModel is called twice, once to test for null and once to return.
            // When it yields null, Build.MODEL is used.
            if (buriedPointerSimpleCallback.getModel() != null) {
                return buriedPointerSimpleCallback.getModel();
            } else {
                return Build.MODEL;
            }
        }
        return Build.MODEL;
    }

    /**
     * 获取制造商
     *
     * @return 制造商
     */
    public static String getBrand() {
        BuriedPointerSimpleCallback buriedPointerSimpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (buriedPointerSimpleCallback != null) {
            if (buriedPointerSimpleCallback.getBrand() != null) {
                return buriedPointerSimpleCallback.getBrand();
            } else {
                return Build.BRAND;
            }
        }
        return Build.BRAND;
    }

    /*
     * 手机IMEI  (International Mobile Equipment Identity 国际移动设备识别码)
     */
    private static String sIMEI;

    /**
     * 获取机身IMEI
     * 该方法需要Manifest.permission.READ_PHONE_STATE权限
     * @param application application
     * @return IMEI
     */
    public static String getIMEI(Application application) {
        BuriedPointerSimpleCallback buriedPointerSimpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (buriedPointerSimpleCallback != null) {
            if (buriedPointerSimpleCallback.getIMEI() != null) {
                return buriedPointerSimpleCallback.getIMEI();
            }
        }
        // Once set, the cached value is returned even if it is the empty string.
        if (sIMEI != null) {
            return sIMEI;
        }

        TelephonyManager tm = ((TelephonyManager) application.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        if (tm != null) {
            // getDeviceId can throw, for example without READ_PHONE_STATE. The failure is printed
            // and falls through to the empty-string default.
            try {
                sIMEI = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (sIMEI == null) {
            // Storing "" instead of leaving null means a failed lookup is cached and not retried
            // on later calls.
            sIMEI = "";
        }

        return sIMEI;
    }

    private static String getMacDefault(Application application) {
        WifiManager wifi = (WifiManager) application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            // There are three outcomes: a fixed fallback string when there is no WifiManager, null
            // when the connection info is unavailable, and the upper-cased address otherwise.
            return "02:00:00:00:00:00";
        }
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }
        if (info == null) {
            return null;
        }
        String mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * 获取 android 6.0 的mac 地址
     * @return mac
     */
    private static String getMac6() {
        String macSerial;
        // Only the first line of the interface's sysfs address file is returned. Any IOException
        // gives the fixed fallback string.
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            macSerial = reader.readLine();
        } catch (IOException ex) {
            ex.printStackTrace();
            // 赋予默认值
            macSerial = "02:00:00:00:00:00";
        }
        return macSerial;
    }

    /**
     * 获取 android 7.0以上 的mac 地址
     * @return mac
     */
    private static String getMac7() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 (any case) is examined, and the method returns on
                // the first match.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder macBuilder = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatting a Byte with %X treats negative values as unsigned, so 0xAB prints
                    // as "AB". For example, bytes {0x0A, 0x1B} build "0A:1B:", and the trailing
                    // colon is then removed.
                    macBuilder.append(String.format("%02X:", b));
                }

                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }

                return macBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached when no wlan0 interface exists or enumeration throws.
        return "02:00:00:00:00:00";
    }


    // 手机mac地址
    public static String sMac;

    /**
     * 按系统版本读取mac地址
     *
     * @param application application
     * @return mac
     */
    public static String getMac(Application application) {
        BuriedPointerSimpleCallback buriedPointerSimpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (buriedPointerSimpleCallback != null) {
            if (buriedPointerSimpleCallback.getMac() != null) {
                return buriedPointerSimpleCallback.getMac();
            }
        }
        String mac;
        // getMacDefault can return null, and null is not treated as cached, so in that case the
        // device is queried again next time.
        if (sMac != null) {
            return sMac;
        }

        // The read path depends on API level: below M uses WifiManager, M up to but not including
        // N reads the sysfs file, and N and above scans NetworkInterface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = getMacDefault(application);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mac = getMac6();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mac = getMac7();
        } else {
            mac = "02:00:00:00:00:00";
        }

        sMac = mac;
        return sMac;
    }


    // AndroidId
    private static String sAndroidId;

    public static String getAndroidId(Application application) {
        BuriedPointerSimpleCallback buriedPointerSimpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (buriedPointerSimpleCallback != null) {
            if (buriedPointerSimpleCallback.getAndroidId() != null) {
                return buriedPointerSimpleCallback.getAndroidId();
            }
        }
        if (sAndroidId != null) {
            return sAndroidId;
        }
        String AndroidID = "";
        Context context = application.getApplicationContext();
        if (context != null) {
            AndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null or empty Android ID becomes "". A null context also leaves "", and that
            // result is cached as well.
            if (!TextUtils.isEmpty(AndroidID)) {
                // do nothing
            } else {
                AndroidID = "";
            }
        }
        sAndroidId = AndroidID;
        return sAndroidId;
    }

    /**
     * 获取OS版本号
     * @return sdk版本
     */
    public static int getOSVersion() {
        BuriedPointerSimpleCallback buriedPointerSimpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (buriedPointerSimpleCallback != null) {
            String osVersion = buriedPointerSimpleCallback.getOSVersion();
            if (osVersion != null) {
                // The override must be a plain integer string. "28" gives 28, while "9.0" throws,
                // is printed, and falls back to Build.VERSION.SDK_INT.
                try {
                    return Integer.parseInt(osVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Build.VERSION.SDK_INT;
    }
}
