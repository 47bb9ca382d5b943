/*
 * Runs the login screen, which offers phone-number and verification-code login plus an optional WX
 * login. On a successful code send, the get-code button is locked behind a 60-second countdown.
 * The login button becomes usable only when the number has the full digit count and the code has
 * the full length. If the agreement box is unchecked, a dialog asks for consent and its agree
 * button resumes the login the user started. Phone login results come through the callback set on
 * SDLoginUtils. Login and WX-cancel events come through EventBus, which is registered in initData
 * and unregistered in onDestroy. Each successful login ends with RESULT_OK and finish().
 */
package com.galbelix.login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elmero.login.R;
import com.elmero.login.databinding.ActivityLoginBinding;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.dialog.CommonDialog;
import com.galbelix.base.utils.ToastUtils;
import com.galbelix.login.bean.UserInfoBean;
import com.galbelix.login.constant.LoginConstant;
import com.galbelix.login.contract.UserInfoContract;
import com.galbelix.login.event.LoginEvent;
import com.galbelix.login.event.WXCancelEvent;
import com.galbelix.login.presenter.UserInfoPresenter;
import com.galbelix.login.utils.TextClick;
import com.galbelix.login.view.CustomEditText;
import com.galbelix.login.view.LoginProtocalView;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.login.utils.SDLoginUtils;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.zenvotia.login.view.SDLoginLoadingDialog;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.tencent.mm.opensdk.utils.Log;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity also acts as the click listener for the agreement links in the consent dialog. The
 * presenter's view callbacks at the end of the class are left empty.
 */
