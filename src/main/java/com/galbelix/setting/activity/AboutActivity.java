/*
 * Shows the about screen with a dark status bar and a label of "V" plus the version name, for
 * example "V1.2.0". It also wires two text links that each open the /webview/WebViewActivity
 * route, passing their page address as the web_url extra. It is reached through the ARouter path
 * "/setting/AboutActivity".
 */
package com.galbelix.setting.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.PackageInfoUtils;
import com.galbelix.base.utils.StatusBarUtil;
import com.galbelix.setting.databinding.ActivityAboutBinding;

@Route(path = "/setting/AboutActivity")
public class AboutActivity extends BaseActivity<ActivityAboutBinding, BasePresenter> {

    @Override
    protected ActivityAboutBinding getViewBinding() {
        return ActivityAboutBinding.inflate(AboutActivity.this.getLayoutInflater());
    }

    @Override
    public void initView() {
        StatusBarUtil.setDarkModes(AboutActivity.this, true);
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        viewBinding.tvVersion.setText("V" + PackageInfoUtils.getVersionName());
        // The listeners are attached in initData, after the version text is filled, so both links
        // become active together with the rest of the screen data.
        initListener();
    }

    private void initListener() {
        viewBinding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString("web_url", "https://www.company.example/luban/p7mjtx4e3k4f/1").navigation();
            }
        });
        viewBinding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString("web_url", "https://www.company.example/luban/3dhk3hyap2ip/1").navigation();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null, so no presenter is supplied for this screen.
        return null;
    }
}
