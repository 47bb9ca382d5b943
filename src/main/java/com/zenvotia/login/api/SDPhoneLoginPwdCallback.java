package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * 密码登录、修改密码回调（SDLoginPwdUtils）
 */
public interface SDPhoneLoginPwdCallback {

    // 密码登录成功，用户信息已保存
    void loginWithPwdSuccess(SDLoginUserInfo userInfo);

    // 密码登录失败
    void loginWithPwdFail(String errorMsg);

    // 验证码发送成功（含人机验证通过）
    void sendVerifyCodeSuccess();

    // 验证码发送失败
    void sendVerifyCodeFail(String errorMsg);

    // 修改密码成功
    void changePwdSuccess();

    // 修改密码失败
    void changePwdFail(String errorMsg);
}
