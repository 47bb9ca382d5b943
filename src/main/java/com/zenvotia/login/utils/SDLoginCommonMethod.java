package com.zenvotia.login.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 登录SDK公共方法
 */
public class SDLoginCommonMethod {

    /**
     * Mainland mobile number: 11 digits, "1" then 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号
     *
     * @param mobile 手机号（已去掉首尾空格）
     * @return null, empty or any other text gives false
     */
    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        return MOBILE_PATTERN.matcher(mobile).matches();
    }
}
