/*
 * Shows short toasts from any thread, one at a time: show checks the message and the SDK context
 * and moves to the main thread when needed, then showToast cancels the previous toast before
 * creating the next.
 */
package com.zenvotia.sdcommon.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.sdcommon.SDCommonSdk;

/**
 * Toast 工具类，可在任意线程调用，新的提示会替换正在显示的提示
 */
public class SDToastUtils {

    /**
     * Last toast shown; it is only touched inside showToast, which runs only on the main thread.
     */
    private static Toast mToast;

    /**
     * 显示短时提示，内容为空或 SDK 未初始化时不显示
     */
    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context context = SDCommonSdk.getInstance().getContext();
        if (context == null) {
            return;
        }
        // Toasts need a thread with a Looper, so off the main thread the call is posted and the
        // toast appears later, in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(context, msg);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, msg);
                }
            });
        }
    }

    private static void showToast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        // Built on the application context, so the static field never holds an Activity context.
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
