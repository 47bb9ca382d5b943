package com.zenvotia.jsbirdge.channel.interfaces;

import com.zenvotia.jsbirdge.channel.bean.JsBridgeDataBody;

import java.util.Map;

/**
 * H5 对 native 发出消息的回执处理，见 JsBridge#sendMessageToH5
 */
public interface ExcutorByH5Callback {

    /**
     * @param dataBody the page's reply, carrying the id of the message it answers
     */
    void excutorByH5Callback(JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody);
}
