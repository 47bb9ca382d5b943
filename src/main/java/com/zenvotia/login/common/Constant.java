package com.zenvotia.login.common;

/**
 * Shared settings of the login SDK. HOST is replaced by SDLoginSdk.setHost, and the other fields
 * by SDLoginSdk.setLoginParams; the views and utils read them when they send a request.
 */
public class Constant {

    /**
     * 登录接口域名，SDLoginSdk.setHost 会替换它
     */
    public static String HOST = "https://passport.example";

    // 登录参数，由 SDLoginSdk.setLoginParams 设置（"login_key", "third_type", ... 对应的值）
    public static String LOGIN_KEY = "";     // 验证码key
    public static String THIRD_TYPE = "";    // 第三方类型
    public static String BIZ_TYPE = "";      // 请求来源
    public static String CHANNEL = "";       // 渠道号
    public static String PLATFORM = "";      // 操作系统
    public static String CATEGORY = "";      // 分类
    public static String SD_KEY = "";        // 一键登录配置key
}
