/*
 * Keeps one process-wide Tencent instance built from a QQInit app id. getTencent returns null
 * until init succeeds. A null config or an empty app id only logs an error and leaves any earlier
 * instance in place.
 */
package com.zenvotia.sdshare.platform.qq;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tauth.Tencent;

public class QQHelper {
    private final static String TAG = "QQHelper";
    private static Tencent mTencent;//qq分享

    public static void init(Context context, QQInit init) {
        if (init == null || TextUtils.isEmpty(init.getAppId())) {
            Log.e(TAG, "QQ初始化失败，请检查初始化参数是否正确");
            return;
        }
        mTencent = Tencent.createInstance(init.getAppId(), context);
    }

    public static Tencent getTencent() {
        return mTencent;
    }
}
