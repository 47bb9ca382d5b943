package com.zenvotia.jsbirdge.sdk.router;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;

/**
 * 路由模块 app 端实现
 */
public interface RouterModuleCallback {

    /**
     * @return true 表示页面已打开
     */
    boolean onOpenPage(SdRouter sdRouter) throws MethodNotImplementationException;

    /**
     * @param route tab 名称
     * @return true 表示已切换
     */
    boolean onSwitchTab(String route) throws MethodNotImplementationException;
}
