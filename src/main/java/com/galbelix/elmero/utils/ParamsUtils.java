/*
 * Builds the string maps sent with network requests: request headers, common request parameters,
 * and the parameters for one-tap login. The header and common-parameter builders read the current
 * token, channel, app version and device id on each call, so each map reflects the login state at
 * that moment. Every call returns a new map, so callers may add to it.
 */
package com.galbelix.elmero.utils;

import android.text.TextUtils;

import com.galbelix.base.utils.PackageInfoUtils;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdcommon.utils.SDNetWorkUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class ParamsUtils {
    /**
     * 接口必要头部参数
     *
     * @return HashMap<String, String> HashMap
     */
    public static HashMap<String, String> getHeadParams() {
        HashMap<String, String> headerMap = new HashMap<>();
        // The token may be null or empty; it is stored as "" so the map never holds null for it.
        String token = SDLoginUserManager.getInstance().getToken();
        String channel = SDDeviceUtils.getChannel();
        String versionName = PackageInfoUtils.getVersionName();
        headerMap.put("app-id", "android");
        // Epoch milliseconds do not depend on the calendar's time zone, so the GMT+08 setting
        // leaves this value unchanged.
        headerMap.put("app-time", String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT+08")).getTimeInMillis()));
        headerMap.put("user-agent", getUserAgent(channel));
        headerMap.put("platform", "3");
        headerMap.put("api-version", "2");
        headerMap.put("channelType", channel);
        headerMap.put("AuthorizationV2", TextUtils.isEmpty(token) ? "" : token);
        // The same device id is sent under both uniqueId and deviceId.
        headerMap.put("uniqueId", SDDeviceUtils.getDeviceId());
        headerMap.put("deviceId", SDDeviceUtils.getDeviceId());
        headerMap.put("appVersion", versionName);
        headerMap.put("zenvotia-app-code", "YOUR_APP_CODE");
        headerMap.put("thirdType", "910");
        headerMap.put("key", "YOUR_LOGIN_KEY");
        return headerMap;
    }

    /**
     * 接口公共参数
     *
     * @return HashMap<String, String> HashMap
     */
    public static HashMap<String, String> getPublicParams() {
        String token = SDLoginUserManager.getInstance().getToken();
        String channel = SDDeviceUtils.getChannel();
        String versionName = PackageInfoUtils.getVersionName();
        HashMap<String, String> paramsMap = new HashMap<>();
        // As in the headers, an absent token becomes "", and it is sent under both token and
        // AuthorizationV2.
        paramsMap.put("token", TextUtils.isEmpty(token) ? "" : token);
        paramsMap.put("channelType", channel);
        paramsMap.put("channel", channel);
        paramsMap.put("version", versionName);
        paramsMap.put("appVersion", versionName);
        paramsMap.put("platform", "3");
        paramsMap.put("AuthorizationV2", TextUtils.isEmpty(token) ? "" : token);
        paramsMap.put("appUniqueId", SDDeviceUtils.getDeviceId());
        paramsMap.put("bizType", "SDB");
        paramsMap.put("key", "YOUR_LOGIN_KEY");
        paramsMap.put("thirdType", "910");
        paramsMap.put("category", "elmero");// 英文固定取lugovisa
        paramsMap.put("sdKey", "androidConfig");// 固定取androidConfig
        return paramsMap;
    }

    /**
     * UA
     *
     * @return String UA
     */
    private static String getUserAgent(String channel) {
        // No network maps to "None" and Wi-Fi to "Wifi"; every other type is reported as "Mobile".
        SDNetWorkUtils.NETWORK_TYPE networkType = SDNetWorkUtils.getAPNType();
        String network = networkType == SDNetWorkUtils.NETWORK_TYPE.NONE ? "None" : (networkType == SDNetWorkUtils.NETWORK_TYPE.WIFI ? "Wifi" : "Mobile");
        // Seven semicolon-separated fields inside brackets, with the fifth and seventh left empty,
        // such as "[Wifi;<model>;Android;<os version>;;<channel>;]".
        return String.format(
                "[%s;%s;%s;%s;%s;%s;%s]",
                network,
                SDDeviceUtils.getModel(),//手机型号
                "Android",
                SDDeviceUtils.getOSVersion(),//系统版本
                "",
                channel,//渠道
                ""
        );
    }

    /**
     * 获取验证key，用于一键登录的参数
     */
    public static Map<String, String> getLoginParams() {
        // Only fixed values go in, with no token or device data, and channel is empty here, unlike
        // in the other two maps.
        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("login_key", "YOUR_LOGIN_KEY");
        loginParams.put("third_type", "910");
        loginParams.put("biz_type", "SDB");
        loginParams.put("channel", "");
        loginParams.put("platform", "3");
        loginParams.put("category", "elmero");
        loginParams.put("sd_key", "androidConfig");
        return loginParams;
    }
}
