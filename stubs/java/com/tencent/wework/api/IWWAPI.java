// Stand-in for the WeWork (企业微信) open SDK's API (com.tencent.wework.api.IWWAPI), which no
// registry serves. Not the vendor's code: only the members this project calls.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/**
 * Talks to the WeWork client. Made by WWAPIFactory.
 */
public interface IWWAPI {

    /**
     * Registers the scheme the client calls back on.
     */
    void registerApp(String schema);

    boolean isWWAppInstalled();

    boolean isWWAppSupportAPI();

    /**
     * @return whether the message reached the client
     */
    boolean sendMessage(BaseMessage message);

    /**
     * Like sendMessage(message); the client's answer goes to handler.
     */
    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
