package com.zenvotia.sdcommon.common;

/**
 * 设备信息缓存，SDDeviceUtils 首次读取到后写入，后续直接返回
 */
public class Constant {

    // IMEI
    public static String IMEI = "";
    // IMSI
    public static String IMSI = "";
    // Wi-Fi MAC 地址
    public static String MAC = "";
    // Settings.Secure.ANDROID_ID
    public static String ANDROID_ID = "";
    // SIM 卡运营商名称
    public static String OPERATOR = "";
}
