package com.zenvotia.jsbirdge.sdk.interfaces;

import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;

/**
 * 插件：app 自定义的一个 H5 方法
 */
public interface IPlugin {

    String onModule();

    String onMethod();

    /**
     * Answers the page through the handle; an exception becomes an error reply.
     */
    void onHandle(ResponseHandle responseHandle) throws Exception;
}