@BuriedPointPageParams(pageId = "app1736753743559")
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, UserInfoPresenter> implements TextClick.OnTextClickListener, UserInfoContract.View {

    /**
     * Passed to showLoginDialog so that its agree button knows what to resume: this value runs
     * code verification, and any other value starts WX login.
     */
    private final int TYPE_PHONE_LOGIN = 1;
    private final int TYPE_WECHAT = 2;
    private SDLoginUtils sdLoginPresenter;
    /**
     * Readiness flags set by the phone and code text listeners; setBtnStatus enables the login
     * button only when both are true.
     */
    private boolean isPhoneNum = false;
    private boolean isPhoneCode = false;
    /**
     * Created on the first successful code send and reused after that; onDestroy cancels it and
     * clears it so ticks stop once the activity is gone.
     */
    private TimerCount timerCount;

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setBtnStatus();
        initPhoneEdit();
    }

    @Override
    public void initData() {
        super.initData();

        // onLoginEvent and onWXFail receive events only while the activity is registered here, up
        // to the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must be created before initObserver, which sets the phone-login callback on this
        // instance.
        sdLoginPresenter = new SDLoginUtils(this);

        initListener();

        initObserver();

        showThirdLoginView();
    }

    @Override
    public UserInfoPresenter getPresenter() {
        return new UserInfoPresenter();
    }

    private void initListener() {
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCode();
            }
        });

        viewBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each missing field gets its own toast before the agreement check decides between
                // logging in directly and asking for consent first.
                if (TextUtils.isEmpty(viewBinding.etPhoneNum.getTextEx())){
                    ToastUtils.show("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(viewBinding.etPhoneCode.getText())){
                    ToastUtils.show("请输入验证码");
                    return;
                }

                if (viewBinding.loginProtocalView.isAgree()) {
                    goToLogin();
                } else {
                    showLoginDialog(TYPE_PHONE_LOGIN);
                }

                // The click is reported when the agreement dialog is shown as well as on direct
                // login; the early returns for missing input skip it.
                SDTrackData.buryPointClick("132121", null);//登录按钮
            }
        });

        viewBinding.ivThirdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewBinding.loginProtocalView.isAgree()) {
                    weChatLogin();
                } else {
                    showLoginDialog(TYPE_WECHAT);
                }
            }
        });

        viewBinding.etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code counts as complete only at exactly MAX_INPUT_PHONE_CODE characters; any
                // other length, including empty, clears the flag and disables the button.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() == LoginConstant.MAX_INPUT_PHONE_CODE) {
                    isPhoneCode = true;
                    setBtnStatus();
                } else {
                    isPhoneCode = false;
                    setBtnStatus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.loginProtocalView.setItemListener(new LoginProtocalView.ItemListener() {
            @Override
            public void onItemClick(Object data, int position) {
                // The protocol view's item position is reused as the onTextClick type, so position
                // 1 opens the user agreement and 2 the privacy policy, just like the dialog links.
                onTextClick(position);
            }
        });
    }

    private void showThirdLoginView() {
        // The flag is global application state read once at setup. INVISIBLE rather than GONE
        // keeps the hidden views' space in the layout.
        if (LgBaseApplication.hasShowThirdFlag) {
            viewBinding.ivThirdLogin.setVisibility(View.VISIBLE);
            viewBinding.tvThirdLoginTip.setVisibility(View.VISIBLE);
        } else {
            viewBinding.ivThirdLogin.setVisibility(View.INVISIBLE);
            viewBinding.tvThirdLoginTip.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXFail(WXCancelEvent event) {
        ToastUtils.show(getString(R.string.text_wx_login_fail));
    }

    /**
     * 登录回调(登录或退出登录)
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // The same event is posted by loginSuccess after phone login, so both login routes return
        // RESULT_OK to the caller. Log-out events are ignored here.
        if (event.type == LoginEvent.TYPE_LOGIN_IN) {
            //登录
            setResult(RESULT_OK);
            finish();
            Log.d("zzz", "login 登录成功");
        } else if (event.type == LoginEvent.TYPE_LOGIN_OUT) {
            //退出登录
        }
    }

    private void initObserver() {
        sdLoginPresenter.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
            @Override
            public void sendVerifyCodeSuccess() {
                // The countdown starts only after a successful send, so a failed send leaves the
                // get-code button clickable for a retry.
                if (!isFinishing()) {
                    SDLoginLoadingDialog.close();
                }
                startTimerCount();
                ToastUtils.show("验证码发送成功");
            }

            @Override
            public void sendVerifyCodeFail(String value) {
                if (!isFinishing()) {
                    SDLoginLoadingDialog.close();
                }
                ToastUtils.show("验证码发送失败");
            }


            @Override
            public void verifyCodeSuccess(SDLoginUserInfo value) {
                loginSuccess(value);


            }


            @Override
            public void verifyCodeFail(String value) {
                if (!isFinishing() && !isDestroyed()) {
                    SDLoginLoadingDialog.close();
                }
                // The message from the failure callback is shown as received.
                ToastUtils.show(value);
            }
        });
    }

    private void loginSuccess(SDLoginUserInfo value) {
        if (!isFinishing() && !isDestroyed()) {
            SDLoginLoadingDialog.close();
        }
        // Only the request is made here, because the presenter's result callbacks in this class
        // are empty.
        presenter.getUserInfo();

        ToastUtils.show("登录成功");

        // Saving and posting happen only for non-null user info, but the activity still returns
        // RESULT_OK and finishes when it is null.
        if (value != null) {
            SDLoginUserManager.getInstance().saveUserInfo(value);
            LoginEvent.post(value, LoginEvent.TYPE_LOGIN_IN);
        }
        setResult(RESULT_OK);
        finish();
    }

    private void initPhoneEdit() {
        viewBinding.etPhoneNum.setSeparator(" ");//分隔符
        viewBinding.etPhoneNum.setPattern(new int[]{3, 4, 4});
        viewBinding.etPhoneNum.setOnXTextChangeListener(new CustomEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field resets the flag, so the login button turns off again.
                if (!TextUtils.isEmpty(s.toString())) {
                    int length = s.toString().replace(" ", "").length();
                    // With separator " " and pattern 3-4-4, eleven digits display as "138 1234
                    // 5678"; separators are not counted, so a full number has 11 digits.
                    if (length == LoginConstant.CUT_MAX_INPUT_PHONE_NUM) {
                        isPhoneNum = true;
                        setBtnStatus();
                    } else {
                        isPhoneNum = false;
                        setBtnStatus();
                    }
                } else {
                    isPhoneNum = false;
                    setBtnStatus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        if (TextUtils.isEmpty(viewBinding.etPhoneNum.getTextEx())){
            ToastUtils.show("请输入手机号");
            return;
        }

        // The loading dialog is closed by sendVerifyCodeSuccess or sendVerifyCodeFail.
        SDLoginLoadingDialog.show(this);
        // Sent with the same key goToLogin verifies with, since the server keeps a code per key.
        sdLoginPresenter.sendVerifyCode(viewBinding.etPhoneNum.getTextEx(), Constant.LOGIN_KEY);
    }

    /**
     * 去登录
     */
    private void goToLogin() {
        // The loading dialog is closed by verifyCodeFail or by loginSuccess. The code is trimmed,
        // so surrounding spaces do not reach verification.
        SDLoginLoadingDialog.show(this);
        sdLoginPresenter.verifyLogin(viewBinding.etPhoneNum.getTextEx()
                , Constant.LOGIN_KEY
                , Constant.THIRD_TYPE
                , Constant.BIZ_TYPE
                , Constant.PLATFORM
                , Constant.CHANNEL
                , viewBinding.etPhoneCode.getText().toString().trim());
    }

    /**
     * 微信登录
     */
    private void weChatLogin() {
        LgBaseApplication.LOGIN_TYPE = "wx_login";
        SDLoginWXUtils.getInstance().loginToWx();
    }

    /**
     * 设置按钮状态
     */
    private void setBtnStatus() {
        // Selected drives the enabled look of the button; clickable is what actually blocks taps
        // while input is incomplete.
        boolean status = isPhoneNum && isPhoneCode;
        viewBinding.tvLogin.setSelected(status);
        viewBinding.tvLogin.setClickable(status);
    }

    /**
     * 开始倒计时
     */
    private void startTimerCount() {
        // Taps are blocked until onFinish calls resetCodeStatus, which prevents a second send
        // during the countdown.
        viewBinding.tvGetCode.setClickable(false);
        if (timerCount == null) {
            // The extra 500 ms makes the first tick read 60s. The first tick arrives just under
            // 60500 ms, and 60499 / 1000 = 60; with exactly 60000 the first tick would show 59s.
            timerCount = new TimerCount(TimeUnit.SECONDS.toMillis(60) + 500, TimeUnit.SECONDS.toMillis(1));
        }
        timerCount.start();
    }

    private void resetCodeStatus() {
        viewBinding.tvGetCode.setClickable(true);
        viewBinding.tvGetCode.setText("获取验证码");
        viewBinding.tvGetCode.setTextColor(getResources().getColor(R.color.color_FE6600));
    }

    class TimerCount extends CountDownTimer {

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45999 ms remaining displays as "45s".
            viewBinding.tvGetCode.setText((millisUntilFinished / 1000) + "s");
            viewBinding.tvGetCode.setTextColor(getResources().getColor(R.color.color_999999));
        }

        @Override
        public void onFinish() {
            resetCodeStatus();
        }
    }

    /**
     * Joins the consent text, the user-agreement text and the privacy text into one message. The
     * dialog cannot be cancelled, so the user must pick a button; the disagree listener is empty.
     */
    private void showLoginDialog(int type) {
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.text_login_dialog_content));
        builder.append(getString(R.string.text_login_dialog_user));
        builder.append(getString(R.string.text_login_dialog_privacy));

        SpannableStringBuilder spannableStringBuilder = setTextHint(builder.toString());
        // setTextHint returns null only for an empty string, in which case the plain unstyled text
        // is used.
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder(builder.toString());
        }

        CommonDialog dialog = new CommonDialog(this);
        dialog.setCancelabled(false)
                .setCancelOnTouchOutside(false)
                .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN)
                .setContentMovementMethod(true) // 配置textView 点击监听
                .setLeftButton(getString(R.string.text_disagree))
                .setRightButton(getString(R.string.text_agree))
                .setTitleStr(getString(R.string.text_login_dialog_title))
                .setContentMovementMethod(true)
                .setContent(spannableStringBuilder)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == TYPE_PHONE_LOGIN) {
                            goToLogin();
                        } else {
                            weChatLogin();
                        }
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        dialog.show();
    }

    private SpannableStringBuilder setTextHint(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        // Span ranges come from the first occurrence of each link string. For example, a
        // 10-character lead text and a 6-character user text give a user range of 10..16, with the
        // privacy range starting at 16, as long as neither string appears earlier in the lead
        // text.
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpanIndigo = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F59F8));


        String user = getString(R.string.text_login_dialog_user);
        int userStart = str.indexOf(user);
        int userEnd = str.indexOf(user) + user.length();
        // TextClick types 1 and 2 match the cases in onTextClick, which picks the page to open.
        TextClick textClick = new TextClick(this, 1);
        textClick.setOnTextClickListener(this);
        style.setSpan(textClick, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(colorSpanIndigo, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        String privacy = getString(R.string.text_login_dialog_privacy);
        int protocolStart = str.indexOf(privacy);
        int protocolEnd = str.indexOf(privacy) + privacy.length();
        TextClick textClick2 = new TextClick(this, 2);
        textClick2.setOnTextClickListener(this);
        style.setSpan(textClick2, protocolStart, protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A fresh span object is needed because setting the same span instance again moves it
        // instead of adding a second range, which would uncolour the user link.
        style.setSpan(new ForegroundColorSpan(colorSpanIndigo.getForegroundColor()), protocolStart, protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }

    @Override
    public void onTextClick(int type) {
        // The chosen address is passed as the "web_url" extra to the web view route.
        String webUrl = "";
        switch (type) {
            case 1:
                // 用户协议
                webUrl = "https://www.company.example/luban/p7mjtx4e3k4f/1";
                break;
            case 2:
                // 隐私政策
                webUrl = "https://www.company.example/luban/3dhk3hyap2ip/1";
                break;
        }

        ARouter.getInstance().build("/webview/WebViewActivity")
                .withString("web_url", webUrl)
                .navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This pairs with the register in initData, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        // Cancelling stops pending ticks from writing to the get-code view after destroy.
        if (timerCount != null) {
            timerCount.cancel();
            timerCount = null;
        }

        // Releases the login utility that initData created.
        if (sdLoginPresenter != null) {
            sdLoginPresenter.onDestroy();
        }
    }

    /**
     * Presenter contract callbacks are required by the interface but do nothing on this screen.
     */
    @Override
    public void thirdLoginShowFlagSuccess(int data) {

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean data) {

    }

    @Override
    public void getUserInfoError() {

    }

}
