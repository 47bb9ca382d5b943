/*
 * Carries optional per-event values (user and share source IDs, A/B test entries, sub-channel and
 * operation time) that callers build with chained setters and pass to the collector, which copies
 * them into the outgoing record.
 */
package com.zenvotia.buriedpoint.bean;

import java.util.List;

/**
 * 埋点自定义参数类
 */
public class BuriedPointCustomParmas {
    /**
     * 用户来源ID
     */
    private String userSourceId;
    /**
     * 分享来源ID
     */
    private String shareSourceId;
    /**
     * 多个ABTest版本
     */
    private List<BuriedPointABTest> testCode;
    /**
     * 子渠道
     */
    private String subChannel;
    /**
     * 操作时间戳
     */
    private long opTime;
    /**
     * 页面ID
     */
    private String pageId;

    public String getUserSourceId() {
        return userSourceId;
    }

    /**
     * 设置用户来源ID
     */
    public BuriedPointCustomParmas setUserSourceId(String userSourceId) {
        this.userSourceId = userSourceId;
        // Returning this lets calls chain, e.g. new
        // BuriedPointCustomParmas().setUserSourceId(a).setSubChannel(b).
        return this;
    }

    public String getShareSourceId() {
        return shareSourceId;
    }


    /**
     * 设置分享来源ID
     */
    public BuriedPointCustomParmas setShareSourceId(String shareSourceId) {
        this.shareSourceId = shareSourceId;
        return this;
    }

    public List<BuriedPointABTest> getTestCode() {
        return testCode;
    }

    /**
     * 设置ABTest的版本号
     */
    public BuriedPointCustomParmas setTestCode(List<BuriedPointABTest> testCode) {
        // The list reference is stored as given and later placed into the record.
        this.testCode = testCode;
        return this;
    }

    public String getSubChannel() {
        return subChannel;
    }

    /**
     * 设置子渠道
     */
    public BuriedPointCustomParmas setSubChannel(String subChannel) {
        this.subChannel = subChannel;
        return this;
    }

    public long getOpTime() {
        return opTime;
    }

    /**
     * 设置操作时间戳
     */
    public BuriedPointCustomParmas setOpTime(long opTime) {
        // The field starts at 0; the collector treats 0 or any negative value as unset and stamps
        // the current time instead.
        this.opTime = opTime;
        return this;
    }
}
