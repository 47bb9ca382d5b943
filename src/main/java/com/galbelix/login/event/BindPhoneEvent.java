/*
 * EventBus message carrying whether third-party login phone binding succeeded or was cancelled, as
 * one of two string constants.
 */
package com.galbelix.login.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方登录绑定手机号
 */
public class BindPhoneEvent {
    /**
     * 绑定成功
     */
    public static final String BIND_SUCCESS = "bind_success";
    /**
     * 取消绑定
     */
    public static final String BIND_CANCEL = "bind_cancel";

    private String bindStatus;

    public BindPhoneEvent(String status) {
        this.bindStatus = status;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    /**
     * Posts on the default EventBus; the status is not checked against the constants.
     */
    public static void post(String status) {
        EventBus.getDefault().post(new BindPhoneEvent(status));
    }
}
