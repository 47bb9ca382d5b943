package com.zenvotia.buriedpoint.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记页面的埋点页面ID，作用于 Activity 类。
 * Read at runtime by AppLifeCycleHelper, and takes precedence over BuriedPointPageIdListener.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BuriedPointPageParams {

    /**
     * 页面ID
     */
    String pageId();
}
