/*
 * Connects a page's H5 code to the host app. It extends JsBridge, runs scripts on whichever of a
 * system WebView and an X5 WebView is non-null, and creates the built-in modules in the
 * constructor. Every overridden module hook forwards to one SdBridgeCallback that is set later
 * through setSdBridgeCallback. While none is set, or after release, a hook falls back to null,
 * false or no action. Host activities or fragments forward their lifecycle calls so a
 * PageLifeCycle can report page show and hide. Extra handlers join through registPlugin.
 */
package com.zenvotia.jsbirdge.sdk;

import android.webkit.WebView;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.channel.interfaces.WebViewImpl;
import com.zenvotia.jsbirdge.sdk.auth.AuthModule;
import com.zenvotia.jsbirdge.sdk.auth.UserInfoHandle;
import com.zenvotia.jsbirdge.sdk.auth.UserLoginHandle;
import com.zenvotia.jsbirdge.sdk.base.BaseModule;
import com.zenvotia.jsbirdge.sdk.base.BaseModuleCallback;
import com.zenvotia.jsbirdge.sdk.cookie.CookieModule;
import com.zenvotia.jsbirdge.sdk.interfaces.IPageLifeCycle;
import com.zenvotia.jsbirdge.sdk.interfaces.IPlugin;
import com.zenvotia.jsbirdge.sdk.interfaces.IRegistPlugin;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.page.PageModule;
import com.zenvotia.jsbirdge.sdk.router.RouterInterceptor;
import com.zenvotia.jsbirdge.sdk.router.RouterModule;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.share.ShareModule;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.jsbirdge.sdk.system.SystemModule;
import com.zenvotia.jsbirdge.sdk.utils.PageLifeCycle;
import com.zenvotia.titlebar.SdTitlebar;

import java.util.Map;

/**
 * 对外交互类
 */

