package com.zenvotia.jsbirdge.sdk.auth;

/**
 * 退出登录结果回传
 */
public interface UserLoginHandle {

    /**
     * @param isLogout true 退出成功，false 回复业务异常
     */
    void onLoginout(boolean isLogout);
}
