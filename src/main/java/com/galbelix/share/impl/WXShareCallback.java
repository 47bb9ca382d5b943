package com.galbelix.share.impl;

/**
 * WChatPresenter finishes the share activity from either callback, each with a different result
 * code.
 */
public interface WXShareCallback {

    /**
     * 分享失败回调
     *
     * @param msg
     */
    void socialError(String msg);

    /**
     * 分享成功回调
     */
    void shareSuccess();
}
