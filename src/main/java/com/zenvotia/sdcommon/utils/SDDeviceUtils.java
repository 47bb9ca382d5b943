/*
 * Collects device, app and channel facts for the SDK, reading through the context held by
 * SDCommonSdk. Hardware and OS values come straight from Build, and the app version comes from
 * PackageManager for the SDK's own package. The IMEI, IMSI, MAC, ANDROID_ID and carrier-name
 * getters keep their result in static fields on Constant, and an empty cached value counts as a
 * miss. getDeviceId chains several of these getters in a fixed order and ends with the OAID stored
 * through SDSpUtils. getChannel tries the Walle reader, then a manifest meta-data entry, then a
 * fixed default.
 */
package com.zenvotia.sdcommon.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.zenvotia.sdcommon.SDCommonSdk;
import com.zenvotia.sdcommon.common.Constant;

import java.lang.reflect.Method;

/**
 * Every member is static and the class keeps no fields of its own; cached identifiers live on
 * Constant and are shared with any other code that reads those fields.
 */
public class SDDeviceUtils {


    /**
     * 获取设备型号
     * @return
     */
    public static String getModel() {
        String model = Build.MODEL;
        return model;
    }

    /**
     * 获取手机品牌
     * @return 手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取厂商 如：xiaomi
     * @return 厂商
     */
    public static String getManuFacturer(){
        return Build.MANUFACTURER;
    }

    /**
     * 获取设备版本名称 如Android7.1
     * @return
     */
    public static String getOSVersionName(){
        return "Android"+Build.VERSION.RELEASE;
    }

