package com.zenvotia.sdcommon.hawkey;

/**
 * 异步获取实验配置的回调
 */
public interface SDHawKeyCallback<T> {

    /**
     * @param t 该 tag 对应的配置值
     */
    void returnValue(T t);
}
