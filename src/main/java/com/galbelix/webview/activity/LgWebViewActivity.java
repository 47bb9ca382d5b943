/*
 * Concrete web page activity registered at /webview/WebViewActivity, adding a SdTitlebar, a
 * SDJsBridge and share-result toasts to BaseWebViewActivity. initView registers with EventBus and
 * builds the title bar. initData attaches the bridge to the WebView and title bar. onResume pushes
 * login tokens as cookies to a fixed domain list. Back presses from the system, the title bar or
 * the bridge all go through goBack, which first lets the bridge consume them. onDestroy
 * unregisters from EventBus and detaches the bridge.
 */
package com.galbelix.webview.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.elmero.base.R;
import com.galbelix.base.utils.PackageInfoUtils;
import com.galbelix.base.utils.ToastUtils;
import com.galbelix.share.event.ShareEvent;
import com.galbelix.webview.bean.UserAgent;
import com.galbelix.webview.bridge.SDJsBridge;
import com.galbelix.webview.presenter.WebViewPresenter;
import com.galbelix.webview.utils.CookieUtils;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.utils.KeyboardUtils;
import com.zenvotia.sdcommon.utils.SDClickUtils;
import com.zenvotia.sdcommon.view.SDToastUtils;
import com.zenvotia.titlebar.SdTitlebar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/webview/WebViewActivity")
public class LgWebViewActivity extends BaseWebViewActivity<WebViewPresenter> {

    private SDJsBridge sdJsBridge;

    private SdTitlebar sdTitlebar;

    /**
     * When true, addTitleBar returns without creating sdTitlebar.
     */
    private boolean isHideTitleBar = false;

    @Override
    public void initView() {
        super.initView();
        // Pairs with unregister in onDestroy and lets onShareEvent receive ShareEvent posts on the
        // main thread.
        EventBus.getDefault().register(this);
        // Runs after super.initView, so ARouter has already injected webUrl and webViewTitle.
        addTitleBar();
    }

    @Override
    public void initData() {
        super.initData();
        // The bridge is registered after super.initData has started loading, and it receives the
        // sdTitlebar created in initView.
        initJsBridge();
    }

    /**
     * onResume 时同步 cookie.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Cookies are rebuilt with the current tokens and a fresh timestamp on every resume.
        CookieUtils.syncWebCookie(setCookieMap());
    }


    private void initJsBridge() {
        sdJsBridge = new SDJsBridge() {

            @Override
            public void doBackPress() {
                super.doBackPress();
                // A back request from the bridge goes through onBackPressed, which here calls
                // goBack.
                LgWebViewActivity.this.onBackPressed();
            }
        };
        sdJsBridge.regist(null, getWebView(), sdTitlebar);
    }

    protected void addTitleBar() {
        if (isHideTitleBar) {
            return;
        }
        sdTitlebar = new SdTitlebar(this);
        sdTitlebar.setBackIcon(R.mipmap.ic_back);
        sdTitlebar.setCloseIconVisiable(false);

        addTitleBar(sdTitlebar);

        sdTitlebar.setBackIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps that SDClickUtils reports as fast clicks are ignored.
                if (SDClickUtils.isFastClick(view.hashCode())) return;
                goBack();
            }
        });
        sdTitlebar.setShareIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // An empty webUrl shows a toast and finishes the activity; the method still goes on to
        // fillTitle.
        if (TextUtils.isEmpty(webUrl)) {
            SDToastUtils.show("链接地址不能为空");
            finish();
        }

        fillTitle(webViewTitle);
    }

    @Override
    protected void goBack() {
        // The bridge gets the first chance at back; if it returns true, nothing else happens.
        if (sdJsBridge != null && sdJsBridge.getSimpleJsBridge().onBackPressedByAct()) {
            return;
        }
        if (getWebView() != null) {
            if (!getWebView().canGoBack()) {
                this.finish();
            }
            // The soft keyboard is hidden before the base class navigates back or closes.
            KeyboardUtils.hideSoftInput(getWebView(), this);
        }
        super.goBack();
    }

    protected void fillTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // A page titled exactly "Document" is shown as "查看合同" instead; an empty title leaves
            // the current one.
            if (title.equals("Document")) {
                title = "查看合同";
            }
            sdTitlebar.setTitle(title);
        }
    }

    /**
     * 分享通知.
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        // The three known share states each show a toast; any other state is ignored.
        if (event.shareState == ShareEvent.STATE_SHARE_SUCCEED) {
            ToastUtils.show("分享成功");
        } else if (event.shareState == ShareEvent.STATE_SHARE_FAILED) {
            ToastUtils.show("分享失败");
        } else if (event.shareState == ShareEvent.STATE_SHARE_CANCEL) {
            ToastUtils.show("分享取消");
        }

    }

    @Override
    public void setWebViewTitle(String title) {
        // Routes titles from the base class hook to the title bar.
        fillTitle(title);
    }

    /**
     * 设置cookieMap 所有的
     *
     * @return
     */
    protected final Map<String, Map<String, String>> setCookieMap() {
        // Every domain maps to the same cookieMap instance, which holds sdToken and token (both
        // the login token), refreshToken and a millisecond timeStamp; e.g. six domains give six
        // entries sharing one map. With no domains, null is returned.
        Map<String, Map<String, String>> webCookieMap = null;
        String[] addCookieDomain = addCookieDomain();
        if (null != addCookieDomain && addCookieDomain.length > 0) {
            Map<String, String> cookieMap = new HashMap<>();
            cookieMap.put("sdToken", SDLoginUserManager.getInstance().getToken());
            cookieMap.put("token", SDLoginUserManager.getInstance().getToken());
            cookieMap.put("refreshToken", SDLoginUserManager.getInstance().getRefreshToken());
            cookieMap.put("timeStamp", String.valueOf(System.currentTimeMillis()));

            // Subclass entries are added before the single map is shared across all domains.
            addExtraCookie(cookieMap);
            webCookieMap = new HashMap<>();
            for (String entry : addCookieDomain) {
                webCookieMap.put(entry, cookieMap);
            }
        }

        return webCookieMap;
    }

    @Override
    public void addExtraCookie(Map<String, String> cookieMap) {
        super.addExtraCookie(cookieMap);
    }

    @Override
    protected UserAgent setUseAgent() {
        UserAgent userAgent = new UserAgent();
        // App name and package version name end up in the user-agent JSON built by initUserAgent.
        userAgent.appName = "examplecorp-demoapp";
        userAgent.version = PackageInfoUtils.getVersionName();
        return userAgent;
    }

    /**
     * Six cookie domains, each with a leading dot so the cookies also apply to subdomains.
     */
    @Override
    public String[] addCookieDomain() {
        //域名
        return new String[]{".examplecorp-a.example", ".examplecorp-b.example", ".partner-c.example", ".examplecorp-d.example", ".examplecorp-e.example", ".demoapp.example"};
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the title-bar back icon.
        goBack();
    }

    @Override
    protected void onDestroy() {
        // Runs after the base class has already removed and destroyed the WebView that getWebView
        // still returns.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (sdJsBridge != null) {
            sdJsBridge.getSimpleJsBridge().onDestoryByAct();
            sdJsBridge.unregist(null, getWebView());
        }
    }
}
