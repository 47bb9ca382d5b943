package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * 一键绑定页面回调（SDOneBindView）
 */
public interface SDOneBindViewCallBack {

    // 点击返回
    void onCloseClick();

    // 点击其他方式绑定
    void onOtherLoginClick();

    // 协议点击：0 服务协议，1 隐私政策，2 运营商协议（link 为其地址，其余为null）
    void onLinkClick(int index, String link);

    // 取号失败或一键绑定失败
    void onGetPhoneNumberFail();

    // 一键绑定成功
    void onBindSuccess(SDLoginUserInfo userInfo);
}
