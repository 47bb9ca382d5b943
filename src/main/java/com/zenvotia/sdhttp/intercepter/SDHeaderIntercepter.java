package com.zenvotia.sdhttp.intercepter;

import java.util.Map;

/**
 * 公共请求头拦截器，每次请求前调用
 */
public interface SDHeaderIntercepter {

    /**
     * @param headerMap 当前公共请求头的副本
     * @return 新的公共请求头，返回 null 则清空
     */
    Map<String, String> onHeaderIntercepter(Map<String, String> headerMap);
}
