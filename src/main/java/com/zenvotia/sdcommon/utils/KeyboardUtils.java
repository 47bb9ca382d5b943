/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager; both
 * methods do nothing if the view or the context is null.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 显示键盘工具类
 */
public class KeyboardUtils {
    public static void showSoftInput(View editText, Context context) {
        if (editText == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested before showing, because the input method shows the keyboard for the
        // focused view.
        editText.requestFocus();
        if (imm != null) {
            if (!imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)) {
                // If showSoftInput reports failure, the code falls back to toggleSoftInput with
                // SHOW_FORCED.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }

        }
    }

    public static void hideSoftInput(View editText, Context context) {
        if (editText == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
