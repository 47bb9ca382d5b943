// Stand-in for the WeWork open SDK's app message (com.tencent.wework.api.model.WWBaseMessage),
// which no registry serves. Not the vendor's code: only the fields this project fills.
package com.tencent.wework.api.model;

/**
 * Names the sending app and the enterprise app the message comes from.
 */
public abstract class WWBaseMessage extends BaseMessage {
    //发送方包名
    public String appPkg;
    //发送方应用名
    public String appName;
    //企业微信的CropID
    public String appId;
    //企业微信的应用ID
    public String agentId;
}
