/*
 * Immutable set of three per-request timeouts for connect, read and write.
 */
package com.zenvotia.sdhttp.bean;

/**
 * 单个接口的超时设置，单位毫秒
 */
public class SDHttpTimeout {

    private final long connectTimeout;
    private final long readTimeout;
    private final long writeTimeout;

    /**
     * Values are stored as given, with no range check; in milliseconds, 10 seconds is 10000.
     */
    public SDHttpTimeout(long connectTimeout, long readTimeout, long writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }
}
