package com.zenvotia.sdhawkeye;

import android.app.Application;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.BuriedPointerCallback;
import com.zenvotia.buriedpoint.bean.BuriedPointBIZ;
import com.zenvotia.sdhawkeye.callback.HawKeyeCallback;
import com.zenvotia.sdhawkeye.callback.HawkeyeDataCallback;
import com.zenvotia.sdhawkeye.internal.HawkeyeImp;

/**
 * Hawkeye接入外部类
 */
public class Hawkeyer {
    /**
     * 初始化鹰眼
     * @param application 必传  Application
     * @param projectId 必传   项目Id
     * @param biz 必传  Biz  业务名称
     * @param isDebug 必传   调试环境开关
     * @param host 鹰眼接口地址，空时按 isDebug 取默认地址
     * @param hawKeyeCallback 必传  提供网络请求中的token信息
     */
    private static void init(Application application, int projectId,String biz, boolean isDebug, String host, HawKeyeCallback hawKeyeCallback) {
        // HawkeyeImp ignores every call after the first one.
        HawkeyeImp.getInstance().init(application, projectId,biz, isDebug, host, hawKeyeCallback);
    }

    /**
     * 集成埋点并初始化鹰眼
     * @param application 必传  Application
     * @param bizEnum 必传   Biz  业务名称
     * @param projectId 必传   项目Id
     * @param isDebug 必传   调试环境开关
     * @param buriedPointerCallback 必传  提供网络请求中header的token信息
     */
    public static void init(Application application, BuriedPointBIZ bizEnum, String clientId, String clientSecret, String secretKey, String client, String reportUrl, String hawkeyeUrl, int projectId,boolean isDebug, final BuriedPointerCallback buriedPointerCallback) {
        // Leaves the buried-point switch off.
        init(application, bizEnum, clientId, clientSecret, secretKey, client, reportUrl, hawkeyeUrl, projectId, isDebug, false, buriedPointerCallback);
    }

    /**
     * 集成埋点并初始化鹰眼
     * @param buriedPointSwitch 透传给埋点初始化的开关
     */
    public static void init(Application application, BuriedPointBIZ bizEnum, String clientId, String clientSecret, String secretKey, String client, String reportUrl, String hawkeyeUrl, int projectId,boolean isDebug, boolean buriedPointSwitch, final BuriedPointerCallback buriedPointerCallback) {
     //初始化埋点
        BuriedPointer.init(application, bizEnum, clientId, clientSecret, secretKey, client, reportUrl, buriedPointSwitch, buriedPointerCallback);
        // Buried-point setup runs first. The token is fetched from the callback at each getToken
        // call, and a null callback yields a null token. bizEnum must be non-null.
        init(application,projectId,bizEnum.getBiz(),isDebug, hawkeyeUrl, new HawKeyeCallback() {
            @Override
            public String getToken() {
                if (buriedPointerCallback != null) {
                    return buriedPointerCallback.getAuthorization();
                }
                return null;
            }
        });
    }

    /**
     * 通过key值获取本地已缓存的数据（同步）
     */
    public static <T> T getData(String key) {
        // Unchecked cast: if the cached value is not a T, a ClassCastException is thrown where the
        // caller assigns it.
        return (T)HawkeyeImp.getInstance().getData(key);
    }


    /**
     * 通过Key值获取本地已缓存的数据（异步）
     */
    public static <T> void getData(String key, final HawkeyeDataCallback<T> callback) {
        // The callback fires at once if results are in memory, otherwise when the network response
        // arrives.
        HawkeyeImp.getInstance().getData(key, callback);
    }

}
