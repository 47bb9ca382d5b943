/*
 * Marks a response that a response interceptor swallowed, with a fixed code and message plus the
 * request's authority and path passed on to SDException.
 */
package com.zenvotia.sdhttp.exception;

/**
 * 响应被 SDResponseIntercepter 拦截时抛出，code 固定为 -99999，SDHttp 据此不再回调业务方
 */
public class SDResponseInterceptException extends SDException {

    private static final int CODE_INTERCEPT = -99999;
    private static final String MSG_INTERCEPT = "response intercepted";

    public SDResponseInterceptException(String authority, String path) {
        super(CODE_INTERCEPT, MSG_INTERCEPT, authority, path);
    }
}
