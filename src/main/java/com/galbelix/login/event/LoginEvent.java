/*
 * EventBus message for login, logout or cancelled login, carrying the SDK user info alongside the
 * type code.
 */
package com.galbelix.login.event;

import com.zenvotia.login.entity.SDLoginUserInfo;

import org.greenrobot.eventbus.EventBus;

public class LoginEvent {
    public static final int TYPE_LOGIN_IN = 0;//登录成功
    public static final int TYPE_LOGIN_OUT = 1;//登出
    public static final int TYPE_LOGIN_CANCEL = 2;//登录取消

    public int type;
    public SDLoginUserInfo userInfo;

    /**
     * info is stored as given, null included, and type is not checked against the constants.
     */
    public static void post(SDLoginUserInfo info, int type) {
        LoginEvent event = new LoginEvent();
        event.userInfo = info;
        event.type = type;
        EventBus.getDefault().post(event);
    }

}
