/*
 * Connects JavaScript bridge calls from a web page to native login, phone binding, sharing, page
 * routing and title bar handling. regist attaches this callback to the given web views, creates a
 * status bar plugin on the same bridge and subscribes to EventBus; unregist undoes all three.
 * Login and bind requests that need a native screen keep their handle in mLoginUserInfoHandle or
 * mBindUserInfoHandle. onLoginEvent or onBindEvent later answers and clears that handle on the
 * main thread. User data reaches the page as a map made by a Gson round trip.
 */
package com.galbelix.webview.bridge;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.manager.AppManager;
import com.galbelix.login.event.BindPhoneEvent;
import com.galbelix.login.event.LoginEvent;
import com.galbelix.login.manager.LoginLaunchManager;
import com.galbelix.share.activity.LoGoShareActivity;
import com.galbelix.share.utils.ShareUtils;
import com.galbelix.webview.plugin.StatusBarPlugin;
import com.galbelix.webview.utils.CookieUtils;
import com.galbelix.webview.utils.JumpPageUtils;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.jsbirdge.JsBridgeHelper;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.jscallstatus.JSCallStausHelper;
import com.zenvotia.jsbirdge.channel.jscallstatus.OnJSCallStatusListener;
import com.zenvotia.jsbirdge.error.ErrorInfo;
import com.zenvotia.jsbirdge.error.ReportError;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.auth.UserInfoHandle;
import com.zenvotia.jsbirdge.sdk.auth.UserLoginHandle;
import com.zenvotia.jsbirdge.sdk.base.BaseModuleCallback;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.share.bean.Applets;
import com.zenvotia.jsbirdge.sdk.share.bean.Picture;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.Web;
import com.zenvotia.jsbirdge.sdk.utils.Tools;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdshare.SDShare;
import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.titlebar.SdTitlebar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SDJsBridge extends SdBridgeCallback {
    /**
     * Separator placed between fields of the error text, giving for example "jsbridge:
     * auth:::login:::code = 1:::msg = ...:::ext = ...".
     */
    private static final String SPLITE = ":::";
    private SimpleJsBridge mSimpleJsBridge;
    private SdTitlebar mSdTitlebar;
    private StatusBarPlugin statusBarPlugin;

    /**
     * Static setup: initializes the bridge module with the application, then installs an error
     * reporter and a call-status listener through the helper's static setters.
     */
    public static void init(Application application) {
        // 初始化 module
        JsBridgeHelper.init(application);

        // 异常监控
        JsBridgeHelper.setReportError(new ReportError() {
            @Override
            public void onReportError(ErrorInfo errorInfo) {

                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("jsbridge: ")
                        .append(errorInfo.getModule())
                        .append(SPLITE)
                        .append(errorInfo.getMethod())
                        .append(SPLITE)
                        .append("code = ").append(errorInfo.getCode())
                        .append(SPLITE)
                        .append("msg = ").append(errorInfo.getMsg())
                        .append(SPLITE)
                        .append("ext = ").append(errorInfo.getExt());
            }
        });

        // jsbridge 监控，可用于接入埋点
        JSCallStausHelper.setOnJSCallStatusListener(new OnJSCallStatusListener() {
            @Override
            public void OnJSCallStart(String s, String s1) {
            }

            @Override
            public void OnJSCallFailure(String s, String s1) {
                BuriedPointBusssinesParams busssinesParams = new BuriedPointBusssinesParams();

                busssinesParams.addParam("url", s);
                busssinesParams.addParam("jsbridge_request", s1);
            }
        });
    }

    /**
     * Registers this object as the bridge callback for the two web view types and keeps the
     * returned bridge. getSimpleJsBridge and the status bar plugin use it. Calling regist again
     * without unregist makes EventBus throw, because this subscriber would be registered twice.
     */
    public void regist(WebView webView, com.tencent.smtt.sdk.WebView cWebView, SdTitlebar sdTitlebar) {
        mSimpleJsBridge = JsBridgeHelper.registSdBridge(webView, cWebView, this);

        mSdTitlebar = sdTitlebar;
        // The plugin works on the same bridge and title bar as this callback, so both drive one
        // page.
        statusBarPlugin = new StatusBarPlugin(mSimpleJsBridge)
                .setSdTitlebar(mSdTitlebar)
                .regist();

        // Needed so that onLoginEvent and onBindEvent receive login and bind results; pending
        // handles are never answered without it.
        EventBus.getDefault().register(this);
    }

    /**
     * Pass the same views given to regist. The plugin reference is set to null, so a repeated call
     * skips the plugin step.
     */
    public void unregist(WebView webView, com.tencent.smtt.sdk.WebView cWebView) {

        JsBridgeHelper.unregistSdBridge(webView, cWebView);
        if (statusBarPlugin != null) {
            statusBarPlugin.unRegist();
            statusBarPlugin = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns null until regist has run.
     */
    public SimpleJsBridge getSimpleJsBridge() {
        return mSimpleJsBridge;
    }

    @Override
    public void onLogin(UserInfoHandle userInfoHandle) {
        if (SDLoginUserManager.getInstance().isLogin()) {

            onBindMobile(userInfoHandle);
        } else {
            mLoginUserInfoHandle = userInfoHandle;
            openLogin();
        }
    }

    @Override
    public void onLogout(UserLoginHandle loginHandle) {
        // Order: clear the session, clear web cookies, broadcast the logout, then report success
        // to the page; the page always receives true.
        SDLoginUserManager.getInstance().loginOut();
        //  清除cookie
        CookieUtils. destroyWebCookie();
        LoginEvent.post(null, LoginEvent.TYPE_LOGIN_OUT);

        //   退出登录
        loginHandle.onLoginout(true);
    }

    @Override
    public boolean onIsLogin() {
        return SDLoginUserManager.getInstance().isLogin();
    }

    @Override
    public void onGetUserInfo(UserInfoHandle userInfoHandle) {

        getUserInfo(userInfoHandle);
    }

    @Override
    public void onBindMobile(UserInfoHandle userInfoHandle) {
        if (!SDLoginUserManager.getInstance().isBind()) {
            if (Tools.currentActivity() != null) {
                mBindUserInfoHandle = userInfoHandle;
                LoginLaunchManager.performLoginWithBind(Tools.currentActivity(), null);
            } else {
                userInfoHandle.onSetUserInfo(null);
            }
        } else {
            // The Gson round trip turns the user object into a generic map with default Gson
            // typing. For example, an int field 42 arrives as 42.0 and nested objects become maps.
            // A null user serializes to "null" and comes back as a null map.
            Gson gson = new Gson();
            String strJsonObj = gson.toJson(SDLoginUserManager.getInstance().getUserInfo());
            HashMap hashMap = gson.fromJson(strJsonObj, HashMap.class);
            userInfoHandle.onSetUserInfo(hashMap);
        }
    }

    @Override
    public void onRefreshToken(UserInfoHandle userInfoHandle) {
        // 退出并重新登录
        mLoginUserInfoHandle = userInfoHandle;
        SDLoginUserManager.getInstance().loginOut();
        // 清除cookie
        CookieUtils.destroyWebCookie();
        LoginEvent.post(null, LoginEvent.TYPE_LOGIN_OUT);
        openLogin();
    }

    /**
     * Answers from the login manager's current user; no user gives a null map.
     */
    private static void getUserInfo(UserInfoHandle userInfoHandle) {
        SDLoginUserInfo userInfo = SDLoginUserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            Gson gson = new Gson();
            String strJsonObj = gson.toJson(userInfo);
            HashMap hashMap = gson.fromJson(strJsonObj, HashMap.class);
            userInfoHandle.onSetUserInfo(hashMap);
        } else {
            userInfoHandle.onSetUserInfo(null);
        }
    }


    /**
     * Pending page request waiting for a login result; set by onLogin and onRefreshToken and
     * cleared by onLoginEvent.
     */
    UserInfoHandle mLoginUserInfoHandle;

    /**
     * Pending page request waiting for a bind result; set by onBindMobile and cleared by
     * onBindEvent.
     */
    UserInfoHandle mBindUserInfoHandle;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event.type == LoginEvent.TYPE_LOGIN_IN) {
            if (mLoginUserInfoHandle != null) {
                Gson gson = new Gson();
                String strJsonObj = gson.toJson(event.userInfo);
                HashMap hashMap = gson.fromJson(strJsonObj, HashMap.class);
                mLoginUserInfoHandle.onSetUserInfo(hashMap);
                // Cleared after answering, so each stored handle is answered at most once.
                mLoginUserInfoHandle = null;
            }
        } else if (event.type == LoginEvent.TYPE_LOGIN_CANCEL) {
            if (mLoginUserInfoHandle != null) {
                mLoginUserInfoHandle.onSetUserInfo(null);
                mLoginUserInfoHandle = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEvent(BindPhoneEvent event) {
        if (event.getBindStatus() == "bind_success") {
            if (mBindUserInfoHandle != null) {
                getUserInfo(mBindUserInfoHandle);
                mBindUserInfoHandle = null;
            }
        } else if (event.getBindStatus() == "bind_cancel") {
            if (mBindUserInfoHandle != null) {
                mBindUserInfoHandle.onSetUserInfo(null);
                mBindUserInfoHandle = null;
            }
        }
    }

    /**
     * Called only after a handle has been stored; the page gets its answer solely through
     * onLoginEvent.
     */
    private void openLogin() {
        LoginLaunchManager.isLoginPage();
    }

    @Override
    public void onShareMenu(ShareMenuInfo info) {

        showShareMenu(info);
    }

    /**
     * Entries are read in order, and each match overwrites the earlier values, so the last
     * matching entry wins field by field. Example: [wxChat web A, wxCircle picture B] yields type
     * "picture", webUrl and logoUrl from B, and title and desc from A. type takes every entry's
     * type, including unmatched platforms. A null or empty list leaves type "" and the rest null.
     */
    private static void showShareMenu(ShareMenuInfo shareMenuInfo) {
        List<ShareInfo> list = shareMenuInfo.getShareArray();

        String type = "";
        String webUrl = null;
        String title = null;
        String desc = null;
        String logoUrl = null;
        if (list != null && list.size() > 0) {

            for (ShareInfo bean : list) {
                type = bean.getType();
                String platform = bean.getPlatform();
                if ("wxChat".equals(platform)) {
                    // 微信好友
                    if ("web".equals(type)) {
                        // The info object must be a Web for type "web"; any other class throws
                        // ClassCastException here.
                        Web bean1 = (Web) bean.getInfo();
                        if (bean1 != null) {
                            webUrl = bean1.getUrl();
                            title = bean1.getTitle();
                            desc = bean1.getDesc();
                            logoUrl = bean1.getThumlogo();
                        }
                    } else if ("applets".equals(type)) {
                        // 分享不支持小程序实现
                    } else if ("picture".equals(type)) {
                        Picture bean1 = (Picture) bean.getInfo();
                        if (bean1 != null) {
                            // For pictures, the picture data travels in the webUrl slot and its
                            // path in the logo slot.
                            webUrl = bean1.getData();
                            logoUrl = bean1.getPath();
                        }
                    }
                } else if ("wxCircle".equals(platform)) {
                    // 分享微信朋友圈不能小程序
                    if ("web".equals(type)) {
                        Web bean1 = (Web) bean.getInfo();
                        if (bean1 != null) {
                            webUrl = bean1.getUrl();
                            title = bean1.getTitle();
                            desc = bean1.getDesc();
                            logoUrl = bean1.getThumlogo();
                        }
                    } else if ("picture".equals(type)) {
                        Picture bean1 = (Picture) bean.getInfo();
                        if (bean1 != null) {
                            webUrl = bean1.getData();
                            logoUrl = bean1.getPath();
                        }
                    }
                }
            }
        }
        // These static fields are written even when no activity is open, so they always hold the
        // last menu's values.
        LgBaseApplication.shareBase64ImageUrl = logoUrl;
        LgBaseApplication.shareWebUrl = webUrl;
        Activity activity = AppManager.currentActivity();
        if (activity != null) {
            LoGoShareActivity.startActivity(activity, type, webUrl, title, desc, logoUrl);
        }
    }

    @Override
    public boolean onOpenPage(SdRouter router) {
        Activity activity = AppManager.currentActivity();
        if (activity != null) {
            return JumpPageUtils.onOpenPage(activity, router);
        }

        return false;
    }


    @Override
    public boolean onSwitchTab(String key) {
        return false;
    }

    @Override
    public void onDoShare(ShareInfo shareInfo) {
        String platform = shareInfo.getPlatform();
        String type = shareInfo.getType();
        if ("wxChat".equals(platform)) {
            // 微信好友
            if ("web".equals(type)) {
                Web web = (Web) shareInfo.getInfo();
                if (web != null) {
                    ShareUtils.shareWxChat(web.getUrl(), web.getTitle(), web.getDesc(), web.getThumlogo());
                }
            } else if ("applets".equals(type)) {
                Applets applets = (Applets) shareInfo.getInfo();
                if (applets != null) {
                    // The applet's user name becomes the applet id, and its page path becomes the
                    // share path.
                    SDShare.getInstance().doShare(new WXChartPlatform(new AppletData(applets.getTitle(), applets.getDesc())
                            .setThumbUrl(applets.getThum()).setAppletId(applets.getUserName()).setPath(applets.getPagePath())
                            .setLowCompatibleUrl(applets.getLowCompatibleUrl()).setMiniprogramType(applets.getMiniprogramType())));
                }
            } else if ("picture".equals(type)) {
                Picture bean = (Picture) shareInfo.getInfo();
                if (bean != null) {
                    ShareUtils.shareWxChatPicture(bean.getData(), bean.getPath());
                }
            }
        } else if ("wxCircle".equals(platform)) {
            // 分享微信朋友圈不能小程序
            if ("web".equals(type)) {
                Web web = (Web) shareInfo.getInfo();
                if (web != null) {
                    ShareUtils.shareWxCircle(web.getUrl(), web.getTitle(), web.getDesc(), web.getThumlogo());
                }
            } else if ("picture".equals(type)) {
                Picture bean = (Picture) shareInfo.getInfo();
                if (bean != null) {
                    // Pictures for the circle use the two-argument shareWxCircle overload with
                    // data and path.
                    ShareUtils.shareWxCircle(bean.getData(), bean.getPath());
                }
            }
        }
    }

    @Override
    public void requestPermission(String permission, BaseModuleCallback.RequestPermissionResultHandle handle)
            throws MethodNotImplementationException {
        super.requestPermission(permission, handle);
        handle.requestPermissionResult(false);
    }

    @Override
    public SdTitlebar getTitlebar() {
        return mSdTitlebar;
    }

    @Override
    public void doBackPress() {
    }
}
