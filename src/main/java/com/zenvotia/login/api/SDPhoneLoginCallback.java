package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * 手机验证码登录回调（SDLoginUtils）
 */
public interface SDPhoneLoginCallback {

    // 验证码发送成功（含人机验证通过）
    void sendVerifyCodeSuccess();

    // 验证码发送失败
    void sendVerifyCodeFail(String errorMsg);

    // 验证码登录或绑定成功，用户信息已保存
    void verifyCodeSuccess(SDLoginUserInfo sdLoginUserInfo);

    // 验证码登录或绑定失败
    void verifyCodeFail(String errorMsg);
}
