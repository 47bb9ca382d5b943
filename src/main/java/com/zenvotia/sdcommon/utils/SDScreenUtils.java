/*
 * Converts between dp and px with the display density of the given context, and reads screen size
 * and status bar height from its resources; every method needs a non-null context.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸与单位换算工具类
 */
public class SDScreenUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for non-negative values: 10dp at density
        // 2.75 is 27.5 + 0.5 = 28px. The cast truncates toward zero, so negative inputs are not
        // rounded to nearest.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 dp，四舍五入
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取状态栏高度（px），取不到时返回 0
     */
    public static int getStatusHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework's status_bar_height dimension by name; getIdentifier returns 0
        // when no such resource exists, hence the > 0 test.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
