/*
 * Registers two handlers on a JS bridge under the "page" module: one shows or hides the title bar,
 * the other reports the status bar height. setSdTitlebar must be called before a page invokes
 * setNavBarVisible, since that handler uses the stored title bar; regist adds both handlers and
 * unRegist drops the references.
 */
package com.galbelix.webview.plugin;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.utils.TextUtils;
import com.galbelix.base.application.LgBaseApplication;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.interfaces.IPlugin;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.zenvotia.titlebar.SdTitlebar;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册状态栏相关插件
 */

public class StatusBarPlugin {
    private static final String MODULE = "page";
    private static final String METHOD_SET_NAVBAR_VISIBLE = "setNavBarVisible";
    private static final String METHOD_GET_STATUS_BAR_HEIGHT = "getStatusBarHeight";

    private SimpleJsBridge mSimpleJsBridge;
    private SdTitlebar mSdTitlebar;
    private FrameLayout frameLayout;



    public StatusBarPlugin(SimpleJsBridge jsBridge) {
        this.mSimpleJsBridge = jsBridge;
    }

    public StatusBarPlugin setSdTitlebar(SdTitlebar sdTitlebar){
        this.mSdTitlebar = sdTitlebar;
        return this;
    }

    /**
     * Returns this so it can be chained after setSdTitlebar, e.g. new
     * StatusBarPlugin(bridge).setSdTitlebar(bar).regist().
     */
    public StatusBarPlugin regist() {
        registStatusBarPlugins();
        return this;
    }

    private void registStatusBarPlugins() {
        mSimpleJsBridge.registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return MODULE;
            }

            @Override
            public String onMethod() {
                return METHOD_SET_NAVBAR_VISIBLE;
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                // Only "1" shows the title bar; any other non-empty value, such as "0" or "true",
                // hides it with GONE, and a missing or empty value is answered with an error.
                String isVisible = responseHandle.getParamsJson().optString("isVisible");
                if (!TextUtils.isEmpty(isVisible)) {
                    mSdTitlebar.setVisibility(isVisible.equals("1") ? View.VISIBLE : View.GONE);
                    responseHandle.doResponseComplete(null);
                } else {
                    responseHandle.doResponseError(null);
                }
            }
        });
        mSimpleJsBridge.registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return MODULE;
            }

            @Override
            public String onMethod() {
                return METHOD_GET_STATUS_BAR_HEIGHT;
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                Map<String, Object> map = new HashMap<>();
                // The height is read through the application context and converted from pixels to
                // dip; the fixed 30 is used only when that context is null.
                Context context = LgBaseApplication.getInstance().getApplicationContext();
                if (null != context) {
                    map.put("height", SDScreenUtils.px2dip(context, SDScreenUtils.getStatusHeight(context)));
                } else {
                    map.put("height", 30);
                }
                responseHandle.doResponse("0", "success", "1", map);
            }
        });
    }

    /**
     * Clears the bridge and title bar references; handlers already registered on the bridge are
     * not removed here.
     */
    public void unRegist() {
        mSimpleJsBridge = null;
        mSdTitlebar = null;
        mSimpleJsBridge = null;
    }


}
