package com.zenvotia.login.api;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;
import java.util.Map;

/**
 * 公共参数拦截器，由 SDLoginSdk.setPublicParams 传入，每次请求时调用
 */
public interface SDLoginParamsInterceptor {

    // 公共请求头
    Map<String, String> onHeaderInterceptor();

    // 公共请求参数
    Map<String, String> onParamsInterceptor();

    // 公共cookie，传入当前cookie，返回要发送的cookie
    List<SDCookie> onCookieIntercepter(List<SDCookie> cookies);
}
