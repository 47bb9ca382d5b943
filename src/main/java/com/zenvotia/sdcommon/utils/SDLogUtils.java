/*
 * Thin wrappers over android.util.Log that print only while the static DEBUG flag is true. The
 * flag starts false, so nothing is logged until it is set.
 */
package com.zenvotia.sdcommon.utils;

import android.util.Log;

/**
 * 打印日志工具类
 */
public class SDLogUtils {
    public static boolean DEBUG;

    public static void d(String tag, String content){
        if(DEBUG){
            Log.d(tag, content);
        }
    }

    public static void i(String tag, String content){
        if(DEBUG){
            Log.i(tag, content);
        }
    }

    public static void e(String tag, String content){
        if(DEBUG){
            Log.e(tag, content);
        }
    }

    public static void v(String tag, String content){
        if(DEBUG){
            Log.v(tag, content);
        }
    }

    public static void w(String tag, String content){
        if(DEBUG){
            Log.w(tag, content);
        }
    }



}
