package com.zenvotia.buriedpoint.bean;

/**
 * 埋点系统信息
 */
public class BuriedSystemInfo {
    //手机品牌
    public String brand;
    //手机型号
    public String model;
    //系统 SDK 版本
    public int systemVersion;
    public String imei;
    public String mac;
    public String oaid;
    public String androidid;
    //网络类型，例如 WIFI、4G
    public String connectType;
    //厂商系统名称和版本，例如 "emui 10.1.0"
    public String vendor_os_version;
    //屏幕宽x高，例如 "1080x2340"
    public String screen_density;
    //运营商
    public String mobile_operator;
}
