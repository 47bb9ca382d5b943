package com.zenvotia.sdbridge;

import android.util.Log;

/**
 * bridge 日志工具
 */
public class Utils {

    private static final String TAG = "SDBridge";
    /**
     * Logcat cuts longer lines, so long messages are printed in pieces.
     */
    private static final int MAX_LENGTH = 3000;

    public static void printLog(String msg) {
        if (msg == null) {
            return;
        }
        for (int start = 0; start < msg.length(); start += MAX_LENGTH) {
            Log.d(TAG, msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
        }
    }
}
