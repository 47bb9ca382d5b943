/*
 * Debounces clicks using one shared slot of static state: the hash code of the last clicked view
 * and the time of its last accepted click. All views and both overloads share this slot. A click
 * counts as fast only when it repeats the same view within the threshold, which is 500 ms by
 * default or the caller's delayTime.
 */
package com.zenvotia.sdcommon.utils;

public class SDClickUtils {

    private static int lastViewHashCode;
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 500;

    public static boolean isFastClick(int viewHashCode) {
        long curTime = System.currentTimeMillis();
        //判断view的Hashcode和上次点击是否相同，初始时lastViewHashCode、lastClickTime均为0
        if (lastClickTime == 0 && lastViewHashCode == 0) {
            lastClickTime = curTime;
            lastViewHashCode = viewHashCode;
            return false;
        }
        //如果Hashcode相同，则对比本次时间与上次的时间差
        //如果时间已经大于阈值，则不应该判定为快速点击
        //更新lastClickTime
        //如果小于阈值，则判定为快速点击
        if (lastViewHashCode == viewHashCode) {
            // A rejected fast click does not refresh lastClickTime, so the window runs from the
            // last accepted click. With clicks at 1000, 1300 and 1600 ms, the second returns true
            // (300 ≤ 500) and the third returns false (600 > 500).
            if ((curTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                lastClickTime = curTime;
                return false;
            }
            return true;
        }
        //如果Hashcode不同，则更新lastViewHashCode和lastClickTime，返回不是
        lastViewHashCode = viewHashCode;
        lastClickTime = curTime;
        return false;
    }

    public static boolean isFastClick(int viewHashCode, int delayTime) {
        long curTime = System.currentTimeMillis();
        //判断view的Hashcode和上次点击是否相同，初始时lastViewHashCode、lastClickTime均为0
        if (lastClickTime == 0 && lastViewHashCode == 0) {
            lastClickTime = curTime;
            lastViewHashCode = viewHashCode;
            return false;
        }
        //如果Hashcode相同，则对比本次时间与上次的时间差
        //如果时间已经大于阈值，则不应该判定为快速点击
        //更新lastClickTime
        //如果小于阈值，则判定为快速点击
        if (lastViewHashCode == viewHashCode) {
            if ((curTime - lastClickTime) > delayTime) {
                lastClickTime = curTime;
                return false;
            }
            return true;
        }
        //如果Hashcode不同，则更新lastViewHashCode和lastClickTime，返回不是
        lastViewHashCode = viewHashCode;
        lastClickTime = curTime;
        return false;
    }
}
