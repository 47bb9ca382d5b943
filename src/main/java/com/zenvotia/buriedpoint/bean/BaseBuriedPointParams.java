package com.zenvotia.buriedpoint.bean;

/**
 * 埋点参数基类，所有存储和上报的埋点都继承自此类
 */
public class BaseBuriedPointParams {
    /**
     * 操作时间戳（毫秒），也作为存储时的 created 用于排序
     */
    public long opTime;
}
