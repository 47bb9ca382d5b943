package com.zenvotia.jsbirdge.sdk.page;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.titlebar.SdTitlebar;

/**
 * 页面模块 app 端实现
 */
public interface PageModuleCallback {

    /**
     * H5 调用 goBack 时执行返回
     */
    void doBackPress();

    /**
     * @return 页面标题栏，没有时返回 null
     */
    SdTitlebar getTitlebar() throws MethodNotImplementationException;

    /**
     * 点击标题栏分享按钮时展示分享菜单
     */
    void onShareMenu(ShareMenuInfo menuInfo) throws MethodNotImplementationException;
}
