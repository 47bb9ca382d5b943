package com.zenvotia.sdhttp.intercepter;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;

/**
 * cookie 拦截器，每次请求加载 cookie 时调用
 */
public interface SDCookieIntercepter {

    /**
     * @param cookies 当前保存的 cookie 列表
     * @return 新的 cookie 列表，返回 null 视为空列表
     */
    List<SDCookie> onCookieIntercepter(List<SDCookie> cookies);
}
