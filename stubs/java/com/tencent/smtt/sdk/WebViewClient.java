/*
 * Stand-in for com.tencent.smtt.sdk.WebViewClient of Tencent's X5 web view SDK (TBS), which no
 * registry serves. Not the vendor's code: the stand-in WebView calls it from an
 * android.webkit.WebViewClient, passing itself as the view. Defaults match the system client.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    /**
     * @return true when the app handled the URL; false lets the web view load it
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }
}
