package com.zenvotia.buriedpoint;

/**
 * 精简的收集回调：设备信息由宿主提供，SDK 不再自行读取。
 * A method that returns null lets DeviceUtils fall back to the system value.
 */
public interface BuriedPointerSimpleCallback extends BuriedPointerCallback {

    /**
     * 机身型号
     */
    String getModel();

    /**
     * 制造商
     */
    String getBrand();

    String getIMEI();

    String getMac();

    String getAndroidId();

    /**
     * 系统 SDK 版本，须为数字字符串，例如 "30"
     */
    String getOSVersion();
}