public class SimpleJsBridge extends JsBridge
        implements IPageLifeCycle.IActivityLifeCycle,
        IPageLifeCycle.IFragmentLifeCycle,
        IRegistPlugin {

    /**
     * Shared by all show and hide notifications; a destroy callback nulls it and onCreateViewByFra
     * makes a new one.
     */
    private PageLifeCycle mPageLifeCycle;
    private PageModule mPageModule;
    /**
     * Kept in a field so router interceptors can be set or removed after construction.
     */
    private RouterModule mRouterModule;

    /**
     * The host callback that every overridden module hook reads when it runs; null until
     * setSdBridgeCallback is called and again after release.
     */
    private SdBridgeCallback mSdBridgeCallback;

    /**
     * Either view may be null, and when both are given each one receives every script.
     */
    private WebView mWebView;
    private com.tencent.smtt.sdk.WebView mX5WebView;

    public SimpleJsBridge(WebView webView, com.tencent.smtt.sdk.WebView x5WebView) {
        this.mWebView = webView;
        this.mX5WebView = x5WebView;

        // Scripts run on both views when both are present. getUrl uses only the system WebView
        // when it is set, asks the X5 view only when the system view is null, and returns null
        // when neither is set.
        setWebView(new WebViewImpl() {
            @Override
            public void evaluateJavascript(String script) {
                // A null result callback means the script's return value is discarded.
                if (mWebView != null)
                    mWebView.evaluateJavascript(script, null);
                if (mX5WebView != null)
                    mX5WebView.evaluateJavascript(script, null);
            }

            @Override
            public String getUrl() {
                if (mWebView != null)
                    return mWebView.getUrl();
                if (mX5WebView != null)
                    return mX5WebView.getUrl();
                return null;
            }

        });
        // The braces below are plain scoping blocks. Only the page and router modules are stored
        // in fields; the others are created and not referenced here again.
        mPageLifeCycle = new PageLifeCycle();
        {
            new BaseModule(this) {

                // Returns null while no callback is set, otherwise whatever map the host supplies.
                @Override
                public Map<String, Object> onSystemInfo() throws MethodNotImplementationException {
                    // 获取  设备信息
                    return mSdBridgeCallback != null ? mSdBridgeCallback.onSystemInfo() : null;
                }

                @Override
                public boolean onInteceptCheckAndUpdateApp() throws MethodNotImplementationException {
                    return mSdBridgeCallback != null && mSdBridgeCallback.onInteceptCheckAndUpdateApp();
                }

                @Override
                public boolean checkPermissionEnable(String permission) throws MethodNotImplementationException {
                    // Returns true as soon as the base check passes; otherwise the host callback
                    // decides, and a missing callback means false.
                    if (super.checkPermissionEnable(permission))
                        return true;
                    return mSdBridgeCallback != null && mSdBridgeCallback.checkPermissionEnable(permission);
                }

                @Override
                public void requestPermission(String permission, BaseModuleCallback.RequestPermissionResultHandle handle) throws MethodNotImplementationException {
                    // The base request runs first, then the same handle is passed on to the host
                    // callback when one is set.
                    super.requestPermission(permission, handle);
                    if (mSdBridgeCallback != null) {
                        mSdBridgeCallback.requestPermission(permission, handle);
                    }
                }

            };
        }
        {
            // Each auth hook passes its handle to the host. Without a callback nothing is called
            // on the handle here, and onIsLogin reports false.
            new AuthModule(this) {
                @Override
                public void onLogin(UserInfoHandle handle) throws MethodNotImplementationException {
                    if (mSdBridgeCallback != null) {
                        mSdBridgeCallback.onLogin(handle);
                    }
                }

                @Override
                public void onLogout(UserLoginHandle handle) throws MethodNotImplementationException {
                    // 用户退出登录
                    if (mSdBridgeCallback != null) {
                        mSdBridgeCallback.onLogout(handle);
                    }
                }

                @Override
                public boolean onIsLogin() throws MethodNotImplementationException {
                    if (mSdBridgeCallback != null) {
                        return mSdBridgeCallback.onIsLogin();
                    }
                    return false;
                }

                @Override
                public void onGetUserInfo(UserInfoHandle handle) throws MethodNotImplementationException {
                    // 获取  登录用户信息
                    if (mSdBridgeCallback != null) {
                        mSdBridgeCallback.onGetUserInfo(handle);
                    }
                }

                @Override
                public void onBindMobile(UserInfoHandle handle) throws MethodNotImplementationException {
                    if (mSdBridgeCallback != null) {
                        mSdBridgeCallback.onBindMobile(handle);
                    }
                }

                @Override
                public void onRefreshToken(UserInfoHandle handle) throws MethodNotImplementationException {
                    if (mSdBridgeCallback != null) {
                        mSdBridgeCallback.onRefreshToken(handle);
                    }
                }

            };
        }
        {
            // doBackPress forwards to the host, while getTitlebar yields null until a callback is
            // set.
            mPageModule = new PageModule(this) {
                @Override
                public void doBackPress() {
                    if (mSdBridgeCallback != null) {
                        mSdBridgeCallback.doBackPress();
                    }
                }

                @Override
                public SdTitlebar getTitlebar() throws MethodNotImplementationException {
                    if (mSdBridgeCallback != null) {
                        return mSdBridgeCallback.getTitlebar();
                    }
                    return null;
                }

                @Override
                public void onShareMenu(ShareMenuInfo menuInfo) throws MethodNotImplementationException {
                    if (mSdBridgeCallback != null) {
                        mSdBridgeCallback.onShareMenu(menuInfo);
                    }
                }

            };
        }
        {
            new ShareModule(this) {
                // The page module and the share module both forward onShareMenu to the same host
                // method.
                @Override
                public void onShareMenu(ShareMenuInfo menuInfo) throws MethodNotImplementationException {
                    if (mSdBridgeCallback != null) {
                        mSdBridgeCallback.onShareMenu(menuInfo);
                    }
                }

                @Override
                public void onDoShare(ShareInfo shareInfo) throws MethodNotImplementationException {
                    if (mSdBridgeCallback != null) {
                        mSdBridgeCallback.onDoShare(shareInfo);
                    }
                }

            };
        }
        {
            // Both router hooks answer false when no callback is set, otherwise they return the
            // host's answer.
            mRouterModule = new RouterModule(this) {

                @Override
                public boolean onOpenPage(SdRouter sdRouter) throws MethodNotImplementationException {
                    return mSdBridgeCallback != null && mSdBridgeCallback.onOpenPage(sdRouter);
                }

                @Override
                public boolean onSwitchTab(String route) throws MethodNotImplementationException {
                    return mSdBridgeCallback != null && mSdBridgeCallback.onSwitchTab(route);
                }
            };
        }
        {
            // The step count comes from the host as a string, and is null when no callback is set.
            new SystemModule(this) {
                @Override
                public String onGetStepCount() throws MethodNotImplementationException {
                    if (mSdBridgeCallback != null) {
                        return mSdBridgeCallback.onGetStepCount();
                    }
                    return null;
                }

            };
        }
        {
            // Created with no overrides, so it runs only its own built-in behaviour.
            new CookieModule(this);
        }
    }

    /**
     * 手动释放
     */
    @Override
    public void release() {
        // The base release runs first. Dropping the views and the callback afterwards means later
        // scripts sent through the wrapper reach no view, and module hooks take their no-callback
        // fallbacks.
        super.release();
        mWebView = null;
        mX5WebView = null;
        mSdBridgeCallback = null;
    }

    /**
     * Can be called at any time, including after the modules exist, because each hook reads the
     * field when it runs rather than when it is created.
     */
    public SimpleJsBridge setSdBridgeCallback(SdBridgeCallback sdBridgeCallback) {
        this.mSdBridgeCallback = sdBridgeCallback;
        return this;
    }

    // activity
    @Override
    public void onStartByAct() {
        // Must not be called after onDestoryByAct, or after onDestoryViewByFra until onCreateViewByFra
        // runs again, since those set mPageLifeCycle to null. The same holds for the other show and hide calls.
        mPageLifeCycle.notifyPageShow();
    }

    @Override
    public void onStopByAct() {
        mPageLifeCycle.notifyPageHide();
    }

    @Override
    public void onDestoryByAct() {
        // Clears the life cycle and drops it; a second destroy call does nothing because of the
        // null check.
        if (mPageLifeCycle != null) {
            mPageLifeCycle.clear();
            mPageLifeCycle = null;
        }
    }

    @Override
    public boolean onBackPressedByAct() {
        // The page module decides whether the press was handled. mPageModule is assigned in the
        // constructor and release does not clear it.
        return mPageModule.onBackPressed();
    }

    // fragment
    @Override
    public void onStartByFra() {
        mPageLifeCycle.notifyPageShow();
    }

    @Override
    public void onStopByFra() {
        mPageLifeCycle.notifyPageHide();
    }

    @Override
    public void onDestoryViewByFra() {
        if (mPageLifeCycle != null) {
            mPageLifeCycle.clear();
            mPageLifeCycle = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // true sends a hide notification and false sends a show notification.
        if (hidden) {
            mPageLifeCycle.notifyPageHide();
        } else {
            mPageLifeCycle.notifyPageShow();
        }
    }

    @Override
    public boolean onBackPressedByFra() {
        return mPageModule.onBackPressed();
    }

    /**
     * Returns null once either destroy callback has run, until the fragment view is created again.
     */
    public PageLifeCycle getPageLifeCycle() {
        return mPageLifeCycle;
    }

    /**
     * Activity生命周期回调
     */
    @Override
    public void onCreateByAct() {

    }

    /**
     * Pause and resume, like create, do nothing for activities; only start, stop, destroy and back
     * press reach the bridge.
     */
    @Override
    public void onPauseByAct() {

    }

    @Override
    public void onResumeByAct() {

    }

    /**
     * Fragment生命周期回调
     */
    @Override
    public void onCreateViewByFra() {
        // Makes a new life cycle only when a destroy call has cleared the old one, so repeated
        // view creation keeps the existing instance.
        if (mPageLifeCycle == null) {
            mPageLifeCycle = new PageLifeCycle();
        }
    }

    /**
     * Fragment pause and resume do nothing; show and hide come only from onStartByFra, onStopByFra
     * and onHiddenChanged.
     */
    @Override
    public void onPauseByFra() {

    }

    @Override
    public void onResumeByFra() {

    }

    /**
     * 注册插件
     */

    @Override
    public void registPlugin(final IPlugin module) {
        // A null plugin is ignored without error.
        if (module == null) {
            return;
        }
        // Passes the plugin's module and method names to receiveMessageFromH5 with a callback.
        // When that callback runs, the base excutorCallback runs first, then the plugin's onHandle
        // gets the same handle, and any exception it throws leaves excutorCallback.
        receiveMessageFromH5(module.onModule(), module.onMethod(), new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                module.onHandle(handle);
            }
        });
    }

    public SimpleJsBridge setRouterInterceptor(RouterInterceptor routerInterceptor) {
        // mRouterModule is assigned in the constructor and release does not clear it, so this also
        // reaches the router module after release.
        mRouterModule.setRouterInterceptor(routerInterceptor);
        return this;
    }

    public SimpleJsBridge removeRouterInterceptor() {
        // Passing null to the router module clears any interceptor that was set before.
        if (mRouterModule != null) {
            mRouterModule.setRouterInterceptor(null);
        }
        return this;
    }

}
