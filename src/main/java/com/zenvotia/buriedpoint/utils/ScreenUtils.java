/*
 * Reads the current screen width and height in pixels from BuriedPointer.sApplication's display
 * metrics, which must be set before either call.
 */
package com.zenvotia.buriedpoint.utils;

import com.zenvotia.buriedpoint.BuriedPointer;

public class ScreenUtils {

    /**
     * 获取屏幕宽度
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        return BuriedPointer.sApplication.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     * @return 屏幕高度
     */
    public static int getScreenHeight() {
        return BuriedPointer.sApplication.getResources().getDisplayMetrics().heightPixels;
    }
}
