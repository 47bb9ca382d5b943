/*
 * Carries the QQ app id that QQHelper.init reads; setAppId returns this for chaining.
 */
package com.zenvotia.sdshare.platform.qq;

/*
 * 初始化qq
 * @desc: QQInit
 */
public class QQInit {
    private String mAppId;//appId

    public String getAppId() {
        return mAppId;
    }

    public QQInit setAppId(String appId) {
        this.mAppId = appId;
        return this;
    }

}
