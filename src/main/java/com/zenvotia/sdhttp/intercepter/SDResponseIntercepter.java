package com.zenvotia.sdhttp.intercepter;

import com.zenvotia.sdhttp.bean.SDResult;

/**
 * 响应拦截器，仅对 2xx 响应调用
 */
public interface SDResponseIntercepter {

    /**
     * @param result 按 SDResult 解析的响应体
     * @return true 表示拦截，该请求不再回调业务方
     */
    boolean onResponseIntercepter(SDResult<?> result);
}
