/*
 * Length limits for the login phone number and verification code inputs, shared as compile-time
 * constants.
 */
package com.galbelix.login.constant;

public class LoginConstant {
    public static final int MAX_INPUT_PHONE_CODE = 6;//校验验证码输入最大长度
    public static final int MAX_INPUT_PHONE_NUM = 13;//校验登录手机号输入最大长度
    public static final int CUT_MAX_INPUT_PHONE_NUM = 11;//登录手机号输入框实际输入最大长度
}
