/*
 * A single callback with no arguments; the listener rereads the value itself.
 */
package com.zenvotia.buriedpoint.listener;

/**
 * 埋点cookie值变更监听，变更后可通过 BuriedPointer.getBuriedPointCookieValue() 重新读取
 */
public interface BuriedPointCookieValueChangeListener {

    void onBuriedPointCookieValueChangeListener();
}
