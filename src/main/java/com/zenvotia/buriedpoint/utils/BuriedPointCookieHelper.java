/*
 * Keeps one shared registry of cookie-change listeners, created lazily through double-checked
 * locking on a volatile field. Callers register listeners with addListener.
 * notifyBuriedPointCookieValueChange then calls each one in registration order.
 */
package com.zenvotia.buriedpoint.utils;

import com.zenvotia.buriedpoint.listener.BuriedPointCookieValueChangeListener;

import java.util.ArrayList;
import java.util.List;

public class BuriedPointCookieHelper {

    private List<BuriedPointCookieValueChangeListener> mListeners;

    private static volatile BuriedPointCookieHelper sBuriedPointCookieHelper;

    private BuriedPointCookieHelper() {
        mListeners = new ArrayList<>();
    }

    public static BuriedPointCookieHelper getInstance(){
        if(sBuriedPointCookieHelper==null){
            synchronized (BuriedPointCookieHelper.class){
                if(sBuriedPointCookieHelper==null){
                    sBuriedPointCookieHelper = new BuriedPointCookieHelper();
                }
            }
        }
        return sBuriedPointCookieHelper;
    }

    public void addListener(BuriedPointCookieValueChangeListener listener){
        // A listener added twice stays in the list twice and is notified twice. remove takes out
        // one occurrence per call.
        mListeners.add(listener);
    }

    public void removeListener(BuriedPointCookieValueChangeListener listener){
        mListeners.remove(listener);
    }

    public void notifyBuriedPointCookieValueChange(){
        for (BuriedPointCookieValueChangeListener listener : mListeners) {
            listener.onBuriedPointCookieValueChangeListener();
        }
    }
}
