/*
 * Gates first launch on a saved "key_installed" flag. With no flag, the protocol view is shown and
 * the screen waits for the user to agree or exit; agreeing saves the flag, starts the
 * application's deferred work and moves on to the main screen. Later launches hide the view and go
 * straight to the main screen, and the splash finishes once navigation arrives.
 */
package com.galbelix.elmero.splash;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.elmero.base.BaseApplication;
import com.galbelix.elmero.databinding.ActivitySplashBinding;
import com.galbelix.elmero.widget.SplashProtocolView;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.sdcommon.utils.SDSpUtils;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, BasePresenter> {
    /**
     * True only when the user agreed during this launch, so deferred background work is started
     * from here only on that path.
     */
    private boolean isShowProtocClick;

    @Override
    protected ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        boolean hasBeenInstall =  SDSpUtils.getInstance().getBooleanData("key_installed", false);
        // Mirrored into a static field so other code can read it without going back to
        // preferences.
        BaseApplication.hasBeenInstalled = hasBeenInstall;
        if (hasBeenInstall) {
            viewBinding.viewSplashProtocol.setVisibility(View.GONE);
            initSDK();
        } else {
            viewBinding.viewSplashProtocol.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    private void initListener() {
        viewBinding.viewSplashProtocol.setOnItemClick(new SplashProtocolView.SetOnSplashProtocolViewClick() {

            @Override
            public void toExit() {
                finish();
            }

            @Override
            public void toAgree() {
                isShowProtocClick = true;
                // Set before initSDK so everything started afterwards already sees the app as
                // installed.
                BaseApplication.hasBeenInstalled = true;
                SDSpUtils.getInstance().putData("key_installed", true);
                initSDK();
            }
        });
    }

    private void initSDK() {
        // On later launches this is false, so doBackgroundLater is not called from this screen.
        if (isShowProtocClick) {
            Application application = getApplication();
            if (null != application && application instanceof BaseApplication) {
                ((BaseApplication) application).doBackgroundLater();
                BuriedPointer.addActivityToHead(this);
            }
        }
        toGoMain();
    }

    private void toGoMain() {
        // The splash finishes only in onArrival; if the route is lost or interrupted, it stays
        // open.
        ARouter.getInstance().build("/main/MainActivity").navigation(this,
                new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {

                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }
                });
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
