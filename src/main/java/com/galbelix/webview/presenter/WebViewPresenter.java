/*
 * Presenter for a web view activity that finishes the loading bar and clears web view cookies and
 * caches. finishOperation fills the bar to 100 and fades it out over a second, after which it is
 * set to GONE; deleteWebViewCache removes cookies, two web view databases and two cache folders
 * under the app cache directory.
 */
package com.galbelix.webview.presenter;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.webview.activity.BaseWebViewActivity;
import com.galbelix.webview.contract.WebViewContract;
import com.zenvotia.sdcommon.utils.SDFileUtils;
import com.tencent.smtt.sdk.CookieManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WebViewPresenter<P extends BaseWebViewActivity> extends BasePresenter<P> implements WebViewContract {

    public List<String> urlList = new ArrayList<>();

    /**
     * 进度条动画结束时调用
     */
    public void finishOperation() {
        // Returns early when the activity has no progress bar, so the fade is never started on a
        // null view.
        if(getView().getWebViewProgressBar() == null){
            return;
        }
        getView().getWebViewProgressBar().setNormalProgress(100);
        hideProgressWithAnim();
    }

    /**
     * 加载完成时，隐藏进度条
     */
    private void hideProgressWithAnim(){
        AnimationSet animationSet = getDismissAnim();
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set only after the fade ends, because an alpha animation does not itself
                // keep the view hidden; without this the bar would reappear at full opacity.
                getView().getWebViewProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        getView().getWebViewProgressBar().startAnimation(animationSet);
    }

    /**
     * 进度条消失的动画
     */
    private AnimationSet getDismissAnim(){
        // Uses the activity as the Context; the set holds one alpha fade from 1 to 0 over 1000 ms.
        AnimationSet animationSet = new AnimationSet(getView(), null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * 清空cookie
     * */
    @Override
    public void deleteWebViewCache(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // A failure to delete either database is printed and the cache folders are still
        // processed.
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        File file = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
        if (file.exists()) {
            try {
                // An IOException from resolving the canonical path skips that folder's deletion
                // and is printed.
                SDFileUtils.asyncDeleteFile(file.getCanonicalPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // delete webcache
        File cache = new File(context.getCacheDir().getAbsolutePath() + "/webcache");
        if (cache.exists()) {
            try {
                SDFileUtils.asyncDeleteFile(cache.getCanonicalPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void viewDestroy(Context context) {
    }

}
