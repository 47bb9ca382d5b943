/*
 * Keeps two listener sets, one for page show and one for page hide, and calls every registered
 * listener of a set when the matching notify method runs. Because they are HashSets, adding the
 * same listener twice keeps one entry, and call order is not fixed.
 */
package com.zenvotia.jsbirdge.sdk.utils;

import java.util.HashSet;
import java.util.Set;

public class PageLifeCycle {

    private Set<OnPageShowListener> mOnPageShowListenerList = new HashSet<>();
    private Set<OnPageHideListener> mOnPageHideListenerList = new HashSet<>();

    public interface OnPageShowListener {
        void onPageShowListener();
    }

    public interface OnPageHideListener {
        void onPageHideListener();
    }

    public void addPageShowListener(OnPageShowListener onPageShowListener) {
        mOnPageShowListenerList.add(onPageShowListener);
    }

    public void removePageShowListener(OnPageShowListener onPageShowListener) {
        mOnPageShowListenerList.remove(onPageShowListener);
    }

    public void notifyPageShow() {
        for (OnPageShowListener listener : mOnPageShowListenerList) {
            listener.onPageShowListener();
        }
    }

    public void addPageHideListener(OnPageHideListener onPageHideListener) {
        mOnPageHideListenerList.add(onPageHideListener);
    }

    public void removePageHideListener(OnPageHideListener onPageHideListener) {
        mOnPageHideListenerList.remove(onPageHideListener);
    }

    public void notifyPageHide() {
        for (OnPageHideListener listener : mOnPageHideListenerList) {
            listener.onPageHideListener();
        }
    }

    /**
     * Drops all listeners of both kinds; later notify calls do nothing until listeners are added
     * again.
     */
    public void clear() {
        mOnPageHideListenerList.clear();
        mOnPageShowListenerList.clear();
    }

}
