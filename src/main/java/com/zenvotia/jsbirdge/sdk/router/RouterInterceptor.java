package com.zenvotia.jsbirdge.sdk.router;

/**
 * 路由拦截
 */
public interface RouterInterceptor {

    /**
     * @param delta 要关闭的页面数，至少为 1
     * @return true 表示 app 已处理，不再关闭页面
     */
    boolean onNavigateBackInterceptor(int delta);
}
