package com.zenvotia.jsbirdge.sdk.page;

/**
 * 标题栏分享按钮点击，设置后点击交给 H5 处理，不再展示原生分享菜单
 */
public interface SdTitleClickListener {

    void clickRidgeShareIcon();
}
