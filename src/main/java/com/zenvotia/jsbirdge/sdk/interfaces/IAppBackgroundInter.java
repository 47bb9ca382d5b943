package com.zenvotia.jsbirdge.sdk.interfaces;

/**
 * App 切到后台监听
 */
public interface IAppBackgroundInter {

    /**
     * Called on every activity stop; true only when no started activity is left.
     */
    void appIsBackGround(boolean isBackGround);
}
