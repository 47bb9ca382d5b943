package com.zenvotia.buriedpoint;

/**
 * 埋点回调，由宿主提供用户和设备信息
 */
public interface BuriedPointerCallback {

    /**
     * 当前登录凭证，随每条埋点作为 authorizationV2 上报
     */
    String getAuthorization();

    /**
     * 设备 OAID
     */
    String getOaId();
}
