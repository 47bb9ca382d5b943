package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * 刷新token回调（SDLoginRefreshTokenUtils）
 */
public interface SDLoginRefreshTokenCallback {

    // 刷新成功，新的用户信息已保存
    void refreshSuccess(SDLoginUserInfo userInfo);

    // 刷新失败
    void refreshFail(String errorMsg);
}
