package com.zenvotia.buriedpoint.ad;

import com.zenvotia.buriedpoint.ad.bean.BuriedPointADActionType;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADEventType;

/**
 * 广告埋点收集器
 */
public interface IBuriedPointAdCollecter {

    /**
     * 上报一条广告事件
     */
    void adReport(String adPositionId, String currentUrl, BuriedPointADEventType adEventType, BuriedPointADActionType actionType, String creativeBiz, String positionBiz, String creativeId, String skuid);

    /**
     * 广告请求
     */
    void request(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String creativeId, String skuid);

    /**
     * 广告展现
     */
    void show(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String creativeId, String skuid);

    /**
     * 广告点击
     */
    void click(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String creativeId, String skuid);

    /**
     * 广告错误
     */
    void error(String adPositionId, String skuid);
}
