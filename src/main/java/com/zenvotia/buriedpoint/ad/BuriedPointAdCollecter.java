/*
 * Builds ad-tracking records and hands them to the task manager. adReport fills a
 * BuriedPointADParams with the time, event and action type codes, and the position, creative and
 * sku ids. It also adds the device id, an authorization value from the SDK callback, and app and
 * system info. request, show, click and error each choose a matching event and action enum pair
 * and route through the singleton's adReport. Because the device id, application and callback come
 * from BuriedPointer's static state, BuriedPointer.init must have run first.
 */
package com.zenvotia.buriedpoint.ad;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADActionType;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADEventType;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADParams;
import com.zenvotia.buriedpoint.task.TaskManager;
import com.zenvotia.buriedpoint.utils.DeviceUtils;
import com.zenvotia.buriedpoint.utils.NetworkInfoUtils;
import com.zenvotia.buriedpoint.utils.ScreenUtils;
import com.zenvotia.buriedpoint.utils.Tools;

import java.util.HashMap;
import java.util.Map;

public class BuriedPointAdCollecter implements IBuriedPointAdCollecter {
    private static final String TAG = "BuriedPointAdCollecter";

    private BuriedPointAdCollecter() {

    }

    /**
     * volatile makes a thread that sees a non-null reference also see a fully constructed instance
     * under double-checked locking.
     */
    private static volatile BuriedPointAdCollecter sBuriedPointAdCollecter = null;

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static IBuriedPointAdCollecter getInstance() {
        if (sBuriedPointAdCollecter == null) {
            synchronized (BuriedPointAdCollecter.class) {
                if (sBuriedPointAdCollecter == null) {
                    sBuriedPointAdCollecter = new BuriedPointAdCollecter();
                }
            }
        }
        return sBuriedPointAdCollecter;
    }

    @Override
    public void adReport(String adPositionId, String currentUrl, BuriedPointADEventType adEventType, BuriedPointADActionType actionType, String creativeBiz, String positionBiz, String creativeId, String skuid) {
        BuriedPointADParams buriedPointADParams = new BuriedPointADParams();
        // Taken when the event is collected, not when it is uploaded.
        buriedPointADParams.opTime = System.currentTimeMillis();
        buriedPointADParams.actionType = actionType.getType();
        // A fixed string stored on every record; the app's own version goes into app_v instead.
        buriedPointADParams.version = "3.0.0.24";
        buriedPointADParams.eventType = adEventType.getType();
        buriedPointADParams.adPositionId = adPositionId;
        // audience and wxMpType are always sent as empty strings.
        buriedPointADParams.audience = "";
        buriedPointADParams.wxMpType = "";
        buriedPointADParams.skuid = skuid;
        // selfTag and deviceId both carry the device id given to init.
        buriedPointADParams.selfTag = BuriedPointer.getDeviceId();
        buriedPointADParams.currentUrl = currentUrl;

        Map<String, Object> extInfo = new HashMap<>();
        extInfo.put("app_v", Tools.getAppVersion());
        buriedPointADParams.extInfo = extInfo;

        buriedPointADParams.platform = "android";
        buriedPointADParams.deviceId = BuriedPointer.getDeviceId();
        // If init has not run, the callback is null and this call throws a NullPointerException.
        buriedPointADParams.authorizationV2 = BuriedPointer.getBuriedPointerCallback().getAuthorization();
        buriedPointADParams.positionBiz = positionBiz;
        buriedPointADParams.creativeBiz = creativeBiz;
        buriedPointADParams.adCreativeId = creativeId;


        Map<String, Object> systemInfo = new HashMap<>();
        systemInfo.put("app_v", Tools.getAppVersion());
        systemInfo.put("os", "Android");        // 系统名称 Android或者Ios
        systemInfo.put("os_v", DeviceUtils.getOSVersion());// 系统版本号
        systemInfo.put("d_i", DeviceUtils.getBrand());      // 手机品牌
        systemInfo.put("d_m", DeviceUtils.getModel());      // 手机型号
        systemInfo.put("d_t", "mobile");
        // Network type is read through the application stored by init.
        systemInfo.put("n", NetworkInfoUtils.getAPNType(BuriedPointer.sApplication).getName());
        systemInfo.put("s_w", ScreenUtils.getScreenWidth());
        systemInfo.put("s_h", ScreenUtils.getScreenHeight());
        buriedPointADParams.systemInfo = systemInfo;
        // Every ad record is collected with the second argument set to true.
        TaskManager.getInstance().collect(buriedPointADParams, true);
    }

    @Override
    public void request(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String creativeId, String skuid) {
        // Goes through getInstance(), which returns this same singleton, so the result equals
        // calling adReport directly.
        BuriedPointAdCollecter.getInstance().adReport(adPositionId, currentUrl,
                BuriedPointADEventType.EVENT_REQUEST, BuriedPointADActionType.ACTION_REQUEST,
                creativeBiz, positionBiz, creativeId, skuid);
    }

    @Override
    public void show(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String creativeId, String skuid) {
        BuriedPointAdCollecter.getInstance().adReport(adPositionId, currentUrl,
                BuriedPointADEventType.EVENT_SHOW, BuriedPointADActionType.ACTION_SHOW,
                creativeBiz, positionBiz, creativeId, skuid);

    }

    @Override
    public void click(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String creativeId, String skuid) {
        BuriedPointAdCollecter.getInstance().adReport(adPositionId, currentUrl,
                BuriedPointADEventType.EVENT_CLICK, BuriedPointADActionType.ACTION_CLICK,
                creativeBiz, positionBiz, creativeId, skuid);
    }

    @Override
    public void error(String adPositionId, String skuid) {
        // Only the position id and sku id are kept; the URL and creative and position fields are
        // sent as empty strings.
        BuriedPointAdCollecter.getInstance().adReport(adPositionId, "",
                BuriedPointADEventType.EVENT_ERROR, BuriedPointADActionType.ACTION_ERROR,
                "", "", "", skuid);
    }
}
