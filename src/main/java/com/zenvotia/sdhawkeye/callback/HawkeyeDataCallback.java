package com.zenvotia.sdhawkeye.callback;

/**
 * 异步获取鹰眼数据的回调
 *
 * @param <T> 该key对应的值的类型
 */
public interface HawkeyeDataCallback<T> {

    /**
     * Called on the main thread with the value of the key, or null when no experiment holds it.
     */
    void hawkeyeDataCallback(T t);
}
