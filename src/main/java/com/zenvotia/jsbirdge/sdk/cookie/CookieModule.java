/*
 * Lets H5 pages set, read and flush cookies through a "cookie" module, and also answers
 * "flushCookie" under the "appCustom" module name. setCookie and getCookie first pass the
 * requested url through isPageHost, which admits only URLs whose host matches the page currently
 * loaded in the bridge. Every write and flush goes to both the system android.webkit CookieManager
 * and the com.tencent.smtt.sdk CookieManager, and reads prefer the system store.
 */
package com.zenvotia.jsbirdge.sdk.cookie;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;

import java.util.HashMap;

import org.json.JSONObject;

public class CookieModule extends CommonModule {

	public CookieModule(JsBridge jsbridge) {
		super(jsbridge);
        registSetCookie();
        registGetCookie();
        registSyncCookie();
        registAppCustom();
	}

    @Override
    public String getModule() {
        return "cookie";
    }

    private void registSetCookie(){
        mJsBridge.receiveMessageFromH5(getModule(), "setCookie", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                JSONObject json = handle.getParamsJson();
                if(json != null){
                    String url = json.optString("url");
                    // optString returns an empty string for a missing url, which has no host and
                    // so fails this check.
                    if (!isPageHost(url)) {
                        handle.doResponseParamsError("url 不是当前页面的域名");
                        return;
                    }
                    String cookie = json.optString("value");
                    // The key is read as "expries" exactly, so a page that sends "expires" has its
                    // expiry ignored.
                    String expries = json.optString("expries");
                    CookieModule.this.setCookie(url,cookie,expries);
                    handle.doResponseComplete(null);
                }else{
                    handle.doResponseParamsError("业务参数是空的");
                }

            }
        });
    }

    private void registGetCookie(){
        mJsBridge.receiveMessageFromH5(getModule(), "getCookie", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                JSONObject json = handle.getParamsJson();
                if(json != null){
                    String url = json.optString("url");
                    if (!isPageHost(url)) {
                        handle.doResponseParamsError("url 不是当前页面的域名");
                        return;
                    }
                    String cookie = CookieModule.this.getCookie(url);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("cookie", cookie);
                    handle.doResponseComplete(map);
                }else{
                    handle.doResponseParamsError("业务参数是空的");
                }

            }
        });
    }

    private void registSyncCookie(){
        mJsBridge.receiveMessageFromH5(getModule(), "syncCookie", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                CookieModule.this.syncCookie();
                handle.doResponseComplete(null);
            }
        });
    }

    private void registAppCustom() {
        // Performs the same flush as syncCookie, reachable under a different module name.
        mJsBridge.receiveMessageFromH5("appCustom", "flushCookie", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                CookieModule.this.syncCookie();
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * A page reads and writes the cookies of its own host only.
     */
    private boolean isPageHost(String url) {
        String pageHost = Uri.parse(String.valueOf(mJsBridge.getUrl())).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private void setCookie(String url,String cookie,String expires) {
        StringBuilder sb = new StringBuilder();
        // For cookie "k=v" and expires "X" the string is "k=v;Expires=X". An empty cookie drops
        // the expiry too and writes an empty string.
        if(!TextUtils.isEmpty(cookie)){
            sb.append(cookie);
        }

        if(!TextUtils.isEmpty(cookie) && !TextUtils.isEmpty(expires)){
            sb.append(";");
            sb.append("Expires=");
            sb.append(expires);
        }

        android.webkit.CookieManager.getInstance().setCookie(url, sb.toString());
        // The same string is written to both stores, so each engine's cookie store holds it.
        com.tencent.smtt.sdk.CookieManager.getInstance().setCookie(url, sb.toString());
    }

    private String getCookie(String url) {
        String systemCookie = android.webkit.CookieManager.getInstance().getCookie(url);
        String x5Cookie = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(url);
        // The system value wins whenever it is non-empty; otherwise the com.tencent.smtt.sdk value
        // is returned as is, which may be null or empty.
        if (!TextUtils.isEmpty(systemCookie)) {
            return systemCookie;
        } else {
            return x5Cookie;
        }
    }

    private void syncCookie() {
        // flush writes pending cookies to persistent storage, once for each of the two managers.
        android.webkit.CookieManager.getInstance().flush();
        com.tencent.smtt.sdk.CookieManager.getInstance().flush();
    }

}
