package com.zenvotia.jsbirdge.channel.jscallstatus;

/**
 * JS交互调用状态监听
 * The bridge passes the page URL and the message JSON. Every method is empty, so a listener
 * overrides only the events it needs.
 */
public abstract class OnJSCallStatusListener {

    public void OnJSCallStart(String url, String json) {
    }

    public void OnJSCallSuccess(String url, String json) {
    }

    public void OnJSCallFailure(String url, String json) {
    }
}
