// Stand-in for the WeWork open SDK's answer callback (com.tencent.wework.api.IWWAPIEventHandler),
// which no registry serves. Not the vendor's code: only the callback this project implements.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/**
 * Receives the WeWork client's answer to a sent message.
 */
public interface IWWAPIEventHandler {

    void handleResp(BaseMessage baseMessage);
}
