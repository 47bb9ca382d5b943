/*
 * Screen and soft-keyboard helpers. The navigation-bar height is derived by subtracting the
 * display's usable height from its real height, and the keyboard methods route show, hide and
 * toggle requests through InputMethodManager.
 */
package com.galbelix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class VirtualKeyUtils {

    /**
     * 获取当前状态下显示状态高度
     *
     * @param activity
     * @return 当前状态下高度
     */
    public static int getHasVirtualKeyHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        int height = 0;
        try {
            // getRealMetrics is called by reflection; the height it reports includes system bars
            // such as the navigation bar.
            Class mClass = Class.forName("android.view.Display");
            Method mMethod = mClass.getMethod("getRealMetrics", new Class[]{DisplayMetrics.class});
            mMethod.invoke(display, metrics);
            height = metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 if the reflective call fails.
        return height;
    }

    /**
     * @param activity
     * @return no has virtual key height
     * 获取无虚拟按键的高度
     */
    public static int getNoHasVirtualKeyHeight(Activity activity) {
        Display d = activity.getWindowManager().getDefaultDisplay();
        // The height apps can use, excluding the navigation bar area.
        return d.getHeight();
    }

    /**
     * @return false: 没有虚拟按键 true 有虚拟按键
     * @Description: 判断显示状态
     * @param: @param activity
     */
    public static boolean hasVirtualKey(Activity activity) {
        // Example: a real height of 2340 and a usable height of 2214 give 126, so the result is
        // true. If reflection failed, the real height is 0, the difference is negative and the
        // result is false.
        return (getHasVirtualKeyHeight(activity) - getNoHasVirtualKeyHeight(activity)) > 0;
    }

    /**
     * @return 获取虚拟按键的高度
     * @param: @param activity
     */
    public static int getVirtualKeyHeight(Activity activity) {
        if (hasVirtualKey(activity)) {
            // Each height is read twice per call, once in hasVirtualKey and once here.
            return getHasVirtualKeyHeight(activity) - getNoHasVirtualKeyHeight(activity);
        } else {
            return 0;
        }
    }


    /**
     * 隐藏/显示/切换虚拟键盘
     * 隐藏和显示只对Activity生效
     *
     * @param context
     * @param type    {@link KeyboardOperateType}
     */
    public static void operateKeyboard(Context context, KeyboardOperateType type) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        switch (type) {
            // TOGGLE works from any Context; HIDE and SHOW do nothing unless the context is an
            // Activity.
            case TOGGLE:
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;

            case HIDE:
                if (context instanceof Activity) {
                    // The decor view's window token identifies the Activity window whose keyboard
                    // is hidden.
                    imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
                }
                break;

            case SHOW:
                if (context instanceof Activity) {
                    // Shows the keyboard for the focused view; if nothing has focus, the view
                    // passed is null.
                    imm.showSoftInput(((Activity) context).getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
                }
                break;
        }
    }

    public static void closeKeyBord(Activity activity) {
        // Returns early for a null or destroyed Activity; a finishing one still goes ahead.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
    }

    /**
     * Unlike the other helpers this is an instance method, so callers need an instance;
     * SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
     */
    public void openKeyBord(Context mContext, EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 虚拟键盘操作类型
     */
    public enum KeyboardOperateType {
        SHOW,
        HIDE,
        TOGGLE
    }
}
