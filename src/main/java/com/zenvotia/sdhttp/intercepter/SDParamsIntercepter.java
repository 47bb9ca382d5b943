package com.zenvotia.sdhttp.intercepter;

import java.util.Map;

/**
 * 公共参数拦截器，每次请求前调用
 */
public interface SDParamsIntercepter {

    /**
     * @param paramsMap 当前公共参数的副本
     * @return 新的公共参数，返回 null 则清空
     */
    Map<String, String> onParamsIntercepter(Map<String, String> paramsMap);
}
