package com.zenvotia.jsbirdge.sdk.interfaces;

/**
 * App 回到前台监听
 */
public interface IAppFrontInter {

    /**
     * Called on every activity start; true only when it is the first started activity.
     */
    void appIsFront(boolean isFront);
}
