/*
 * Lazily created singleton that forwards data lookups by tag to Hawkeyer, either returning the
 * value at once or delivering it later to an SDHawKeyCallback.
 */
package com.zenvotia.sdcommon.hawkey;

import com.zenvotia.sdhawkeye.Hawkeyer;
import com.zenvotia.sdhawkeye.callback.HawkeyeDataCallback;

public class SDHawKeyUtils {

    private static SDHawKeyUtils mSDHawKeyUtils;

    public static SDHawKeyUtils getInstance() {
        if (mSDHawKeyUtils == null) {
            mSDHawKeyUtils = new SDHawKeyUtils();
        }
        return mSDHawKeyUtils;
    }

    private SDHawKeyUtils() {

    }

    public <T> T getClientData(String tag) {
        return Hawkeyer.getData(tag);
    }

    /**
     * Wraps the caller's callback so a null one is tolerated: the lookup still runs but its result
     * is dropped.
     */
    public <T> void getClientDataAsync(String tag, SDHawKeyCallback<T> hawKeyCallback) {
        Hawkeyer.getData(tag, new HawkeyeDataCallback<T>() {
            @Override
            public void hawkeyeDataCallback(T t) {
                if (hawKeyCallback != null) {
                    hawKeyCallback.returnValue(t);
                }
            }
        });
    }
}