    /**
     * 获取设备版本号 如 24
     * @return
     */
    public static int getOSVersion(){
        return Build.VERSION.SDK_INT;
    }


    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName() {
        // With no context set, the package lookup is skipped and the fixed fallback string is
        // returned.
        if(SDCommonSdk.getInstance().getContext() != null) {
            PackageManager manager = SDCommonSdk.getInstance().getContext().getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(SDCommonSdk.getInstance().getContext().getPackageName(), 0);
                String name = info.versionName;
                return name;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Reached only when there is no context or the lookup throws; a versionName that is itself
        // null is returned as null, not replaced by this string.
        return "10.10.0";// 如果上边走不通的化  采用自定义的
    }

    /**
     * 获取版本号
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        // Stays 0 when there is no context or the package lookup fails.
        int code = 0;
        if(SDCommonSdk.getInstance().getContext() != null) {
            PackageManager manager = SDCommonSdk.getInstance().getContext().getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(SDCommonSdk.getInstance().getContext().getPackageName(), 0);
                code = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    /**
     * 获取IMEI（International Mobile Equipment Identity）
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        // The permission is checked before the cache, so a cached IMEI is no longer returned once
        // READ_PHONE_STATE is not granted; the result is an empty string instead.
        if(!SDPermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        // A null or empty cache counts as a miss, so a device that yields no IMEI queries
        // TelephonyManager again on every call.
        if(!TextUtils.isEmpty(Constant.IMEI)) {
            return Constant.IMEI;
        }
        TelephonyManager telephonyManager = (TelephonyManager) SDCommonSdk.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String IMEI = null;
        try {
            // A SecurityException from getDeviceId is caught and leaves IMEI null, which ends as
            // an empty result.
            IMEI = telephonyManager == null ? null : telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // A null result is stored too; because the cache check treats null as empty, the next call
        // queries again.
        Constant.IMEI = IMEI;
        if(IMEI != null) {
            return IMEI;
        }
        return "";
    }


    /**
     * 获取imsi(international mobile subscriber identity)
     * @return 唯一的用户ID，前缀对应运营商：
     * 移动：46000      46002      46007
     * 联通： 46001     46006
     * 电信：46003
     */
    @SuppressLint("MissingPermission")
    public static String getIMSI() {
        // Same order as getIMEI: the permission check, then the Constant cache, then a
        // TelephonyManager query whose null result is stored and returned as an empty string.
        if(!SDPermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        if(!TextUtils.isEmpty(Constant.IMSI)) {
            return Constant.IMSI;
        }

        TelephonyManager telephonyManager = (TelephonyManager) SDCommonSdk.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = null;
        try {
            IMSI = telephonyManager == null ? null : telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        Constant.IMSI = IMSI;
        if (IMSI != null) {
            return IMSI;
        }
        return "";

    }


    /**
     * 获取设备mac地址
     * @return 取不到时为null
     */
    public static String getMac() {
        // This getter does no permission check, and unlike the other identifiers a missing value
        // is returned as null rather than an empty string.
        if(!TextUtils.isEmpty(Constant.MAC)) {
            return Constant.MAC;
        }
        WifiManager wifiManager = (WifiManager) SDCommonSdk.getInstance().getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();

        // A null WifiManager or WifiInfo gives null here, and that null is cached and returned.
        String MAC = info == null ? null : info.getMacAddress();
        Constant.MAC = MAC;
        return MAC;
    }

    // OAID 存取

    public static void setOaId(String oaId) {
        // Saved under the fixed key sp_oa_id; getOaId reads the same key with an empty default,
        // and getDeviceId uses that value as its last fallback.
        SDSpUtils.getInstance().putData("sp_oa_id", oaId);
    }

    public static String getOaId() {
        return SDSpUtils.getInstance().getStringData("sp_oa_id", "");
    }

    /**
     * 获取 ANDROID_ID，取不到时返回空字符串
     * @return
     */
    public static String getAndroidId(){
        // Only a non-empty value counts as cached; with no context or an empty setting, an empty
        // string is stored and returned, so the next call reads Settings again.
        if(!TextUtils.isEmpty(Constant.ANDROID_ID)) {
            return Constant.ANDROID_ID;
        }
        String androidId = "";
        Context context = SDCommonSdk.getInstance().getContext();
        if (context != null) {
            String aId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if(!TextUtils.isEmpty(aId)) {
                androidId = aId;
            }
        }
        Constant.ANDROID_ID = androidId;
        return androidId;
    }


    /**
     * Android_ID -》 IMSI-》  MAC地址-》OA_ID
     * 如果都没有，返回空字符串
     * @return
     */
    public static String getDeviceId(){
        // Returns the first non-empty source in order. For example, an empty ANDROID_ID plus no
        // READ_PHONE_STATE makes getIMSI return an empty string, so the MAC is tried next.
        String deviceId = "";
        String androidId = getAndroidId();
        if(!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        String imsi = getIMSI();
        if(!TextUtils.isEmpty(imsi)) {
            return imsi;
        }

        // getMac may return null; TextUtils.isEmpty treats null as empty, so the chain moves on to
        // the OAID.
        String mac = getMac();
        if(!TextUtils.isEmpty(mac)) {
            return mac;
        }

        String oaId = getOaId();
        if(!TextUtils.isEmpty(oaId)) {
            return oaId;
        }
        return deviceId;
    }


    /**
     * 判断设备是否是pad
     * @return true 平板，否则手机
     */
    public static boolean isPad() {
        // Masks screenLayout down to its size class; the large and xlarge classes count as a pad,
        // while small and normal count as a phone.
        return (SDCommonSdk.getInstance().getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * 获取渠道
     *
     * @return
     */
    public static String getChannel() {
        //美团Walle v2获取渠道号的方法
        String channel = WalleChannelReader.getChannel(SDCommonSdk.getInstance().getContext());
        // An empty Walle result falls through to the MULTI_CHANNEL meta-data and then to the fixed
        // default, so the returned channel is never empty.
        if(TextUtils.isEmpty(channel)) {
            channel = getMetaDataValue(SDCommonSdk.getInstance().getContext(), "MULTI_CHANNEL");
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "app_android_product";
        }
        return channel;
    }

    /**
     * Returns null for a null context, an empty name, no PackageManager, a missing key or any
     * exception. Otherwise the value is turned into a string, so a numeric meta-data value of 123
     * comes back as "123".
     */
    public static String getMetaDataValue(Context context, String name) {
        String value = null;
        try {
            if (context == null || TextUtils.isEmpty(name))
                return null;
            PackageManager pm = context.getPackageManager();
            if (pm == null)
                return null;
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                Object oValue = ai.metaData.get(name);
                value = oValue == null ? null : oValue + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 判断是否是app的主进程
     *
     * @return
     */
    public static boolean isMainProcess(Application application) {
        // A null application or an unknown current process name is treated as the main process.
        if (application == null) {
            return true;
        }
        String currentName = getCurrentProcessName();
        if (TextUtils.isEmpty(currentName)) {
            return true;
        }
        // The main process runs under the name in ApplicationInfo.processName; any other process
        // of the app has a different name and gives false.
        String mainName = application.getApplicationInfo().processName;
        return TextUtils.equals(mainName, currentName);
    }

    /**
     * 获取当前的进程名
     *
     * @return
     */
    public static String getCurrentProcessName() {
        String currentName = "";
        // Application.getProcessName exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentName = Application.getProcessName();
        }
        if (TextUtils.isEmpty(currentName)) {
            try {
                // On older releases, or when the API 28 call gives an empty name, the static
                // ActivityThread.currentProcessName method is invoked by reflection with a null
                // target. Any failure leaves the empty string.
                Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
                if (activityThread != null) {
                    Method getProcessName = activityThread.getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
                    Object name = getProcessName.invoke((Object) null);
                    if (name instanceof String) {
                        currentName = (String) name;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return currentName;
    }


    /**
     * 获取SIM卡运营商名字:中国移动、如中国联通、中国电信
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getTelecomOperator() {
        // A carrier name is cached only after a SIM is found; with no context or no SIM, an empty
        // string is returned without caching, so the next call checks again.
        if(!TextUtils.isEmpty(Constant.OPERATOR)) {
            return Constant.OPERATOR;
        }
        Context context = SDCommonSdk.getInstance().getContext();
        if (context == null) {
            return "";
        }
        if (!hasSim(context)) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // SIM卡运营商名字
        String operatorName;
        // getSimOperator returns the SIM's MCC+MNC code, which is matched against three fixed code
        // groups. Any other non-empty code maps to "unknown", and that value is cached as well.
        String simOperator = telephonyManager.getSimOperator();
        if ("46001".equals(simOperator) || "46006".equals(simOperator) || "46009".equals(simOperator)) {
            operatorName = "中国联通";
        } else if ("46000".equals(simOperator) || "46002".equals(simOperator) || "46004".equals(simOperator) || "46007".equals(simOperator)) {
            operatorName = "中国移动";
        } else if ("46003".equals(simOperator) || "46005".equals(simOperator) || "46011".equals(simOperator)) {
            operatorName = "中国电信";
        } else {
            operatorName = "unknown";
        }
        Constant.OPERATOR = operatorName;
        return operatorName;
    }


    /**
     * A SIM counts as present when getSimOperator returns a non-empty code; getTelecomOperator
     * calls this first and then reads the same code again.
     */
    private static boolean hasSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();
        return !TextUtils.isEmpty(simOperator);
    }


    /**
     * Appends ';' after each ABI, so arm64-v8a and armeabi-v7a give "arm64-v8a;armeabi-v7a;".
     * Before API 21 the two legacy CPU_ABI fields are used, and an empty CPU_ABI2 still adds its
     * separator.
     */
    public static String getCPUStruct() {
        String[] abis = new String[0];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abis = Build.SUPPORTED_ABIS;
        } else {
            abis = new String[]{
                    Build.CPU_ABI, Build.CPU_ABI2
            };
        }
        StringBuilder sb = new StringBuilder();
        for (String abi : abis) {
            sb.append(abi);
            sb.append(';');
        }
        return sb.toString();
    }
}
