package com.galbelix.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.galbelix.webview.activity.BaseWebViewActivity;
import com.galbelix.webview.constant.WebConstant;
import com.galbelix.webview.presenter.WebViewPresenter;
import com.galbelix.webview.widget.ProgressBarLoading;
import com.zenvotia.sdcommon.utils.SDNetWorkUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

/**
 * Loads web links in the page, hands other schemes (tel:, weixin:, ...) to the system, resets the
 * loading bar when a page starts and keeps the presenter's list of visited URLs.
 */
public class LgWebViewClient extends WebViewClient {
    private ProgressBarLoading scheduleProgressBar;

    public LgWebViewClient(ProgressBarLoading progressBar) {
        scheduleProgressBar = progressBar;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (WebConstant.WEB_URL_HTTP.equalsIgnoreCase(scheme)
                || WebConstant.WEB_URL_HTTPS.equalsIgnoreCase(scheme)
                || WebConstant.WEB_URL_FTP.equalsIgnoreCase(scheme)) {
            return false;
        }
        // 其他协议交给系统打开，没有能打开的应用时忽略
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        addUrl(view.getContext(), url);
        // Without network the chrome client ignores progress, so the bar stays hidden then.
        if (scheduleProgressBar != null && SDNetWorkUtils.isNetworkConnected()) {
            // Stops a fade from the last page, which would hide the bar when it ends.
            scheduleProgressBar.clearAnimation();
            scheduleProgressBar.setNormalProgress(0);
            scheduleProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 记录访问过的地址，goBack 时移除最后一条；返回上一页时地址与最后一条相同，不重复记录
     */
    private static void addUrl(Context context, String url) {
        if (TextUtils.isEmpty(url) || !(context instanceof BaseWebViewActivity)) {
            return;
        }
        BaseWebViewActivity activity = (BaseWebViewActivity) context;
        if (!(activity.presenter instanceof WebViewPresenter)) {
            return;
        }
        List<String> urlList = ((WebViewPresenter) activity.presenter).urlList;
        if (urlList.isEmpty() || !url.equals(urlList.get(urlList.size() - 1))) {
            urlList.add(url);
        }
    }
}
