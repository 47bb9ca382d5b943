package com.zenvotia.sdcommon.http;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;
import java.util.Map;

/**
 * 公共请求参数配置，通过 SDCommonSdk.setPublicParams 设置，每次请求前调用
 */
public interface SDCommonParamsInterceptor {

    /**
     * @return 公共请求头
     */
    Map<String, String> onHeaderInterceptor();

    /**
     * @return 公共请求参数
     */
    Map<String, String> onParamsInterceptor();

    /**
     * @param sdCookieList 当前保存的 cookie
     * @return 请求要带的 cookie
     */
    List<SDCookie> onCookieInterceptor(List<SDCookie> sdCookieList);
}
