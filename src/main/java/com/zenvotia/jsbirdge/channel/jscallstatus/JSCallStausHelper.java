package com.zenvotia.jsbirdge.channel.jscallstatus;

/**
 * JS交互调用状态工具
 */

public class JSCallStausHelper {

    /**
     * One static listener shared by every caller. Setting a new one replaces the old one, and null
     * turns notifications off. Being static, it outlives any page until it is replaced.
     */
    private static OnJSCallStatusListener sOnJSCallStatusListener;

    public static void setOnJSCallStatusListener(OnJSCallStatusListener listener) {
        sOnJSCallStatusListener = listener;
    }

    /**
     * 开始调用
     *
     * @param module 模块名
     * @param method 方法名
     */
    public static void notifyJSCallStart(String module, String method) {
        if (sOnJSCallStatusListener != null) {
            sOnJSCallStatusListener.OnJSCallStart(module, method);
        }
    }

    /**
     * 调用成功
     *
     * @param module 模块名
     * @param method 方法名
     */
    public static void notifyJSCallSuccess(String module, String method) {
        if (sOnJSCallStatusListener != null) {
            sOnJSCallStatusListener.OnJSCallSuccess(module, method);
        }
    }

    /**
     * 调用失败
     *
     * @param module 模块名
     * @param method 方法名
     */
    public static void notifyJSCallFailure(String module, String method) {
        if (sOnJSCallStatusListener != null) {
            sOnJSCallStatusListener.OnJSCallFailure(module, method);
        }
    }
}
