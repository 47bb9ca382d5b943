/*
 * Keeps one shared instance that starts the login stack and forwards later settings. init stores
 * the context and initializes the login and verify HTTP helpers. It then sets up OneLoginHelper
 * with the log switch and app id, registers it with a fixed timeout, and hands the WeChat id and
 * secret to the WeChat helper. setHost, setTimeOut, timeoutRestoreDefault and setPublicParams
 * forward to the login HTTP helper, while setLoginParams writes into Constant's static fields.
 * getContext returns null until init has run.
 */
package com.zenvotia.login;

import android.content.Context;

import com.geetest.onelogin.OneLoginHelper;
import com.zenvotia.login.api.SDLoginParamsInterceptor;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.utils.SDLoginHttpUtils;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.zenvotia.login.utils.SDVerifyHttpUtils;

import java.util.Map;

public class SDLoginSdk {

    private static SDLoginSdk mLoginSdk;
    private Context mContext;
    /**
     * Timeout passed to the OneLoginHelper register call in init; nothing in this class changes it
     * after construction.
     */
    private int mTimeOut = 10000;

    public static SDLoginSdk getInstance() {

            if (mLoginSdk == null) {
                mLoginSdk = new SDLoginSdk();
            }


        return mLoginSdk;
    }

    public void init(Context context, String oneLoginAppId, boolean isLogEnable,String wxAppId,String wxAppSecret) {
        mContext = context;
        SDLoginHttpUtils.getInstance().init();
        SDVerifyHttpUtils.getInstance().init();
        OneLoginHelper.with()
                .setLogEnable(isLogEnable)
                .init(context, oneLoginAppId)
                .register(null, mTimeOut);
        SDLoginWXUtils.getInstance().init(context,wxAppId,wxAppSecret);
    }

    public void setHost(String hostUrl) {
        SDLoginHttpUtils.getInstance().setHost(hostUrl);
    }

    public void setTimeOut(String key,long connectTimeout, long readTimeout, long writeTimeout) {
        SDLoginHttpUtils.getInstance().setTimeOut(key,connectTimeout, readTimeout, writeTimeout);
    }

    public void timeoutRestoreDefault(String key) {
        SDLoginHttpUtils.getInstance().timeoutRestoreDefault(key);
    }

    public void setPublicParams(SDLoginParamsInterceptor paramsInterceptor) {

        SDLoginHttpUtils.getInstance().setPublicParams(paramsInterceptor);
    }

    /**
     * Each call overwrites all seven Constant fields, so a key missing from the map sets its field
     * to null; a null map leaves every field as it was.
     */
    public void setLoginParams(Map<String, String> setParams) {
        if (setParams != null) {
            Constant.LOGIN_KEY = setParams.get("login_key");
            Constant.THIRD_TYPE = setParams.get("third_type");
            Constant.BIZ_TYPE = setParams.get("biz_type");
            Constant.CHANNEL = setParams.get("channel");
            Constant.PLATFORM = setParams.get("platform");
            Constant.CATEGORY = setParams.get("category");
            Constant.SD_KEY = setParams.get("sd_key");
        }
    }

    public Context getContext() {
        return mContext;
    }
}
