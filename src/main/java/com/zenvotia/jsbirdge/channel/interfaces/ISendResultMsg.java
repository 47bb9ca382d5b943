package com.zenvotia.jsbirdge.channel.interfaces;

import com.zenvotia.jsbirdge.channel.bean.JsBridgeDataBody;

import java.util.Map;

/**
 * 发送响应结果到 H5
 */
public interface ISendResultMsg {

    /**
     * @param dataBody the request with its response set
     * @param tips     detail text for error reports, may be null
     */
    void sendResultMsg(JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody, String tips);
}
