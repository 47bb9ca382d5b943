/*
 * Carries a share outcome code over the default EventBus; post wraps the code in a new event and
 * delivers it to every registered subscriber.
 */
package com.galbelix.share.event;

import org.greenrobot.eventbus.EventBus;

/**
 *Describe: 接受分享的结果
 */
public class ShareEvent {

    public static final int  STATE_SHARE_SUCCEED = 1;

    public static final int  STATE_SHARE_FAILED = 2;

    /**
     * 分享结果
     */
    public int shareState;

    /**
     * The state is stored as given, without being checked against the STATE_ constants.
     */
    public static void post(int shareState){
        ShareEvent event = new ShareEvent();
        event.shareState = shareState;
        EventBus.getDefault().post(event);
    }
    /**
     * 取消
     */
    public static final int STATE_SHARE_CANCEL = 3;


}
