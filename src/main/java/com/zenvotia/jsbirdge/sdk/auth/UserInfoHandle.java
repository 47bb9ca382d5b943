package com.zenvotia.jsbirdge.sdk.auth;

import java.util.HashMap;

/**
 * 用户信息回传
 */
public interface UserInfoHandle {

    /**
     * @param userJson 用户信息，作为响应 data 发给 H5
     */
    void onSetUserInfo(HashMap<String, Object> userJson);
}
