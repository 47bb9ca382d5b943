/*
 * Static entry point of an event-tracking SDK. init stores the app key, channel, device id, config
 * and report URLs, business type and callback in static fields. It can clear the stored data, then
 * starts app lifecycle tracking and the reporter's loop. The report and ad methods forward to
 * collector singletons, which read that configuration back through the static getters. init must
 * therefore run before any report, and a second init call only logs and returns.
 */
package com.zenvotia.buriedpoint;

import android.app.Activity;
import android.app.Application;

import com.zenvotia.buriedpoint.ad.BuriedPointAdCollecter;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADActionType;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADEventType;
import com.zenvotia.buriedpoint.bean.BuriedPointBIZ;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.buriedpoint.bean.BuriedPointCustomParmas;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;
import com.zenvotia.buriedpoint.collect.BuriedPointCollecter;
import com.zenvotia.buriedpoint.listener.BuriedPointCookieValueChangeListener;
import com.zenvotia.buriedpoint.listener.BuriedPointReportListener;
import com.zenvotia.buriedpoint.report.BuriedPointReporter;
import com.zenvotia.buriedpoint.store.BuriedPointDataManager;
import com.zenvotia.buriedpoint.utils.BuriedPointCookieHelper;
import com.zenvotia.buriedpoint.utils.Tools;
import com.zenvotia.buriedpoint.utils.applifecycler.AppLifeCycleHelper;

/**
 * 埋点长主库
 */
public class BuriedPointer {
    private static String sAppKey;

    private static String sChannel;

    private static String sDeviceId;

    private static String sApolloUrl;

    private static String sReportUrl;

    private static BuriedPointerCallback sBuriedPointerCallback;

    public static final String TAG = "BuriedPointer";

    private static BuriedPointReportListener sBuriedPointReportResultListener;

    private static BuriedPointBIZ sBiz;

    /**
     * Public so other classes can reach the application directly; the ad collector uses it to look
     * up the network type, and it stays null until init runs.
     */
    public static Application sApplication;

    /**
     * Set once by init and never reset in this class, so later init calls cannot change the stored
     * configuration; isInit() does not read this flag.
     */
    private static boolean sIsInit;

    private static boolean sEnable = true;

    /**
     * Public copy of init's forceRemoveCache argument, readable by other classes after startup.
     */
    public static boolean sForceRemoveCache = false;

    /**
     * Shortest form: logging off and no forced cache removal.
     */
    public static void init(Application application, BuriedPointBIZ biz, String appKey, String channel, String deviceId, String apolloUrl, String reportUrl, BuriedPointerCallback callback) {
        init(application, biz, appKey, channel, deviceId, apolloUrl, reportUrl, false, callback);
    }

    public static void init(Application application, BuriedPointBIZ biz, String appKey, String channel, String deviceId, String apolloUrl, String reportUrl, boolean isOpenLog, BuriedPointerCallback callback) {
        init(application, biz, appKey, channel, deviceId, apolloUrl, reportUrl, isOpenLog, false, callback);
    }

    /**
     * 初始化
     *
     * @param application 上下文
     * @param biz         参考{@link BuriedPointBIZ}
     * @param appKey      appkey
     * @param channel     渠道号
     * @param deviceId    设备ID
     * @param apolloUrl   Apollo配置地址
     * @param reportUrl   埋点上报地址（log）
     * @param isOpenLog   是否开启日志，开启后会输出大量埋点日志内容，建议生产不开
     */
    public static void init(Application application, BuriedPointBIZ biz, String appKey, String channel, String deviceId, String apolloUrl, String reportUrl, boolean isOpenLog, boolean forceRemoveCache, BuriedPointerCallback callback) {
        // The state is logged before the guard, so repeated init calls still show up in the log.
        Tools.log(TAG, "埋点sdk初始化状态：" + (sIsInit ? "已初始化" : "未初始化"));
        if (sIsInit) {
            return;
        }

        //是否为全新启动 false：存在上一次启动的缓存数据执行上报 true：强制删除上一次的缓存数据不执行上报
        sForceRemoveCache = forceRemoveCache;

        // The flag is set before the fields are assigned, so any later call returns at the guard
        // even if this one fails partway.
        sIsInit = true;
        Tools.setIsOpenLog(isOpenLog);
        sApplication = application;
        sBiz = biz;
        sAppKey = appKey;
        sChannel = channel;
        sDeviceId = deviceId;
        sApolloUrl = apolloUrl;
        sReportUrl = reportUrl;
        sBuriedPointerCallback = callback;

        // The clear runs before startLoopReport is called, so the loop is started only after the
        // stored data has been told to clear.
        if (forceRemoveCache){
            BuriedPointDataManager.getInstance().clear();
        }

        // The lifecycle helper is the source of the visit id and visit dv that
        // getBuriedPointCookieValue reads.
        AppLifeCycleHelper.init(application);

        // Started last, after every static field above has been assigned.
        BuriedPointReporter.getInstance().startLoopReport();
    }

