/*
 * Holds the personal module's shared state in a lazily created singleton: init stores the
 * application context and business type, and the host and the header, parameter and cookie hooks
 * are passed on to SDCommonSdk. getContext and getBusinessType return null until init has run, so
 * init must be called first.
 */
package com.zenvotia.sdpersonal;

import android.app.Application;
import android.content.Context;

import com.zenvotia.sdcommon.SDCommonSdk;
import com.zenvotia.sdcommon.http.SDCommonParamsInterceptor;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdpersonal.api.SDPersonalParamsInterceptor;
import com.zenvotia.sdpersonal.common.BusinessType;

import java.util.List;
import java.util.Map;

public class SDPersonalSDK {

    private static SDPersonalSDK mSDPersonalSDK;

    /**
     * Builds the instance on the first call and returns that same instance on every later call.
     */
    public static SDPersonalSDK getInstance() {
        if (mSDPersonalSDK == null) {
            mSDPersonalSDK = new SDPersonalSDK();
        }
        return mSDPersonalSDK;
    }


    private Context mContext;
    private BusinessType mBusinessType;

    /**
     * 初始化SDK
     */
    public void init(Application context, BusinessType businessType) {
        mContext = context;
        mBusinessType = businessType;
        SDCommonSdk.getInstance().init(context);
    }

    /**
     * 设置公参拦截器
     */
    public void setPublicParams(SDPersonalParamsInterceptor interceptor) {
        // A null interceptor returns early, so SDCommonSdk receives nothing from this call.
        if (interceptor == null) {
            return;
        }
        // The adapter forwards each of its three methods to the personal interceptor every time it
        // is called. Headers, params and cookies are therefore read fresh for each request, not
        // captured once here.
        SDCommonSdk.getInstance().setPublicParams(new SDCommonParamsInterceptor() {
            @Override
            public Map<String, String> onHeaderInterceptor() {
                return interceptor.onHeaderInterceptor();
            }

            @Override
            public Map<String, String> onParamsInterceptor() {
                return interceptor.onParamsInterceptor();
            }

            @Override
            public List<SDCookie> onCookieInterceptor(List<SDCookie> sdCookieList) {
                return interceptor.onCookieInterceptor(sdCookieList);
            }
        });
    }

    /**
     * 设置host
     */
    public void setHost(String host) {
        SDCommonSdk.getInstance().setHost(host);
    }

    public BusinessType getBusinessType() {
        return mBusinessType;
    }

    public Context getContext() {
        return mContext;
    }
}
