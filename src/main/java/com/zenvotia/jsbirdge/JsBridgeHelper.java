/*
 * Keeps a static registry of which named JsBridge objects are attached to which view, for both the
 * platform WebView and the X5 WebView, so that detaching a name also releases its bridge.
 * Registering adds the JavaScript interface to the view first and then records the bridge under
 * that view and name. Unregistering removes the interface, releases the recorded bridge and drops
 * the view's entry once it has no names left. registSdBridge wraps both view kinds in one
 * SimpleJsBridge under a fixed name. The static flag here is read by JsBridge.canReport to decide
 * whether a released bridge still reports failures.
 */
package com.zenvotia.jsbirdge;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.error.ReportError;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.utils.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 这是一个帮助类，用于管理注册与解绑JsBridge 和 WebView 的关系
 * 解绑时会调用{@link JsBridge#release()}释放对应的bridge
 */
public class JsBridgeHelper {

    /**
     * Fixed interface name shared by registSdBridge and unregistSdBridge, so the page reaches the
     * bridge under the same name on either view kind.
     */
    private static final String SD_BRIDGE_NAME = "SDNativeBridge";

    /**
     * 用于持有{@link WebView} 和 {@link JsBridge} 的子类/实例 的映射关系
     */
    private static Map<Object, Map<String, JsBridge>> sWebView2BridgeMap = new HashMap<>();

    /**
     * Only stored and returned by the accessors below; nothing in these files calls into it.
     */
    private static ReportError sReportError;

    /**
     * Defaults to true. While true, a released JsBridge stops reporting failures. When false,
     * failures are reported even after release.
     */
    private static boolean sIsModuleMatchErrorFixed = true;

    /**
     * 注册生命周期监听，供{@link #releaseActivity(Activity)} 和 {@link #release()} 使用
     * @param application 上下文
     */
    public static void init(Application application){
        Tools.registLifecycleListener(application);
    }

    public static boolean isIsModuleMatchErrorFixed() {
        return sIsModuleMatchErrorFixed;
    }

    public static void setIsModuleMatchErrorFixed(boolean isModuleMatchErrorFixed) {
        sIsModuleMatchErrorFixed = isModuleMatchErrorFixed;
    }

    public static ReportError getReportError() {
        return sReportError;
    }

    public static void setReportError(ReportError reportError) {
        sReportError = reportError;
    }

    /**
     * 在加载页面之前调用此方法，以确保H5端发送消息后App端可以收到回调
     * @param name 块名称，不能为空，如"nativeBridge"，名称将会直接参与H5端的代码逻辑
     * @param bridge {@link JsBridge}的子类或者是它的实例
     * @param webView 不能为null
     */
    public static void registeBridge(String name, JsBridge bridge, WebView webView) {
        // Invalid input is a silent no-op: nothing is exposed to the page and nothing is recorded.
        if (!TextUtils.isEmpty(name) && bridge != null && webView != null) {
            webView.addJavascriptInterface(bridge, name);
            // Registering an existing name on the same view replaces the map entry without calling
            // release on the bridge it replaces.
            regist(name, bridge, webView);
        }
    }

    public static void unRegisteBridge(WebView webView, String name) {
        if (webView != null && !TextUtils.isEmpty(name)) {
            // The interface is removed even when no bridge was recorded for this view and name.
            webView.removeJavascriptInterface(name);
            unregist(webView, name);
        }
    }
    /**
     * 腾讯X5内核的 注册解绑方法，需要独立处理
     */
    public static void registeBridgeX5(String name, JsBridge bridge, com.tencent.smtt.sdk.WebView webView) {
        if (!TextUtils.isEmpty(name) && bridge != null && webView != null) {
            webView.addJavascriptInterface(bridge, name);
            regist(name, bridge, webView);
        }
    }


    public static void unRegisteBridgeX5(com.tencent.smtt.sdk.WebView webView, String name) {
        if (webView != null && !TextUtils.isEmpty(name)) {
            webView.removeJavascriptInterface(name);
            unregist(webView, name);
        }
    }

    /**
     * The view is keyed as Object so both WebView types share one map, and the lookup uses the
     * view's own equality.
     */
    private static void regist(String name, JsBridge bridge, Object webView) {
        Map<String, JsBridge> map = sWebView2BridgeMap.get(webView);
        if (map == null) {
            map = new HashMap<>();
            map.put(name, bridge);
            sWebView2BridgeMap.put(webView, map);
        } else {
            map.put(name, bridge);
        }
    }

    private static void unregist(Object webView,String name ){
        Map<String, JsBridge> map = sWebView2BridgeMap.get(webView);
        if (map != null) {
            JsBridge jsBridge = map.get(name);
            if (jsBridge != null) {
                // Releasing before removal clears the bridge's callback maps and its view
                // reference, so late page messages find no handlers.
                jsBridge.release();
            }
            map.remove(name);
            // Dropping the empty inner map removes the last reference this registry holds to the
            // view.
            if (map.size() <= 0) {
                sWebView2BridgeMap.remove(webView);
            }
        }
    }

    /**
     * 注册块名为"SDNativeBridge"
     */
    public static SimpleJsBridge registSdBridge(WebView webView, com.tencent.smtt.sdk.WebView x5WebView, SdBridgeCallback sdBridgeCallback){
        // Returns null only when both views are null; otherwise the result is never null.
        if(webView==null&&x5WebView==null){
            return null;
        }
            // One bridge is shared by both views. Unregistering either view releases this shared
            // instance, which also empties its handlers for the other view.
            SimpleJsBridge simpleJsBridge = new SimpleJsBridge(webView,x5WebView).setSdBridgeCallback(sdBridgeCallback);
            if (webView != null) {
                registeBridge(SD_BRIDGE_NAME,simpleJsBridge,webView);
            }
            if (x5WebView != null) {
                registeBridgeX5(SD_BRIDGE_NAME,simpleJsBridge,x5WebView);
            }
        return simpleJsBridge;
    }

    public static void unregistSdBridge(WebView webView, com.tencent.smtt.sdk.WebView x5WebView){
        // Each unregister call ignores a null view, so passing only one of the two views is
        // enough.
        unRegisteBridge(webView, SD_BRIDGE_NAME);
        unRegisteBridgeX5(x5WebView,SD_BRIDGE_NAME);
    }
    
    public static void release() {
        Tools.release();
    }

    public static void releaseActivity(Activity activity) {
        Tools.releaseActivity(activity);
    }

}
