/*
 * Declares the two cleanup operations a web view presenter must provide.
 */
package com.galbelix.webview.contract;

import android.content.Context;

public interface WebViewContract {
    /**
     * 清空cookie
     * */
    void deleteWebViewCache(Context context);

    void viewDestroy(Context context);
}
