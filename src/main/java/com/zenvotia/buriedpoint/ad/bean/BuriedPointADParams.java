/*
 * Holds one ad event as public fields that Gson writes under these exact names, so renaming a
 * field changes the uploaded key; opTime comes from the base class.
 */
package com.zenvotia.buriedpoint.ad.bean;

import com.zenvotia.buriedpoint.bean.BaseBuriedPointParams;

import java.util.Map;

/**
 * 一条广告埋点（请求、展现、点击、错误），与普通埋点一起存储和上报
 */
public class BuriedPointADParams extends BaseBuriedPointParams {
    //行为类型，例如 crt-click
    public String actionType;
    //sdk版本
    public String version;
    //事件类型，例如 click
    public String eventType;
    //广告位ID
    public String adPositionId;
    public String audience;
    public String wxMpType;
    public String skuid;
    public String selfTag;
    //当前页面地址
    public String currentUrl;
    /**
     * extInfo and systemInfo are loose maps, written as nested JSON objects.
     */
    public Map<String, Object> extInfo;
    public String platform;
    public String deviceId;
    public String authorizationV2;
    //广告位业务
    public String positionBiz;
    //创意业务
    public String creativeBiz;
    //创意ID
    public String adCreativeId;
    public Map<String, Object> systemInfo;
}
