package com.zenvotia.buriedpoint.listener;

/**
 * 由 Activity 实现，动态提供埋点页面ID（未使用 BuriedPointPageParams 注解时生效）
 */
public interface BuriedPointPageIdListener {

    String getBuriedPointPageId();
}
