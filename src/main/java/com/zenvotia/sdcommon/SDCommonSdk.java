package com.zenvotia.sdcommon;

import android.app.Application;
import android.content.Context;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.BuriedPointerCallback;
import com.zenvotia.buriedpoint.bean.BuriedPointBIZ;
import com.zenvotia.buriedpoint.listener.BuriedPointReportListener;
import com.zenvotia.sdcommon.http.SDCommonParamsInterceptor;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdhawkeye.Hawkeyer;

/**
 * @describe: core 模块
 */

public class SDCommonSdk {

    private static SDCommonSdk mSDCommonSdk;
    private Context mContext;

    /**
     * Created lazily on first use; getContext returns null until one of the init overloads has
     * run.
     */
    public static SDCommonSdk getInstance() {
        if (mSDCommonSdk == null) {
            mSDCommonSdk = new SDCommonSdk();
        }
        return mSDCommonSdk;
    }

    /**
     * 初始化上下文
     *
     * @param context
     */
    public void init(Application context) {
        this.mContext = context;
    }

    /**
     * 初始化上下文和埋点
     *
     * @param context        Context
     * @param biz            BuriedPointBIZ
     * @param serviceName    当前服务业务名称
     * @param apolloUrl      埋点Apollo配置地址
     * @param reportUrl      埋点上报地址
     * @param hawkeyeUrl     鹰眼接口地址
     * @param projectId      鹰眼项目Id
     * @param isDebug        是否为测试模式
     * @param callback       埋点回调
     */
    public void init(Application context, BuriedPointBIZ biz, String serviceName, String apolloUrl, String reportUrl, String hawkeyeUrl, int projectId, boolean isDebug, BuriedPointerCallback callback) {
        this.mContext = context;
        // Also starts Hawkeyer, passing the channel and device id read from SDDeviceUtils together
        // with the caller's settings.
        Hawkeyer.init(context, biz, serviceName, SDDeviceUtils.getChannel(), SDDeviceUtils.getDeviceId(), apolloUrl, reportUrl, hawkeyeUrl, projectId, isDebug, callback);
    }

    /**
     * 设置网络host
     *
     * @param host
     */
    public void setHost(String host) {
        SDHttpClient.getInstance().setHost(host);
    }

    /**
     * 设置网络基本参数
     *
     * @param params
     */
    public void setPublicParams(SDCommonParamsInterceptor params) {
        SDHttpClient.getInstance().setPublicParams(params);
    }

    /**
     * set buried point result callback
     *
     * @param listener
     */
    public void setBuriedPointerCallBack(BuriedPointReportListener listener) {
        BuriedPointer.setBuriedPointReportResultListener(listener);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 请求服务清理
     */
    public void clearHttpService() {
        // Cached service instances are dropped, so the next createRetrofit builds them again with
        // the current host.
        SDHttpClient.getInstance().clearHttpService();
    }
}
