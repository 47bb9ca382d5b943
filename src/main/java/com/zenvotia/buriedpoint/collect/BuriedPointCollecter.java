/*
 * Builds one analytics record per reported event and hands it to the task queue. A report call
 * first checks that the SDK is initialized and enabled, then fills a BuriedPointParams from the
 * event, the caller's operation code, optional custom values, business parameters, SDK
 * configuration, app lifecycle state and device details. It logs the record as JSON and passes it
 * with the flush flag to TaskManager. One lazily created instance is shared, and the shorter
 * report overloads funnel into the full one.
 */
package com.zenvotia.buriedpoint.collect;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.bean.BuriedPointABTest;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.buriedpoint.bean.BuriedPointCustomParmas;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;
import com.zenvotia.buriedpoint.bean.BuriedPointParams;
import com.zenvotia.buriedpoint.bean.BuriedSystemInfo;
import com.zenvotia.buriedpoint.task.TaskManager;
import com.zenvotia.buriedpoint.utils.DeviceUtils;
import com.zenvotia.buriedpoint.utils.NetworkInfoUtils;
import com.zenvotia.buriedpoint.utils.RomUtils;
import com.zenvotia.buriedpoint.utils.ScreenUtils;
import com.zenvotia.buriedpoint.utils.Tools;
import com.zenvotia.buriedpoint.utils.applifecycler.AppLifeCycleHelper;

import java.util.List;

/**
 * 埋点收集器-负责组装并收集埋点
 */
public class BuriedPointCollecter {
    private static final String TAG = "BuriedPointCollecter";
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile BuriedPointCollecter sInstance;
    private Gson mGson;


    public static BuriedPointCollecter getInstance() {
        if (sInstance == null) {
            synchronized (BuriedPointCollecter.class) {
                if (sInstance == null) {
                    sInstance = new BuriedPointCollecter();
                }
            }
        }
        return sInstance;
    }

    private BuriedPointCollecter() {
        mGson = new Gson();
    }

    /**
     * Defaults flush to false.
     */
    public void report(BuriedPointEvent buriedPointEvent, String operation, BuriedPointBusssinesParams buriedPointBusssinesParams) {
        report(buriedPointEvent, operation, buriedPointBusssinesParams, false);
    }

    /**
     * Defaults custom values to null, so the record gets empty source IDs and the current time.
     */
    public void report(BuriedPointEvent buriedPointEvent, String operation, BuriedPointBusssinesParams buriedPointBusssinesParams, boolean flush) {
        report(buriedPointEvent, operation, null, buriedPointBusssinesParams, flush);
    }


    public void report(BuriedPointEvent buriedPointEvent, String operation, BuriedPointCustomParmas custom, BuriedPointBusssinesParams buriedPointBusssinesParams, boolean flush) {
        //若sdk未初始化或禁用，直接跳出
        if (!BuriedPointer.isInit() || !BuriedPointer.isEnable()) return;

        BuriedPointParams buriedPointParams = createBuriedPointParams(buriedPointEvent, operation, custom, buriedPointBusssinesParams);

        // The JSON is used only for the log lines; the object itself is what gets queued.
        String paramsJson = mGson.toJson(buriedPointParams);
        Tools.log(TAG, "收集埋点 = " + paramsJson);
        Tools.log(TAG, "收集埋点 = " + paramsJson);

        TaskManager.getInstance().collect(buriedPointParams, flush);
    }


