package com.zenvotia.buriedpoint.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 一条普通埋点（点击、页面、启动等），以 JSON 存入本地并上报
 */
public class BuriedPointParams extends BaseBuriedPointParams {
    //业务线
    public String biz;
    //事件类型，例如 click、page_enter
    public String operation;
    //会话ID
    public String visitId;
    //会话深度
    public int visitDv;
    public String appKey;
    //业务参数
    public BuriedPointBusssinesParams extInfo;
    public String platform;
    public String channel;
    //子渠道
    public String subChannel;
    public String deviceId;
    public BuriedSystemInfo systemInfo;
    public String appVersion;
    public String sdkVersion;
    public String authorizationV2;
    //事件位置编码
    public String elementCode;
    //用户来源ID
    public String userSourceId;
    //分享来源ID
    public String shareSourceId;
    //AB测试信息
    public List<BuriedPointABTest> testCode;

    //来源页面
    public String fromPath;
    public String fromParams;
    //当前页面
    public String toPath;
    public String toParams;
    public String pageName;
    public String pageId;

    @Override
    public String toString() {
        // The same JSON that is stored, for log lines.
        return new Gson().toJson(this);
    }
}
