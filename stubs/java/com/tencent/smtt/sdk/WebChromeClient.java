/*
 * Stand-in for com.tencent.smtt.sdk.WebChromeClient of Tencent's X5 web view SDK (TBS), which no
 * registry serves. Not the vendor's code: the stand-in WebView calls it from an
 * android.webkit.WebChromeClient, passing itself as the view. Default bodies do nothing.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
