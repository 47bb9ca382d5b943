/*
 * Carries the WeChat app id that WxHelper.init checks and registers; setAppId returns this for
 * chaining.
 */
package com.zenvotia.sdshare.platform.wx;

/*
 * 初始化微信
 * @desc: WxInit
 */
public class WxInit {
    private String mAppId;//appId

    public String getAppId() {
        return mAppId;
    }

    public WxInit setAppId(String appId) {
        this.mAppId = appId;
        return this;
    }
}
