package com.zenvotia.jsbirdge.channel.interfaces;

/**
 * The web view a JsBridge talks to, so one bridge can drive a system or an X5 web view.
 */
public interface WebViewImpl {

    void evaluateJavascript(String script);

    String getUrl();
}
