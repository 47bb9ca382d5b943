package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * 微信登录、绑定回调（SDLoginWXUtils）
 */
public interface SDLoginWXCallBack {

    // 微信登录成功，用户信息已保存
    void onWxLoginSuccess(SDLoginUserInfo userInfo);

    // 微信登录失败
    void onWxLoginFail(String errorMsg);

    // 微信绑定成功
    void onWxBindSuccess();

    // 微信绑定失败
    void onWxBindFail(String errorMsg);
}
