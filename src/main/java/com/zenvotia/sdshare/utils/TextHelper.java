/*
 * Cuts a string to its first length characters. Null, empty or short strings come back unchanged.
 * A negative length throws inside the try, is printed, and the input is returned.
 */
package com.zenvotia.sdshare.utils;

import android.text.TextUtils;

public class TextHelper {
    public static String config(String title, int length) {
        try {
            if (!TextUtils.isEmpty(title) && title.length() > length) {
                title = title.substring(0, Math.min(title.length(), length));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }
}
