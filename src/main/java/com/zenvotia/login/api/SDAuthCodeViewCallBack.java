package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * 验证码页面回调（SDAuthCodeView）
 */
public interface SDAuthCodeViewCallBack {

    // 验证码登录或绑定成功，用户信息已保存
    void verifyCodeSuccess(SDLoginUserInfo userInfo);

    // 验证码登录或绑定失败
    void verifyCodeFail(String errorMsg);
}
