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
     * @param url 页面URL
     * @param json 消息JSON
     */
    public static void notifyJSCallStart(String url, String json) {
        if (sOnJSCallStatusListener != null) {
            sOnJSCallStatusListener.OnJSCallStart(url, json);
        }
    }

    /**
     * 调用成功
     *
     * @param url 页面URL
     * @param json 消息JSON
     */
    public static void notifyJSCallSuccess(String url, String json) {
        if (sOnJSCallStatusListener != null) {
            sOnJSCallStatusListener.OnJSCallSuccess(url, json);
        }
    }

    /**
     * 调用失败
     *
     * @param url 页面URL
     * @param json 消息JSON
     */
    public static void notifyJSCallFailure(String url, String json) {
        if (sOnJSCallStatusListener != null) {
            sOnJSCallStatusListener.OnJSCallFailure(url, json);
        }
    }
}
