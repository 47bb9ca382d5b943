package com.zenvotia.jsbirdge.sdk.share;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;

/**
 * 分享模块 app 端实现
 */
public interface ShareModuleCallback {

    /**
     * 展示分享菜单，menuInfo 为 null 时 H5 没有传参数
     */
    void onShareMenu(ShareMenuInfo menuInfo) throws MethodNotImplementationException;

    /**
     * 直接分享到 shareInfo 指定的平台
     */
    void onDoShare(ShareInfo shareInfo) throws MethodNotImplementationException;
}
