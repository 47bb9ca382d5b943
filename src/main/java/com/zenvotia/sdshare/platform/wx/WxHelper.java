/*
 * Keeps static handles to the WeChat and enterprise WeChat SDK APIs and reports whether each app
 * is installed or supports sharing. The WeChat handle exists only after a successful init, so
 * before that the WeChat checks return false and getIWXAPI returns null. The enterprise handle is
 * created lazily from GlobleHelper.sContext on first use, so that context must be set before any
 * enterprise call.
 */
package com.zenvotia.sdshare.platform.wx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.sdshare.platform.GlobleHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;

/*
 * 微信分享帮助类
 * @desc: WxHelper
 */
public class WxHelper {
    private final static String TAG = "WxHelper";
    private static IWXAPI sIWXAPI;//微信分享
    private static IWWAPI sIWWAPI;//企业微信分享

    /*
     * 初始化微信
     */
    public static void init(Context context, final WxInit wxInit) {
        if (wxInit == null || TextUtils.isEmpty(wxInit.getAppId())) {
            Log.e(TAG, "微信初始化失败，请设检车初始化参数是否正确");
            return;
        }
        sIWXAPI = WXAPIFactory.createWXAPI(context, wxInit.getAppId(), true);
        // Each init call registers another receiver on the given context. When the refresh
        // broadcast arrives, the receiver re-registers the app id on whatever sIWXAPI holds at
        // that moment.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sIWXAPI.registerApp(wxInit.getAppId());
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    // ------------------------微信-------------------------
    /*
     *摘要：判断微信分享是否可用
     */
    public static boolean isWxSupport() {
        // A null handle counts as unsupported; otherwise the app's reported API level must reach
        // the fixed threshold.
        if (sIWXAPI != null && sIWXAPI.getWXAppSupportAPI() >= 553779201) {
            return true;
        } else {
            return false;
        }
    }

    /*
     *摘要：判断微信是否安装
     */
    public static boolean isWxInstall() {
        if (sIWXAPI != null && sIWXAPI.isWXAppInstalled()) {
            return true;
        } else {
            return false;
        }
    }

    /*
     *摘要：获取微信分享
     */
    public static IWXAPI getIWXAPI() {
        return sIWXAPI;
    }

    // ------------------------企业微信-------------------------
    /*
     *摘要：判断企业微信分享是否可用
     */
    public static boolean isWWxSupport() {
        IWWAPI api = getIWWAPI();
        return api.isWWAppSupportAPI();
    }

    /*
     *摘要：判断企业微信是否安装
     */
    public static boolean isWWxInstall() {
        IWWAPI api = getIWWAPI();
        return api.isWWAppInstalled();
    }

    /*
     *摘要：获取企业微信分享
     */
    public static IWWAPI getIWWAPI() {
        // Built on the first call and reused afterwards. Both enterprise checks go through here,
        // so they need no init call.
        if (sIWWAPI == null) {
            sIWWAPI = WWAPIFactory.createWWAPI(GlobleHelper.sContext);
        }
        return sIWWAPI;
    }
}
