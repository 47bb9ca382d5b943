/*
 * EventBus message with a text and a success or failure type code.
 */
package com.galbelix.login.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方绑定手机号
 */
public class BindWXEvent {
    public String msg;
    public int type;

    public static final int TYPE_SUCCESS = 1;//成功
    public static final int TYPE_FAIL = 2;//失败

    /**
     * Fills the public fields and posts on the default EventBus; type isn't checked.
     */
    public static void post(String msg, int type) {
        BindWXEvent event = new BindWXEvent();
        event.type = type;
        event.msg = msg;
        EventBus.getDefault().post(event);
    }
}
