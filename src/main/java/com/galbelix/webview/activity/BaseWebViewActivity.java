/*
 * Abstract activity that hosts a WebView, configures it, routes its progress to a
 * ProgressBarLoading, and loads a URL delivered through ARouter extras. initView sets the status
 * bar mode, injects webUrl, webViewTitle and isFromOut, then applies settings and clients.
 * initData then loads the page, sending .pdf paths through a bundled asset viewer, and appends a
 * JSON app descriptor to the user agent. Subclasses supply the UserAgent data and cookie domains,
 * and may add cookies, a title bar or cookie clearing on destroy. onDestroy detaches the WebView
 * and tears it down.
 */
package com.galbelix.webview.activity;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.utils.CollectionUtil;
import com.galbelix.base.utils.StatusBarUtil;
import com.galbelix.webview.bean.UserAgent;
import com.galbelix.webview.bean.UserAgentAll;
import com.galbelix.webview.client.LgWebChromeClient;
import com.galbelix.webview.client.LgWebViewClient;
import com.galbelix.webview.constant.WebConstant;
import com.galbelix.webview.databinding.ActivityWebViewBinding;
import com.galbelix.webview.presenter.WebViewPresenter;
import com.galbelix.webview.utils.CookieUtils;
import com.galbelix.webview.widget.ProgressBarLoading;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdcommon.utils.SDGsonUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

public abstract class BaseWebViewActivity<S extends WebViewPresenter> extends BaseActivity<ActivityWebViewBinding, WebViewPresenter> {
    /**
     * Subdirectory names appended to getFilesDir() in initWebSettings.
     */
    public static final String APP_CACHE_DIR = "/webcache";
    public static final String WEBVIEW_CACHE_DIR = "/webviewCache";
    /**
     * Name of the JavaScript interface removed from the WebView in onDestroy.
     */
    public static final String BRIDGE_NAME = "JSBridge";
    /**
     * Filled by ARouter.inject in initView from the web_url extra; stays null if the extra is
     * absent.
     */
    @Autowired(name = "web_url")
    public String webUrl;
    @Autowired(name = "web_view_title")
    public String webViewTitle;
    /**
     * Keeps true unless the is_from_out extra is present.
     */
    @Autowired(name = "is_from_out")
    public boolean isFromOut = true;

    @Override
    protected ActivityWebViewBinding getViewBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public WebViewPresenter getPresenter() {
        // Creates a new WebViewPresenter; goBack trims its urlList when navigating back.
        return new WebViewPresenter<>();
    }

    @Override
    public void initView() {
        StatusBarUtil.setDarkModes(this, true);
        super.initView();
        // Injection here fills webUrl and webViewTitle before LgWebViewActivity's addTitleBar
        // reads them after super.initView returns.
        ARouter.getInstance().inject(this);
        initWebSettings();
        initClient();
    }

    @Override
    public void initData() {
        super.initData();
        if (!TextUtils.isEmpty(webUrl)) {
            String urlPath = Uri.parse(webUrl).getPath();
            if (urlPath != null && urlPath.endsWith(".pdf")) {
                WebSettings setting = viewBinding.webView.getSettings();
                setting.setAllowFileAccessFromFileURLs(true);//pdf 预览页需要 file URL 访问其他 file URL
                setting.setAllowUniversalAccessFromFileURLs(true);
                viewBinding.webView.loadUrl("file:///android_asset/pdf.html?" + webUrl);
            } else {
                viewBinding.webView.loadUrl(webUrl);
            }
        }
        // Runs whether or not webUrl was empty.
        initUserAgent();
    }

    /**
     * No-op hook; LgWebViewActivity overrides it to update its title bar.
     */
    public void setWebViewTitle(String title) {}


    /**
     * 退出时把控件从父布局删除并销毁,按需清除 cookie
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 把 webview 从父布局中删除掉
        if (viewBinding != null && viewBinding.webView != null) {
            // The WebView is removed from its parent first, so destroy() runs on a detached view.
            ViewParent webViewParent = viewBinding.webView.getParent();
            if (webViewParent != null) {
                ((ViewGroup) webViewParent).removeView(viewBinding.webView);
            }

            viewBinding.webView.stopLoading();
            viewBinding.webView.removeJavascriptInterface(BRIDGE_NAME);
            // Cookie clearing is opt-in through destroyWithClearCookie, which returns false here.
            if (destroyWithClearCookie()) {
                CookieUtils.destroyWebCookie();
            }
            WebSettings setting = viewBinding.webView.getSettings();
            setting.setJavaScriptEnabled(false);
            viewBinding.webView.clearCache(true);
            viewBinding.webView.clearHistory();
            viewBinding.webView.clearView();
            viewBinding.webView.removeAllViews();
            viewBinding.webView.destroy();
        }
    }

    /**
     * 销毁页面时是否清除 cookie
     *
     * @return
     */
    protected boolean destroyWithClearCookie() {
        // Subclasses return true to have onDestroy clear web cookies.
        return false;
    }

