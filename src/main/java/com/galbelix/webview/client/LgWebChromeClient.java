/*
 * Feeds page load progress from the web view into a loading bar and passes page titles to the
 * hosting activity. Below 80 the bar is set directly; from 80 a single animation runs and its end
 * calls the presenter's finishOperation, while 100 cancels that animation and calls
 * finishOperation at once.
 */
package com.galbelix.webview.client;

import android.content.Context;
import android.view.View;

import com.galbelix.webview.activity.BaseWebViewActivity;
import com.galbelix.webview.presenter.WebViewPresenter;
import com.galbelix.webview.widget.ProgressBarLoading;
import com.zenvotia.sdcommon.utils.SDNetWorkUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class LgWebChromeClient extends WebChromeClient {
    private ProgressBarLoading scheduleProgressBar;
    /**
     * Set when the 80-plus animation starts and cleared in its end callback, so that, for example,
     * callbacks of 85 and then 92 start only one animation.
     */
    private boolean isContinue = false;

    public LgWebChromeClient(ProgressBarLoading progressBar){
        scheduleProgressBar = progressBar;
    }

    @Override
    public void onProgressChanged(final WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // While the connectivity check reports no network, progress is ignored and the bar is left
        // as it is.
        if(!SDNetWorkUtils.isNetworkConnected()) return;
        if (ProgressBarLoading.INVISIBLE == scheduleProgressBar.getVisibility()){
            scheduleProgressBar.setVisibility(View.VISIBLE);
        }
        final BaseWebViewActivity activity = (BaseWebViewActivity) view.getContext();
        if (newProgress == 100) {
            scheduleProgressBar.cancelProgressAnim();
            if (null != activity && activity.presenter != null){
                ((WebViewPresenter)activity.presenter).finishOperation();
            }
        } else if (newProgress >= 80) {
            if(isContinue){
                return;
            }
            isContinue = true;
            scheduleProgressBar.setProgressAnim(newProgress, 2000L, new ProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
                    if (null != activity && activity.presenter != null){
                        ((WebViewPresenter)activity.presenter).finishOperation();
                        isContinue = false;
                    }
                }
            });
        } else {
            scheduleProgressBar.setNormalProgress(newProgress);
        }
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Context context = view.getContext();
        // Titles reach the activity only when the web view is hosted by a BaseWebViewActivity;
        // other contexts are ignored.
        if (context instanceof BaseWebViewActivity) {
            BaseWebViewActivity activity = (BaseWebViewActivity) context;
            if (activity != null) {
                activity.setWebViewTitle(title);
            }
        }
    }
}
