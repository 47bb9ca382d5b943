/*
 * Declares the one thing a view layer must expose to the code that drives it: the Android Context
 * it runs in.
 */
package com.galbelix.base.contract;

import android.content.Context;

public interface BaseViewContract {
    Context getContext();
}
