package com.galbelix.elmero.base;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.lifecycle.ActivityLifecycleTaskCallbacks;
import com.galbelix.base.utils.PersonalReportUtils;
import com.galbelix.elmero.R;
import com.galbelix.elmero.utils.ParamsUtils;
import com.galbelix.webview.bridge.SDJsBridge;
import com.zenvotia.buriedpoint.BuriedPointerSimpleCallback;
import com.zenvotia.buriedpoint.bean.BuriedPointBIZ;
import com.zenvotia.login.SDLoginSdk;
import com.zenvotia.login.api.SDLoginParamsInterceptor;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.SDCommonSdk;
import com.zenvotia.sdcommon.http.SDCommonParamsInterceptor;
import com.zenvotia.sdcommon.http.SDNetMonitorUtils;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdcommon.utils.SDSpUtils;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdpersonal.SDPersonalSDK;
import com.zenvotia.sdpersonal.common.BusinessType;
import com.zenvotia.sdshare.SDShare;
import com.zenvotia.sdshare.SDShareInit;
import com.zenvotia.sdshare.platform.qq.QQInit;
import com.zenvotia.sdshare.platform.wx.WxInit;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * The app's Application: sets up what the first screens need at once, and holds back tracking
 * and A/B config until the user agrees to the consent panel (doBackgroundLater).
 */
public class BaseApplication extends LgBaseApplication {
    /**
     * Whether the user has agreed to the consent panel, on this launch or an earlier one.
     */
    public static boolean hasBeenInstalled = false;

    /**
     * Route tables that arouter-compiler writes; ARouter finds them by scanning the APK's dex
     * files, which only works once a build plugin has listed them, so they are registered here.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"};

    /**
     * The app's A/B experiment project.
     */
    private static final int HAWKEYE_PROJECT_ID = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        SDCommonSdk.getInstance().init(this);
        String host = getString(R.string.api_host);
        SDCommonSdk.getInstance().setHost(host);
        SDCommonSdk.getInstance().setPublicParams(new SDCommonParamsInterceptor() {
            @Override
            public Map<String, String> onHeaderInterceptor() {
                return ParamsUtils.getHeadParams();
            }

            @Override
            public Map<String, String> onParamsInterceptor() {
                return ParamsUtils.getPublicParams();
            }

            @Override
            public List<SDCookie> onCookieInterceptor(List<SDCookie> publicCookie) {
                return publicCookie;
            }
        });
        SDNetMonitorUtils.getInstance().init();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTaskCallbacks());
        initRouter();
        SDLoginSdk.getInstance().init(this, "YOUR_ONE_LOGIN_APP_ID", false, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        SDLoginSdk.getInstance().setHost(host);
        SDLoginSdk.getInstance().setLoginParams(ParamsUtils.getLoginParams());
        // The login API gets the app's headers too: bind calls name the account by its token.
        SDLoginSdk.getInstance().setPublicParams(new SDLoginParamsInterceptor() {
            @Override
            public Map<String, String> onHeaderInterceptor() {
                return ParamsUtils.getHeadParams();
            }

            @Override
            public Map<String, String> onParamsInterceptor() {
                return ParamsUtils.getPublicParams();
            }

            @Override
            public List<SDCookie> onCookieIntercepter(List<SDCookie> cookies) {
                return cookies;
            }
        });
        SDPersonalSDK.getInstance().init(this, BusinessType.TYPE_OVERSEAS_ELMERO);
        SDShare.getInstance().init(this, new SDShareInit()
                .setWxInit(new WxInit().setAppId("YOUR_WECHAT_APP_ID"))
                .setQQInit(new QQInit().setAppId("YOUR_QQ_APP_ID")));
        SDJsBridge.init(this);
        // A returning user agreed on an earlier launch: what waits for consent starts now.
        if (SDSpUtils.getInstance().getBooleanData("key_installed", false)) {
            hasBeenInstalled = true;
            doBackgroundLater();
        }
    }

    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        ARouter.init(this);
    }

    /**
     * Runs once the user has agreed to the consent panel: event tracking, A/B config and the
     * device-info report. The tracking SDK reads the device facts from the app through its simple
     * callback.
     */
    public void doBackgroundLater() {
        SDCommonSdk.getInstance().init(this, BuriedPointBIZ.BIZ_SDB, "elmero",
                getString(R.string.tracking_config_host), getString(R.string.tracking_report_host),
                getString(R.string.hawkeye_host), HAWKEYE_PROJECT_ID, false, new TrackingCallback());
        PersonalReportUtils.reportDevicesInfo();
    }

    /**
     * The tracking SDK's callback: the token, and the device facts the app reads itself.
     */
    public static class TrackingCallback implements BuriedPointerSimpleCallback {
        @Override
        public String getAuthorization() {
            return SDLoginUserManager.getInstance().getToken();
        }

        @Override
        public String getOaId() {
            return SDDeviceUtils.getOaId();
        }

        @Override
        public String getModel() {
            return SDDeviceUtils.getModel();
        }

        @Override
        public String getBrand() {
            return SDDeviceUtils.getBrand();
        }

        @Override
        public String getIMEI() {
            return SDDeviceUtils.getIMEI();
        }

        @Override
        public String getMac() {
            return SDDeviceUtils.getMac();
        }

        @Override
        public String getAndroidId() {
            return SDDeviceUtils.getAndroidId();
        }

        @Override
        public String getOSVersion() {
            return String.valueOf(SDDeviceUtils.getOSVersion());
        }
    }
}
