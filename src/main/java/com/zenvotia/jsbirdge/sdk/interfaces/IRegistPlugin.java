/*
 * Accepts an app's IPlugin, which supplies its own module and method.
 */
package com.zenvotia.jsbirdge.sdk.interfaces;

/**
 * 注册插件
 */
public interface IRegistPlugin {

    void registPlugin(IPlugin module);
}
