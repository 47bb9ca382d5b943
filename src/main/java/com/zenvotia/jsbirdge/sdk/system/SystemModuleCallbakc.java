package com.zenvotia.jsbirdge.sdk.system;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;

/**
 * 系统模块 app 端实现
 */
public interface SystemModuleCallbakc {

    /**
     * @return 步数
     */
    String onGetStepCount() throws MethodNotImplementationException;
}
