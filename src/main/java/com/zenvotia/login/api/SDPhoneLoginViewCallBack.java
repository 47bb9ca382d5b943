package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * 手机号登录/绑定页面回调（SDPhoneLoginView、SDPhoneBindView）
 */
public interface SDPhoneLoginViewCallBack {

    // 点击返回
    void onCloseClick();

    // 微信登录成功
    void onWxLoginSuccess(SDLoginUserInfo userInfo);

    // 微信登录失败
    void onWxLoginFail(String errorMsg);

    // 点击微信登录
    void onWeChatClick();

    // 验证码发送成功，phone 为接收验证码的手机号
    void sendVerifyCodeSuccess(String phone);

    // 验证码发送失败
    void sendVerifyCodeFail(String errorMsg);

    // 协议点击：0 服务协议，1 隐私政策，2 运营商协议（link 为其地址，其余为null）
    void onLinkClick(int index, String link);
}