    /**
     * 添加标题栏.
     */
    protected void addTitleBar(View titleBar) {
        // The view is added first so that getLayoutParams returns the params the container
        // assigned; the cast requires those params to be MarginLayoutParams.
        viewBinding.titleBarContainer.addView(titleBar);
        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        // The top margin is the value px2dip returns for the status bar height plus 100.
        int statusBarHeight = SDScreenUtils.px2dip(this, (SDScreenUtils.getStatusHeight(this) + 100));
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = statusBarHeight;
        titleBar.setLayoutParams(layoutParams);
    }

    /**
     * 网页能后退则后退并移除最后一条记录,否则关闭页面.
     */
    protected void goBack() {
        // Stepping back in web history also drops the last entry of the presenter's urlList when
        // it is non-empty. Without history, the activity finishes with RESULT_OK.
        if (viewBinding.webView.canGoBack()) {
            if (!CollectionUtil.isCollectionEmpty(presenter.urlList)) {
                presenter.urlList.remove(presenter.urlList.size() - 1);
            }
            viewBinding.webView.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 初始化useAgent 加多个参数.
     */
    private void initUserAgent() {
        // A subclass returning null leaves the default user agent untouched.
        UserAgent userAgent = setUseAgent();
        if (userAgent == null) {
            return;
        }
        // Starts from the WebView's current user agent, or from an empty string if there is none.
        String userAgentStr = "";
        if (!TextUtils.isEmpty(viewBinding.webView.getSettings().getUserAgentString())) {
            userAgentStr = viewBinding.webView.getSettings().getUserAgentString();
        }

        // The result has the form "<existing UA> examplecorp-<json>-#", where <json> is the Gson
        // form of a UserAgentAll holding type native, platform android, app name, version and
        // device id.
        userAgentStr += " examplecorp-";
        UserAgentAll userAgentAll = new UserAgentAll();
        userAgentAll.type = "native";
        userAgentAll.platform = "android";
        userAgentAll.appName = userAgent.appName;
        userAgentAll.version = userAgent.version;
        userAgentAll.deviceId = SDDeviceUtils.getDeviceId();

        userAgentStr = userAgentStr + SDGsonUtils.toJson(userAgentAll);
        userAgentStr += "-#";
        viewBinding.webView.getSettings().setUserAgentString(userAgentStr);
    }

    protected abstract UserAgent setUseAgent();

    /**
     * 初始化webview 的setting .
     */
    private void initWebSettings() {
        if (viewBinding == null || viewBinding.webView == null) {
            finish();
        }

        viewBinding.webView.setSaveEnabled(false);
        viewBinding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings setting = viewBinding.webView.getSettings();

        // Database and app cache files go under the app's private files directory, e.g.
        // <filesDir>/webviewCache and <filesDir>/webcache.
        setting.setDatabasePath(getFilesDir().getAbsolutePath() + WEBVIEW_CACHE_DIR);
        setting.setDatabaseEnabled(true);
        setting.setAppCachePath(getFilesDir().getAbsolutePath() + APP_CACHE_DIR);
        setting.setAppCacheEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);//默认
        setting.setAllowFileAccess(true);//设置可以访问文件
        // Wide viewport and overview mode are turned on only when WebConstant.WEB_SETTING equals
        // "1".
        if (TextUtils.equals(WebConstant.WEB_SETTING, "1")) {
            setting.setUseWideViewPort(true);//支持 viewport
            setting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(0);// 允许混合内容
        }

        setting.setJavaScriptEnabled(true);//设置webview支持javascript
        setting.setDomStorageEnabled(true);//设置启用或禁用支持文档存储对象
        setting.setAllowFileAccessFromFileURLs(false);//仅 pdf 预览页允许 file URL 访问其他 file URL
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setBuiltInZoomControls(true);//设置WebView使用内置的缩放机制
        setting.setSupportZoom(true);//设置WebView是否支持缩放
        setting.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        setting.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
    }

    /**
     * 初始化client..
     */
    protected void initClient() {
        // Both clients receive the binding's progress bar.
        viewBinding.webView.setWebChromeClient(new LgWebChromeClient(viewBinding.progressBar));
        viewBinding.webView.setWebViewClient(new LgWebViewClient(viewBinding.progressBar));
    }

    /**
     * 添加上cookie 指定domain.
     */
    public abstract String[] addCookieDomain();

    /**
     * 添加其他的 cookie.
     */
    public void addExtraCookie(Map<String, String> cookieMap) {

    }

    /**
     * Accessors for the binding's views; LgWebViewActivity uses getWebView for its JS bridge and
     * back handling.
     */
    public ProgressBarLoading getWebViewProgressBar() {
        return viewBinding.progressBar;
    }

    public WebView getWebView() {
        return viewBinding.webView;
    }
}
