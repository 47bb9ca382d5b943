/*
 * Dialog-sized one-tap login screen: it looks up the device phone number through SDOneLoginUtils,
 * shows it with the operator agreement, and requests the one-tap token when bind is tapped. A
 * failed lookup or the other-phone link opens LoginActivity for a result, which is then forwarded
 * to this screen's caller. A successful token result posts bind and login events, saves the user
 * info and finishes with RESULT_OK. The callback is set before the lookup starts, and the
 * agreement box must be ticked before a token is requested.
 */
package com.galbelix.login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elmero.login.databinding.ActivityOneLoginDialogBinding;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.ToastUtils;
import com.galbelix.login.event.BindPhoneEvent;
import com.galbelix.login.event.LoginEvent;
import com.galbelix.login.view.LoginProtocalView;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.login.utils.SDOneLoginUtils;
import com.zenvotia.login.view.SDLoginLoadingDialog;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;

/**
 * @description:一键登录对话框模式
 **/
@BuriedPointPageParams(pageId = "app1736753632713")
@Route(path = "/login/OneLoginDialogActivity")
public class OneLoginDialogActivity extends BaseActivity<ActivityOneLoginDialogBinding, BasePresenter> {
    /**
     * Request code for LoginActivity; onActivityResult forwards only results that carry it.
     */
    public static final int REQ_PHONE_LOGIN_CODE = 1002;

    /**
     * Set only by a successful number lookup, so a non-null value means a number is shown on
     * screen.
     */
    private SDOneLoginPhoneBean mOneLoginPhoneBean;
    private SDOneLoginUtils sdOneLoginPresenter;


    @Override
    protected ActivityOneLoginDialogBinding getViewBinding() {
        return ActivityOneLoginDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Fixed dialog size of 303 by 425 dp, converted to pixels for Window.setLayout.
        int width = SDScreenUtils.dip2px(this, 303);
        int height = SDScreenUtils.dip2px(this, 425);
        Window window = getWindow();
        window.setLayout(width, height);
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        // The helper must exist and have its callback set before getOneLoginPhoneInfo starts the
        // lookup.
        sdOneLoginPresenter = new SDOneLoginUtils();
        initObserver();
        getOneLoginPhoneInfo();
        initListener();
    }

    private void getOneLoginPhoneInfo() {
        // Loading stays up until getNumberResult closes it.
        SDLoginLoadingDialog.show(this);
        sdOneLoginPresenter.reqOneLoginPhone();
    }

    private void initObserver() {
        sdOneLoginPresenter.setOneLoginCallBack(new SDOneLoginCallBack() {
            @Override
            public void getNumberResult(SDOneLoginPhoneBean bean) {
                SDLoginLoadingDialog.close();
                // A null bean or a false lookup flag sends the user to LoginActivity instead.
                if (bean != null && bean.isIfNumberResult()) {
                    mOneLoginPhoneBean = bean;
                    viewBinding.tvShowPhoneNum.setText(bean.getPhoneNum());
                    viewBinding.loginProtocalView.supplierData(bean.getAgreementName(), bean.getAgreementUrl());
                } else {
                    toLoginActivity();
                }
            }

            @Override
            public void getOneLoginResultBean(SDOneLoginResultBean bean) {
                SDLoginLoadingDialog.close();
                if (bean != null && bean.isSuccess()) {
                    bindPhoneSuccess(bean.getUserInfo());
                } else {
                    ToastUtils.show("绑定失败，稍后重试");
                }
            }
        });
    }

    private void initListener() {
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.tvOtherPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toLoginActivity();
            }
        });
        viewBinding.tvPhoneBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement only a toast appears; this screen has no consent dialog.
                if (viewBinding.loginProtocalView.isAgree()) {
                    goToOnLogin();
                } else {
                    ToastUtils.show("请先阅读并同意《用户协议》和《隐私政策》");
                }
                // 埋点
                SDTrackData.buryPointClick("132119", null);
            }
        });
        viewBinding.loginProtocalView.setItemListener(new LoginProtocalView.ItemListener() {
            @Override
            public void onItemClick(Object data, int cbIndex) {
                onTextClick(cbIndex);

            }
        });
    }

    /**
     * Uses the same index mapping as OneBindActivity.onTextClick; any other index, or 3 with no
     * bean, opens an empty address.
     */
    private void onTextClick(int type) {
        String webUrl = "";
        switch (type) {
            case 1:
                //《用户协议》
                webUrl = "https://www.app.example/luban/p7mjtx4e3k4f/1";
                break;
            case 2:
                //《隐私政策》
                webUrl = "https://www.app.example/luban/3dhk3hyap2ip/1";
                break;
            case 3:
                //《运营商协议》
                if (mOneLoginPhoneBean != null) {
                    webUrl = mOneLoginPhoneBean.getAgreementUrl();
                }
                break;
        }
        ARouter.getInstance().build("/webview/WebViewActivity")
            .withString("web_url", webUrl)
            .navigation();
    }

    /**
     * Sends the token request only after a successful lookup, and with an empty user token, while
     * OneBindActivity sends the stored one; the result arrives in getOneLoginResultBean.
     */
    private void goToOnLogin() {
        if (mOneLoginPhoneBean != null) {
            sdOneLoginPresenter.reqOneLoginToken("", "910", "SDB", SDDeviceUtils.getChannel(), "3", "demoapp", "androidConfig");
        }
    }

    /**
     * Mirrors OneBindActivity.bindPhoneSuccess with a login toast, and still posts the bind event.
     */
    private void bindPhoneSuccess(SDLoginUserInfo userInfo) {
        ToastUtils.show("登录成功");
        BindPhoneEvent.post("bind_success");
        if (userInfo != null) {
            LoginEvent.post(userInfo, LoginEvent.TYPE_LOGIN_IN);
            SDLoginUserManager.getInstance().saveUserInfo(userInfo);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void toLoginActivity() {
        ARouter.getInstance().build("/login/LoginActivity")
            .navigation(this, REQ_PHONE_LOGIN_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PHONE_LOGIN_CODE) {
            // Forwards LoginActivity's result code and closes, whatever the outcome.
            setResult(resultCode);
            finish();
        }
    }
}
