/*
 * Binds a phone number to the signed-in account with the one-tap number service in
 * SDOneLoginUtils, and falls back to the code-based bind screen when that service cannot help. On
 * start it registers a callback and requests the device number. A returned number is shown with
 * its operator agreement; a missing one sends the user straight to WxBindByCodeActivity. Tapping
 * bind either requests the one-tap token or, when the agreement box is unchecked, first shows a
 * consent dialog whose clickable spans open agreement pages through onTextClick. A one-tap success
 * or a BindWXEvent success ends the screen with RESULT_OK, while a result from the code-based
 * screen is passed through unchanged.
 */
package com.galbelix.login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elmero.login.R;
import com.elmero.login.databinding.ActivityOneBindBinding;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.dialog.CommonDialog;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.ToastUtils;
import com.galbelix.login.event.BindPhoneEvent;
import com.galbelix.login.event.BindWXEvent;
import com.galbelix.login.event.LoginEvent;
import com.galbelix.login.utils.TextClick;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:账号一键绑定页面
 **/
@BuriedPointPageParams(pageId = "app1736826490890")//一键绑定手机号
@Route(path = "/login/OneBindActivity")
public class OneBindActivity extends BaseActivity<ActivityOneBindBinding, BasePresenter> implements TextClick.OnTextClickListener {

    /**
     * Request code for the code-based bind screen opened by toPhoneBindActivity; onActivityResult
     * reacts only to results carrying this code.
     */
    public static final int REQ_WX_BIND_BY_CODE = 1001;
    /**
     * Number lookup result, null until getNumberResult runs; it is assigned even when the lookup
     * failed, so its readers check for null.
     */
    private SDOneLoginPhoneBean oneLoginPhoneBean;
    /**
     * Created in initData before initListener and initObserver, which both rely on it being set.
     */
    private SDOneLoginUtils sdOneLoginPresenter;

    @Override
    protected ActivityOneBindBinding getViewBinding() {
        return ActivityOneBindBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Registration with EventBus lets onBindWXEvent receive events; onDestroy undoes it.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters here: the helper must exist before the listeners and callback use it, and
        // initObserver sets the callback before it issues the number request.
        sdOneLoginPresenter = new SDOneLoginUtils();
        initListener();
        initObserver();
        // Shows nothing unless oneLoginPhoneBean is already set; getNumberResult calls this again
        // once a number arrives.
        getOneLoginPhoneInfo();
    }

    /**
     * Fills the phone number text and the agreement view from oneLoginPhoneBean; a null bean
     * leaves the views untouched.
     */
    private void getOneLoginPhoneInfo() {
        if (this.oneLoginPhoneBean != null) {
            viewBinding.tvShowPhoneNum.setText(this.oneLoginPhoneBean.getPhoneNum());
            viewBinding.loginProtocalView.supplierData(this.oneLoginPhoneBean.getAgreementName(), this.oneLoginPhoneBean.getAgreementUrl());
        }
    }

    private void initObserver() {
        // Both helper results arrive here: the number lookup in getNumberResult and the token bind
        // in getOneLoginResultBean.
        sdOneLoginPresenter.setOneLoginCallBack(new SDOneLoginCallBack() {
            @Override
            public void getNumberResult(SDOneLoginPhoneBean bean) {
                //关闭loading
                if (!isDestroyed() || !isFinishing()) {
                    SDLoginLoadingDialog.close();
                }
                // Stored before the check, so a failed bean still becomes the value that
                // showLoginDialog and onTextClick read.
                oneLoginPhoneBean = bean;
                if (bean != null && bean.isIfNumberResult()) {
                    getOneLoginPhoneInfo();
                } else {
                    // With no usable number (a null bean or a false lookup flag) the code-based
                    // bind screen opens, and its result comes back in onActivityResult.
                    toPhoneBindActivity();
                }
            }

            @Override
            public void getOneLoginResultBean(SDOneLoginResultBean bean) {
                //关闭loading
                if (!isDestroyed() || !isFinishing()) {
                    SDLoginLoadingDialog.close();
                }
                // A null or failed bean only shows a toast and keeps the screen open for another
                // try.
                if (bean != null && bean.isSuccess()) {
                    bindPhoneSuccess(bean.getUserInfo());
                } else {
                    ToastUtils.show("绑定失败，稍后重试");
                }
            }
        });
        // Starts the number lookup, whose answer comes back through getNumberResult above.
        sdOneLoginPresenter.reqOneLoginPhone();
    }

