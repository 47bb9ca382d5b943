package com.zenvotia.jsbirdge.channel.interfaces;

import com.zenvotia.jsbirdge.channel.bean.ParamsBean;
import com.zenvotia.sdbridge.Utils;

import java.util.Map;

/**
 * 接收 H5 消息后执行的 native 方法
 * Subclasses call super first, then answer through the handle; an exception thrown here becomes an
 * error reply to the page.
 */
public abstract class ExcutorCallback {

    public void excutorCallback(ResponseHandle handle) throws Exception {
        ParamsBean<Map<String, Object>> params = handle.getJsBridgeParams();
        if (params != null) {
            Utils.printLog("执行方法：" + params.getModule() + "." + params.getMethod());
        }
    }
}
