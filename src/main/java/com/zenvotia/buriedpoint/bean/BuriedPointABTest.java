/*
 * Holds one A/B experiment entry, an integer experiment ID paired with a version string, as a
 * mutable value; lists of these travel in the custom parameters into each collected record.
 */
package com.zenvotia.buriedpoint.bean;

/**
 * AB测试信息：实验ID与版本
 */
public class BuriedPointABTest {
    private int expId;
    private String version;

    public BuriedPointABTest(int expId, String version) {
        this.expId = expId;
        this.version = version;
    }

    public int getExpId() {
        return expId;
    }

    public void setExpId(int expId) {
        this.expId = expId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
