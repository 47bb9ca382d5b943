package com.zenvotia.sdhawkeye.callback;

/**
 * 鹰眼回调，提供网络请求中的token信息
 */
public interface HawKeyeCallback {

    /**
     * Read at each request; null is allowed.
     */
    String getToken();
}