    /**
     * Note the mapping: the event's name goes into operation while the caller's operation argument
     * goes into elementCode.
     */
    private BuriedPointParams createBuriedPointParams(BuriedPointEvent buriedPointEvent, String operation, BuriedPointCustomParmas custom, BuriedPointBusssinesParams buriedPointBusssinesParams) {

        BuriedPointParams buriedPointParams = new BuriedPointParams();

        buriedPointParams.biz = BuriedPointer.getBiz().getBiz();
        buriedPointParams.operation = buriedPointEvent.getEvent();
        buriedPointParams.visitId = AppLifeCycleHelper.getVisitId();
        buriedPointParams.visitDv = AppLifeCycleHelper.getVisitDv();
        buriedPointParams.appKey = BuriedPointer.getAppKey();
        buriedPointParams.extInfo = buriedPointBusssinesParams;
        buriedPointParams.platform = "android";
        buriedPointParams.channel = BuriedPointer.getChannel();
        buriedPointParams.deviceId = BuriedPointer.getDeviceId();
        buriedPointParams.systemInfo = getSystemInfo();
        buriedPointParams.appVersion = Tools.getAppVersion();
        buriedPointParams.sdkVersion = "3.0.0.24";
        buriedPointParams.authorizationV2 = BuriedPointer.getBuriedPointerCallback().getAuthorization();

        buriedPointParams.elementCode = operation;

        // Empty strings and a null test list are the defaults when no custom values are given; if
        // custom is present its fields are copied even when they are null.
        String userSourceId = "";
        String shareSourceId = "";
        List<BuriedPointABTest> testCode = null;
        //子渠道
        String subChannel = "";

        long opTime = 0;
        if (custom != null) {
            userSourceId = custom.getUserSourceId();
            shareSourceId = custom.getShareSourceId();
            testCode = custom.getTestCode();
            subChannel = custom.getSubChannel();
            opTime = custom.getOpTime();
        }

        buriedPointParams.userSourceId = userSourceId;
        buriedPointParams.shareSourceId = shareSourceId;
        buriedPointParams.testCode = testCode;
        buriedPointParams.subChannel = subChannel;
        // For example, opTime 0 or -5 becomes System.currentTimeMillis(), while a positive value
        // such as 1234 is kept as is.
        buriedPointParams.opTime = opTime <= 0 ? System.currentTimeMillis() : opTime;

        // Page fields are filled by AppLifeCycleHelper on the same object before it is returned.
        setPageParams(buriedPointParams);

        return buriedPointParams;
    }

    /**
     * 设置活跃页面参数
     */
    private void setPageParams(BuriedPointParams buriedPointParams) {
        AppLifeCycleHelper.setPageParams(buriedPointParams);
    }

    /**
     * All lookups share one try block, so the first exception stops filling and the remaining
     * fields keep their defaults; the partly filled object is still returned.
     */
    public BuriedSystemInfo getSystemInfo() {
        BuriedSystemInfo buriedSystemInfo = new BuriedSystemInfo();
        try {
            buriedSystemInfo.brand = DeviceUtils.getBrand();
            buriedSystemInfo.model = DeviceUtils.getModel();
            buriedSystemInfo.systemVersion = DeviceUtils.getOSVersion();
            // The IMEI is never collected; it is always sent as an empty string.
            buriedSystemInfo.imei = "";

            buriedSystemInfo.mac = DeviceUtils.getMac(BuriedPointer.sApplication);
            buriedSystemInfo.oaid = BuriedPointer.getBuriedPointerCallback().getOaId();

            buriedSystemInfo.androidid = DeviceUtils.getAndroidId(BuriedPointer.sApplication);

            buriedSystemInfo.connectType = NetworkInfoUtils.getAPNType(BuriedPointer.sApplication).getName();

            RomUtils.RomInfo romInfo = RomUtils.getRomInfo();
            // Joins ROM name and version with one space, e.g. name X and version 12 give "X 12".
            buriedSystemInfo.vendor_os_version = romInfo.getName() + " " + romInfo.getVersion();

            // Despite the field name, this holds the pixel size as width "x" height, e.g.
            // "1080x2340".
            buriedSystemInfo.screen_density = ScreenUtils.getScreenWidth() + "x" + ScreenUtils.getScreenHeight();
            buriedSystemInfo.mobile_operator = NetworkInfoUtils.getNetworkOperatorName(BuriedPointer.sApplication);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buriedSystemInfo;
    }
}