    public static void report(BuriedPointEvent event, String name, BuriedPointBusssinesParams params) {
        report(event, name, params, false);
    }

    /**
     * Delegates with no custom params.
     */
    public static void report(BuriedPointEvent event, String name, BuriedPointBusssinesParams params, boolean imm) {
        report(event, name, null, params, imm);
    }

    /**
     * Every general report overload ends here; the imm flag and both param objects pass through
     * unchanged to the collector.
     */
    public static void report(BuriedPointEvent event, String name, BuriedPointCustomParmas parmas, BuriedPointBusssinesParams params, boolean imm) {
        BuriedPointCollecter.getInstance().report(event, name, parmas, params, imm);
    }

    /**
     * The ad methods pass their arguments unchanged to the ad collector singleton.
     */
    public static void adReport(String adPositionId, String currentUrl, BuriedPointADEventType adEventType, BuriedPointADActionType actionType, String creativeBiz, String positionBiz, String creativeId, String skuid) {
        BuriedPointAdCollecter.getInstance().adReport(adPositionId, currentUrl, adEventType, actionType, creativeBiz, positionBiz, creativeId, skuid);
    }

    public static void adRequest(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String creativeId, String skuid) {
        BuriedPointAdCollecter.getInstance().request(adPositionId, currentUrl, creativeBiz, positionBiz, creativeId, skuid);
    }

    public static void adShow(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String creativeId, String skuid) {
        BuriedPointAdCollecter.getInstance().show(adPositionId, currentUrl, creativeBiz, positionBiz, creativeId, skuid);
    }

    public static void adClick(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String creativeId, String skuid) {
        BuriedPointAdCollecter.getInstance().click(adPositionId, currentUrl, creativeBiz, positionBiz, creativeId, skuid);
    }

    public static void adError(String adPositionId, String skuid) {
        BuriedPointAdCollecter.getInstance().error(adPositionId, skuid);
    }

    public static BuriedPointBIZ getBiz() {
        return sBiz;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static String getChannel() {
        return sChannel;
    }

    public static String getDeviceId() {
        return sDeviceId;
    }

    public static String getApolloUrl() {
        return sApolloUrl;
    }

    public static String getReportUrl() {
        return sReportUrl;
    }

    public static BuriedPointerCallback getBuriedPointerCallback() {
        return sBuriedPointerCallback;
    }

    /**
     * Checks that biz, app key and device id are non-null rather than reading sIsInit, so an init
     * call with a null device id leaves this false.
     */
    public synchronized static boolean isInit() {
        return sBiz != null && sAppKey != null && sDeviceId != null;
    }

    public synchronized static boolean isEnable() {
        return sEnable;
    }

    public static void setEnable(boolean enable) {
        BuriedPointer.sEnable = enable;
    }

    /**
     * Joins six key=value pairs with "-_-". With channel c1, app key k1 and device id d1 the
     * result reads "cn=c1-_-scn=-_-ak=k1-_-vid=<visit id>-_-vdv=<visit dv>-_-did=d1". scn is
     * always empty, and before init the null fields are appended as the text "null".
     */
    public static String getBuriedPointCookieValue() {
        StringBuilder sb = new StringBuilder();
        sb.append("cn=");
        sb.append(sChannel);
        sb.append("-_-");
        sb.append("scn=");
        sb.append("");
        sb.append("-_-");
        sb.append("ak=");
        sb.append(sAppKey);
        sb.append("-_-");
        sb.append("vid=");
        sb.append(AppLifeCycleHelper.getVisitId());
        sb.append("-_-");
        sb.append("vdv=");
        sb.append(AppLifeCycleHelper.getVisitDv());
        sb.append("-_-");
        sb.append("did=");
        sb.append(sDeviceId);
        Tools.log(TAG, "生成埋点cookie字符串 = " + sb.toString());
        return sb.toString();
    }

    /**
     * 添加埋点cookie值变更监听者
     */
    public static void addBuriedPointCookieValueChangeListener(BuriedPointCookieValueChangeListener listener) {
        BuriedPointCookieHelper.getInstance().addListener(listener);
    }

    public static void removeBuriedPointCookieValueChangeListener(BuriedPointCookieValueChangeListener listener) {
        BuriedPointCookieHelper.getInstance().removeListener(listener);
    }

    /**
     * Forwards to the lifecycle helper unchanged.
     */
    public static void addActivityToHead(Activity activity) {
        AppLifeCycleHelper.addActivityToHead(activity);
    }

    /**
     * Only one listener is held; setting a new one replaces the previous one.
     */
    public static void setBuriedPointReportResultListener(BuriedPointReportListener sBuriedPointReportResultListener) {
        BuriedPointer.sBuriedPointReportResultListener = sBuriedPointReportResultListener;
    }

    public static BuriedPointReportListener getBuriedPointReportResultListener() {
        return sBuriedPointReportResultListener;
    }

    public static void removeBuriedPointReportResultListener() {
        sBuriedPointReportResultListener = null;
    }

}
