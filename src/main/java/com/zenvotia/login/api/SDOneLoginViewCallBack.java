package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * 一键登录页面回调（SDOneLoginView）
 */
public interface SDOneLoginViewCallBack {

    // 点击关闭
    void onCloseClick();

    // 点击微信登录
    void onWeChatClick();

    // 点击其他手机号登录
    void onOtherLoginClick();

    // 协议点击：0 服务协议，1 隐私政策，2 运营商协议（link 为其地址，其余为null）
    void onLinkClick(int index, String link);

    // 取号失败或一键登录失败
    void onGetPhoneNumberFail();

    // 一键登录或微信登录成功
    void onLoginSuccess(SDLoginUserInfo userInfo);

    // 微信登录失败
    void onWxLoginFail(String errorMsg);
}
