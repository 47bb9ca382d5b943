// Stand-in for the QQ open SDK entry point (com.tencent.tauth.Tencent), which no registry serves.
// Not the vendor's code: it has only the members this project calls, and it answers as a phone
// without QQ would (QQ is not installed, every share fails through the listener).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * One instance per app id, made by createInstance. Listeners are called later on the main thread,
 * never from inside the share call.
 */
public class Tencent {

    private static final String TAG = "Tencent";
    /**
     * Code sent with every failure: the QQ client is missing.
     */
    private static final int ERROR_QQ_NOT_INSTALLED = -1;
    private static final String ERROR_MSG_QQ_NOT_INSTALLED = "QQ is not installed (stand-in)";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mAppId;

    private Tencent(String appId) {
        this.mAppId = appId;
    }

    /**
     * 创建实例。The context is not kept: nothing here talks to QQ.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * 是否安装了QQ: never, here.
     */
    public boolean isQQInstalled(Context context) {
        return false;
    }

    /**
     * 分享到QQ会话: QQ is missing, so the listener gets onError.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail("shareToQQ", listener);
    }

    /**
     * 分享到QQ空间: QQ is missing, so the listener gets onError.
     */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail("shareToQzone", listener);
    }

    private void fail(String call, final IUiListener listener) {
        Log.w(TAG, call + " appId=" + mAppId + ": " + ERROR_MSG_QQ_NOT_INSTALLED);
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, ERROR_MSG_QQ_NOT_INSTALLED));
            }
        });
    }
}
