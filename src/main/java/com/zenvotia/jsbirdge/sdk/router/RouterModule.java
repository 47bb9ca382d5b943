/*
 * Exposes native page navigation to H5 pages under the module name "router" by registering five
 * bridge handlers in the constructor. Each handler reads its arguments from the message's data map
 * and answers through the ResponseHandle with complete or error and no payload. Opening and
 * redirecting parse the route into an SdRouter and let the onOpenPage hook decide success, and tab
 * switching defers to onSwitchTab. Going back pops activities from the stack kept by Tools, after
 * asking the optional RouterInterceptor whether to handle it instead.
 */
package com.zenvotia.jsbirdge.sdk.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.utils.Tools;

import java.util.Map;
import java.util.Stack;

public abstract class RouterModule extends CommonModule implements RouterModuleCallback {

    /**
     * Optional, and null unless set; when null, navigateBack finishes activities without asking
     * anyone first.
     */
    private RouterInterceptor mRouterInterceptor;

    /**
     * Handlers are registered here, so mJsBridge must already be set by the super constructor, and
     * each registration uses the name returned by getModule().
     */
    public RouterModule(JsBridge jsBridge) {
        super(jsBridge);
        registNavigateTo();
        registNavigateBack();
        registRedirectTo();
        registSwitchTab();
        registOpenUri();
    }

    /**
     * Returns this so calls can be chained; because the handlers read the field on every message,
     * an interceptor set after construction still takes effect.
     */
    public RouterModule setRouterInterceptor(RouterInterceptor mRouterInterceptor) {
        this.mRouterInterceptor = mRouterInterceptor;
        return this;
    }

    @Override
    public String getModule() {
        return "router";
    }

    /**
     * 手机系统本地系统自动化的打开页面
     */
    private void registNavigateTo() {
        mJsBridge.receiveMessageFromH5(getModule(), "navigateTo", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                // The routeUrl string is parsed into an SdRouter, and the boolean from onOpenPage
                // picks complete or error, both with a null payload.
                Map<String, Object> map = handle.getJsBridgeParams().getData();
                String url = (String) map.get("routeUrl");
                if (onOpenPage(SdRouter.parser(Uri.parse(url)))) {
                    handle.doResponseComplete(null);
                } else {
                    handle.doResponseError(null);
                }
            }
        });
    }

    /**
     * 关闭当前页面，返回上一页面或多级页面。
     */
    private void registNavigateBack() {
        mJsBridge.receiveMessageFromH5(getModule(), "navigateBack", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                Map<String, Object> map = handle.getJsBridgeParams().getData();

                // A missing delta ends with a parameter error; otherwise the value, numeric or
                // string, goes through String.valueOf and Double.valueOf and is truncated, so 2.0
                // becomes 2 and "1.7" becomes 1.
                Object delta = map.get("delta");
                if (delta == null) {
                    handle.doResponseParamsError("参数非法  delta 参数为空");
                    return;
                } else {
                    int delt = Double.valueOf(String.valueOf(delta)).intValue();
                    Stack<Activity> activities = Tools.getAllActivity();


                    // A delta of 0 is treated as 1, so it still closes the current page.
                    if (delt == 0) {
                        delt = 1;
                    }
                    //拦截是否允许
                    if (mRouterInterceptor != null) {
                        // The interceptor receives the adjusted count; if it returns true, the
                        // call reports complete and no activity is finished here.
                        boolean isIntercept = mRouterInterceptor.onNavigateBackInterceptor(delt);
                        if (isIntercept) {
                            handle.doResponseComplete(null);
                            return;
                        }
                    }

                    // Walks down from the top of the stack for delt entries, so with 5 activities
                    // and delt 2 it finishes indices 4 and 3; a negative delt runs no iterations,
                    // and an index below zero throws inside the try and is only printed.
                    for (int i = activities.size() - 1; i > activities.size() - 1 - delt; i--) {

                        try {
                            Activity activity = activities.elementAt(i);
                            if (activity != null) {
                                activity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                // Reached for every non-null delta that the interceptor did not take, whether or
                // not any activity was actually finished.
                handle.doResponseComplete(null);

            }
        });
    }

    /**
     * 关闭当前页面，跳转到应用开发者指定的页面。
     */
    private void registRedirectTo() {
        mJsBridge.receiveMessageFromH5(getModule(), "redirectTo", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);

                // The current page is finished before the new one is opened, and the route is
                // still opened when there is no current activity.
                Activity currentActivity = Tools.currentActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }

                Map<String, Object> map = handle.getJsBridgeParams().getData();
                String url = (String) map.get("routeUrl");

                if (onOpenPage(SdRouter.parser(Uri.parse(url)))) {
                    handle.doResponseComplete(null);
                } else {
                    handle.doResponseError(null);
                }
            }
        });
    }

    /**
     * 跳转到 tabBar 页面，并关闭其他所有非 tabBar 页面
     */
    private void registSwitchTab() {
        mJsBridge.receiveMessageFromH5(getModule(), "switchTab", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                Map<String, Object> map = handle.getJsBridgeParams().getData();
                // The name is passed on as read and is null when the key is absent.
                String name = (String) map.get("name");
                if (onSwitchTab(name)) {
                    handle.doResponseComplete(null);
                } else {
                    handle.doResponseError(null);
                }
            }
        });
    }

    /**
     * 打开外链
     */
    private void registOpenUri() {
        mJsBridge.receiveMessageFromH5(getModule(), "openUri", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);


                // An activity is needed as the context for startActivity, so without one the call
                // answers with an error and stops.
                Activity currentActivity = Tools.currentActivity();
                if (currentActivity == null) {
                    handle.doResponseError(null);
                    return;
                }
                Map<String, Object> map = handle.getJsBridgeParams().getData();
                String url = (String) map.get("url");
                Uri uri = Uri.parse(url);
                // ACTION_VIEW lets the system choose the app that handles the uri; an exception
                // thrown by startActivity propagates out of this callback before the complete
                // response below.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                currentActivity.startActivity(intent);

                handle.doResponseComplete(null);
            }
        });
    }


}
