// Stand-in for com.geetest.common.support.ContextCompat from the Geetest SDKs, which no registry
// serves. Not the vendor's code: only the one helper this project calls.
package com.geetest.common.support;

import android.content.Context;
import android.os.Build;

public class ContextCompat {

    /**
     * Resolves a color resource id to its color value, using the context's theme where the
     * platform supports it.
     */
    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        }
        return context.getResources().getColor(id);
    }
}