    private void initListener() {
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without the cancel event and RESULT_CANCELED that onBackPressed sends.
                finish();
            }
        });
        viewBinding.tvOtherPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPhoneBindActivity();
            }
        });
        viewBinding.tvPhoneBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // When the box is unchecked, the consent dialog's agree button calls oneBindPhone
               // directly, so binding proceeds without the checkbox being ticked.
               if (viewBinding.loginProtocalView.isAgree()) {
                    oneBindPhone();
                } else {
                    showLoginDialog();
                }
                // 埋点
                SDTrackData.buryPointClick("132120", null);
            }
        });
        viewBinding.loginProtocalView.setItemListener(new LoginProtocalView.ItemListener() {
            @Override
            public void onItemClick(Object data, int cbIndex) {
                // The agreement view passes an index that onTextClick maps to a page: 1 user
                // agreement, 2 privacy policy, 3 operator agreement.
                OneBindActivity.this.onTextClick(cbIndex);

            }
        });
    }

    /**
     * Shows loading, then asks the helper to bind with the signed-in user's token plus fixed
     * request values; getOneLoginResultBean receives the result and closes the loading dialog.
     */
    private void oneBindPhone() {
        if (!this.isDestroyed() || !this.isFinishing()) {
            SDLoginLoadingDialog.show(OneBindActivity.this);
        }
        String token = SDLoginUserManager.getInstance().getToken();
        // With no stored token, the request is not sent.
        if (sdOneLoginPresenter != null && token != null) {
            sdOneLoginPresenter.reqOneLoginToken(
                token,
                "910",
                "SDB",
                SDDeviceUtils.getChannel(),
                "3",
                "demoapp",
                "androidConfig"
            );
        }
    }

    /**
     * Delivered on the main thread, so the toast and finish here need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWXEvent(BindWXEvent event) {

        // Only the success type ends the screen with RESULT_OK; any other type leaves it open.
        if (event.type == BindWXEvent.TYPE_SUCCESS) {
            setResult(Activity.RESULT_OK);
            ToastUtils.show("绑定成功");
            finish();
        } else if (event.type == BindWXEvent.TYPE_FAIL) {
        }
    }

    /**
     * When user info is present, it posts a login event and stores the info through
     * SDLoginUserManager before RESULT_OK is returned to the caller.
     */
    private void bindPhoneSuccess(SDLoginUserInfo userInfo) {
        ToastUtils.show("绑定成功");
        BindPhoneEvent.post("bind_success");
        if (userInfo != null) {
            LoginEvent.post(userInfo, LoginEvent.TYPE_LOGIN_IN);
            SDLoginUserManager.getInstance().saveUserInfo(userInfo);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Builds the consent text in a fixed order (intro, the operator part when a bean exists, user
     * agreement, privacy policy), makes the titles clickable, and shows it in a two-button dialog
     * that back or an outside touch cannot dismiss.
     */
    private void showLoginDialog() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.text_login_dialog_content));
        if (oneLoginPhoneBean != null) {
            if (TextUtils.isEmpty(oneLoginPhoneBean.getAgreementName())) {
                // No agreement name: the generic operator title, which setTextHint looks for.
                sb.append(getString(R.string.text_current_operator));
            } else {
                // setTextHint rebuilds this same formatted string to locate it, so both places
                // must format it identically.
                sb.append(String.format(getString(R.string.text_login_dialog_operator), oneLoginPhoneBean.getAgreementName()));
            }
        }
        sb.append(getString(R.string.text_login_dialog_user));
        sb.append(getString(R.string.text_login_dialog_privacy));
        SpannableStringBuilder spannableStringBuilder = setTextHint(sb.toString());
        // setTextHint returns null only for empty input, in which case plain unstyled text is
        // used.
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder(sb.toString());
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setCancelabled(false).setCancelOnTouchOutside(false);
        dialog.setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN)
            .setContentMovementMethod(true)
            .setLeftButton(getString(R.string.text_disagree))
            .setRightButton(getString(R.string.text_agree))
            .setTitleStr(getString(R.string.text_login_dialog_title))
            .setContentMovementMethod(true)
            .setContent(spannableStringBuilder)
            .setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing runs the bind request directly.
                    oneBindPhone();
                }
            })
            .setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        dialog.show();
    }

    /**
     * Finds each title in source with indexOf and attaches a TextClick with its type plus a color
     * span over [start, start + length). For example, if the intro and operator parts take 30
     * characters and the user title is 6, the user span covers 30 to 36. Only the first match of
     * each title gets styled.
     */
    private SpannableStringBuilder setTextHint(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(source);
        // Each range needs its own ForegroundColorSpan, because setting the same span object again
        // in a Spannable moves it instead of adding a range; the privacy and operator ranges
        // therefore copy this color into new instances.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F59F8));
        //设置用户协议点击事件
        String userTemp = getString(R.string.text_login_dialog_user);
        int UserStart = source.indexOf(userTemp);
        int UserEnd = source.indexOf(getString(R.string.text_login_dialog_user)) + getString(R.string.text_login_dialog_user).length();
        TextClick userClick = new TextClick(this, 1);
        userClick.setOnTextClickListener(this);
        text.setSpan(userClick, UserStart, UserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(colorSpan, UserStart, UserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置隐私政策点击事件
        String privacyTemp = getString(R.string.text_login_dialog_privacy);
        int PrivacyStart = source.indexOf(privacyTemp);
        int PrivacyEnd = source.indexOf(getString(R.string.text_login_dialog_privacy)) + getString(R.string.text_login_dialog_privacy).length();
        // Type 2 reaches onTextClick as the privacy-policy case.
        TextClick privacyClick = new TextClick(this, 2);
        privacyClick.setOnTextClickListener(this);
        text.setSpan(privacyClick, PrivacyStart, PrivacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), PrivacyStart, PrivacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置运营商协议点击事件
        if (oneLoginPhoneBean != null) {
            String operatorTemp;
            if (TextUtils.isEmpty(oneLoginPhoneBean.getAgreementName())) {
                operatorTemp = getString(R.string.text_current_operator);
            } else {
                operatorTemp = String.format(getString(R.string.text_login_dialog_operator), oneLoginPhoneBean.getAgreementName());
            }
            int OperatorStart = source.indexOf(operatorTemp);
            int OperatorEnd = source.indexOf(operatorTemp) + operatorTemp.length();
            TextClick protocolClick = new TextClick(this, 3);
            protocolClick.setOnTextClickListener(this);
            text.setSpan(protocolClick, OperatorStart, OperatorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), OperatorStart, OperatorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return text;
    }

    /**
     * Maps a span or agreement-view index to a page address and opens it through the web view
     * route. An unknown type, or type 3 with no bean, passes an empty address.
     */
    @Override
    public void onTextClick(int type) {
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
                if (oneLoginPhoneBean != null) {
                    webUrl = oneLoginPhoneBean.getAgreementUrl();
                }
                break;
        }
        ARouter.getInstance().build("/webview/WebViewActivity")
            .withString("web_url", webUrl)
            .navigation();
    }

    @Override
    public void onBackPressed() {
        // Tells listeners that login was cancelled and returns RESULT_CANCELED; super is not
        // called, so finish here is what closes the screen.
        LoginEvent.post(null, LoginEvent.TYPE_LOGIN_CANCEL);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_WX_BIND_BY_CODE) {
            // Passes on the bind screen's result code as it is and closes, whatever that code was;
            // data is not forwarded.
            setResult(resultCode);
            finish();
        }
    }

    private void toPhoneBindActivity() {
        // Started for a result so that onActivityResult can forward the outcome.
        ARouter.getInstance().build("/login/WxBindByCodeActivity")
            .navigation(this, REQ_WX_BIND_BY_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
