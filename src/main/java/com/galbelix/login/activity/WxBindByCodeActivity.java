/*
 * Screen that binds a phone number by SMS code: the user types a phone number and a code, requests
 * the code, then confirms, and results come back through an SDPhoneLoginCallback set on one
 * SDLoginUtils instance. Two flags, one per input field, are recomputed on every text change and
 * together decide whether the confirm button is selected and clickable. Confirm sends the bind
 * request only once the protocol view reports agreement; otherwise a two-button dialog with
 * clickable agreement links lets the user agree and go on. A successful send starts a countdown on
 * the code button, and a successful bind, either from the callback or from a BindWXEvent delivered
 * through EventBus, sets RESULT_OK and closes the screen.
 */
package com.galbelix.login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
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
import com.elmero.login.databinding.ActivityWxBindByCodeBinding;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.dialog.CommonDialog;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.ToastUtils;
import com.galbelix.login.constant.LoginConstant;
import com.galbelix.login.event.BindPhoneEvent;
import com.galbelix.login.event.BindWXEvent;
import com.galbelix.login.event.LoginEvent;
import com.galbelix.login.utils.TextClick;
import com.galbelix.login.view.CustomEditText;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.login.utils.SDLoginUtils;
import com.zenvotia.login.view.SDLoginLoadingDialog;
import com.zenvotia.sdcommon.report.SDTrackData;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached by path through ARouter; it implements TextClick.OnTextClickListener so the agreement
 * links in the dialog call back into onTextClick.
 */
@BuriedPointPageParams(pageId = "app1736826543991")
@Route(path = "/login/WxBindByCodeActivity")
public class WxBindByCodeActivity extends BaseActivity<ActivityWxBindByCodeBinding, BasePresenter> implements TextClick.OnTextClickListener {
    /**
     * Created in initData; every send and verify request and the phone login callback go through
     * this one instance.
     */
    private SDLoginUtils sdLoginPresenter;
    /**
     * True only while the phone field holds exactly CUT_MAX_INPUT_PHONE_NUM digits, separators
     * excluded.
     */
    private boolean isPhoneNum = false;
    /**
     * True only while the code field holds exactly MAX_INPUT_PHONE_CODE characters.
     */
    private boolean isPhoneCode = false;

    /**
     * Created on the first successful send and reused for later ones; cancelled and cleared in
     * onDestroy.
     */
    private TimerCount timerCount;

    @Override
    protected ActivityWxBindByCodeBinding getViewBinding() {
        return ActivityWxBindByCodeBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister in onDestroy; onBindWXEvent receives nothing without it.
        EventBus.getDefault().register(this);
        // Both flags start false, so the confirm button starts unselected and unclickable.
        setBtnStatus();
        initPhoneEdit();
    }

    @Override
    public void initData() {
        super.initData();
        sdLoginPresenter = new SDLoginUtils(this);
        // The callback is set on sdLoginPresenter, which exists only after the line above, so this
        // call cannot move before it.
        initObserver();
        initListener();
    }

    private void initObserver() {
        sdLoginPresenter.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
            @Override
            public void sendVerifyCodeSuccess() {
                // The loading dialog is closed only while the activity is still alive; the
                // countdown and toast run either way.
                if (!isFinishing()) {
                    SDLoginLoadingDialog.close();
                }
                startTimerCount();
                ToastUtils.show("验证码发送成功");
            }

            @Override
            public void sendVerifyCodeFail(String errorMsg) {
                if (!isFinishing()) {
                    SDLoginLoadingDialog.close();
                }
                ToastUtils.show("验证码发送失败");
            }

            @Override
            public void verifyCodeSuccess(SDLoginUserInfo userInfo) {
                bindByCodeSuccess(userInfo);
            }

            @Override
            public void verifyCodeFail(String errorMsg) {
                if (!isFinishing() && !isDestroyed()) {
                    SDLoginLoadingDialog.close();
                }
                // An empty message falls back to a generic failure toast.
                if (TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show("绑定失败，稍后重试");
                } else {
                    ToastUtils.show(errorMsg);
                }
            }
        });
    }

    private void initListener() {
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        viewBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVerifyCode();
            }
        });

        viewBinding.etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any other length, including empty, clears the flag, so deleting one character
                // disables confirm again.
                if (!TextUtils.isEmpty(charSequence.toString()) && charSequence.toString().length() == LoginConstant.MAX_INPUT_PHONE_CODE) {
                    isPhoneCode = true;
                    setBtnStatus();
                } else {
                    isPhoneCode = false;
                    setBtnStatus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        viewBinding.tvLoginSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement nothing is sent here; the dialog's agree button calls
                // bindByCode directly.
                if (viewBinding.loginProtocalView.isAgree()) {
                    bindByCode();
                } else {
                    showLoginDialog();
                }

                // Tracked on every tap, whether or not the request is sent.
                SDTrackData.buryPointClick("132122", null);
            }
        });
    }

    /**
     * Delivered on the main thread, so it can touch the activity directly; only the success type
     * acts, closing with RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWXEvent(BindWXEvent event) {
        if (event.type == BindWXEvent.TYPE_SUCCESS) {
            //绑定成功
            setResult(Activity.RESULT_OK);
            finish();
            ToastUtils.show("绑定成功");
        } else if (event.type == 0) {

        }
    }

    private void bindByCode() {
        // Only the code field is checked here, and the dialog's agree path reaches this without
        // the button state, so this check is the only guard on that path.
        if (verification()) {
            SDLoginLoadingDialog.show(this);
            // The result arrives in verifyCodeSuccess or verifyCodeFail, each of which closes the
            // loading dialog shown above.
            sdLoginPresenter.verifyBind(viewBinding.etPhoneNum.getTextEx(), "REG-CDABFEVY", "910", "SDB", "3", viewBinding.etPhoneCode.getText().toString().trim());
        }
    }

    /**
     * Returns false with a toast when the trimmed code is empty, so input of only spaces counts as
     * empty.
     */
    public boolean verification() {
        if (TextUtils.isEmpty(viewBinding.etPhoneCode.getText().toString().trim())) {
            ToastUtils.show("请输入验证码");
            return false;
        }

        return true;
    }

    /**
     * 初始化手机号编辑框
     */
    private void initPhoneEdit() {
        viewBinding.etPhoneNum.setSeparator(" ");
        viewBinding.etPhoneNum.setPattern(new int[]{3, 4, 4});
        // The flag is recomputed from the separator-free digit count on every change, so pasted or
        // deleted text updates the button at once.
        viewBinding.etPhoneNum.setOnXTextChangeListener(new CustomEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    int length = charSequence.toString().replace(" ", "").length();
                    // With the " " separator and the 3-4-4 pattern, a full number shows as
                    // "138 1234 5678"; separators are not counted, so a full number has 11 digits.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getVerifyCode() {
        // Only emptiness is checked, so a partial number is still sent; the loading dialog shown
        // next is closed by sendVerifyCodeSuccess or sendVerifyCodeFail.
        if (TextUtils.isEmpty(viewBinding.etPhoneNum.getTextEx())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        SDLoginLoadingDialog.show(this);
        sdLoginPresenter.sendVerifyCode(viewBinding.etPhoneNum.getTextEx(), "REG-CDABFEVY");
    }

    /**
     * Called from verifyCodeSuccess; posts the bind event first, then, only for a non-null user,
     * saves the user and posts a login event, and finally closes with RESULT_OK.
     */
    private void bindByCodeSuccess(SDLoginUserInfo userInfo) {
        if (!isFinishing() && !isDestroyed()) {
            SDLoginLoadingDialog.close();
        }
        BindPhoneEvent.post("bind_success");
        if (userInfo != null) {
            //保存用户信息并发送登录成功通知
            SDLoginUserManager.getInstance().saveUserInfo(userInfo);
            LoginEvent.post(userInfo, LoginEvent.TYPE_LOGIN_IN);
        }
        setResult(Activity.RESULT_OK);
        ToastUtils.show("绑定成功");
        finish();
    }

    /**
     * Both flags must be true; for example a full 11-digit number with a short code leaves the
     * button unselected and unclickable.
     */
    private void setBtnStatus() {
        boolean isSelected;
        if (isPhoneNum && isPhoneCode) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        viewBinding.tvLoginSure.setSelected(isSelected);
        viewBinding.tvLoginSure.setClickable(isSelected);
    }

    private void startTimerCount() {
        // The code button stays unclickable until onFinish calls resetCodeStatus, which blocks
        // repeat sends during the countdown.
        viewBinding.tvGetCode.setClickable(false);
        startTimer();
    }

    private void startTimer() {
        long countDownInterval = TimeUnit.SECONDS.toMillis(1);
        if (timerCount == null) {
            // The extra 500 ms puts the first tick near 60500 ms left, so 60500 / 1000 shows 60s
            // rather than 59s when the tick comes a few milliseconds late.
            timerCount = new TimerCount(TimeUnit.SECONDS.toMillis(60) + 500, countDownInterval);
        }

        // Calling start on the reused timer begins a fresh countdown from the full duration.
        timerCount.start();
    }

    private void resetCodeStatus() {
        viewBinding.tvGetCode.setClickable(true);
        viewBinding.tvGetCode.setText("获取验证码");
        viewBinding.tvGetCode.setTextColor(getResources().getColor(R.color.color_FE6600));
    }

    /**
     * 弹协议框
     */
    private void showLoginDialog() {
        // The content is the three strings joined with no separator; setTextHint later finds the
        // user and privacy parts inside it.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.text_login_dialog_content));
        stringBuilder.append(getString(R.string.text_login_dialog_user));
        stringBuilder.append(getString(R.string.text_login_dialog_privacy));
        SpannableStringBuilder contentBuilder = setTextHint(stringBuilder.toString());
        // setTextHint returns null only for empty content, and then plain text is used.
        if (contentBuilder == null) {
            contentBuilder = new SpannableStringBuilder(stringBuilder.toString());
        }

        CommonDialog dialog = new CommonDialog(this);
        dialog.setCancelabled(false)
                .setCancelOnTouchOutside(false)
                .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN)
                .setContentMovementMethod(true)
                .setLeftButton(getString(R.string.text_disagree))
                .setRightButton(getString(R.string.text_agree))
                .setTitleStr(getString(R.string.text_login_dialog_title))
                .setContentMovementMethod(true)
                .setContent(contentBuilder)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Agreeing sends the request directly; the negative listener does nothing.
                        bindByCode();
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        dialog.show();
    }

    private SpannableStringBuilder setTextHint(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpanUser = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F59F8));
        String userStr = getString(R.string.text_login_dialog_user);
        // Span bounds come from the first occurrence of each string; for example 20 characters of
        // content followed by a 6-character user string gives a span from 20 to 26, end exclusive.
        int startIndexUser = content.indexOf(userStr);
        int endIndexUser = content.indexOf(userStr) + userStr.length();
        // Flag 1 marks the user agreement link; onTextClick uses it to pick the page.
        TextClick textClick = new TextClick(this, 1);
        textClick.setOnTextClickListener(this);
        spannableString.setSpan(textClick, startIndexUser, endIndexUser, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpanUser, startIndexUser, endIndexUser, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String privateStr = getString(R.string.text_login_dialog_privacy);
        int startIndexPrivate = content.indexOf(privateStr);
        int endIndexPrivate = content.indexOf(privateStr) + privateStr.length();
        // A separate TextClick with flag 2 lets the privacy link report its own flag.
        textClick = new TextClick(this, 2);
        textClick.setOnTextClickListener(this);
        // 同一个 span 对象再次 setSpan 会被移动，隐私协议需要单独的颜色 span
        ForegroundColorSpan colorSpanPrivate = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F59F8));
        spannableString.setSpan(textClick, startIndexPrivate, endIndexPrivate, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpanPrivate, startIndexPrivate, endIndexPrivate, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void onTextClick(int flag) {

        //用户协议
        String url = "";
        // Flags 1 and 2 match the TextClick objects built in setTextHint; the chosen url goes to
        // the webview route as web_url.
        if (flag == 1) {
            url = "https://www.company.example/luban/p7mjtx4e3k4f/1";
        } else if (flag == 2) {
            //隐私协议
            url = "https://www.company.example/luban/3dhk3hyap2ip/1";
        }
        ARouter.getInstance().build("/webview/WebViewActivity").withString("web_url", url).navigation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back arrow also lands here, so every manual exit posts a login-cancel event with no
        // user and sets RESULT_CANCELED.
        LoginEvent.post(null, LoginEvent.TYPE_LOGIN_CANCEL);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch this
        // activity's views after it is gone.
        EventBus.getDefault().unregister(this);
        if (timerCount != null) {
            timerCount.cancel();
            timerCount = null;
        }
    }

    //倒数计时器
    class TimerCount extends CountDownTimer {

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Whole seconds by integer division, for example 45800 ms left shows 45s; the text is
            // greyed on each tick.
            viewBinding.tvGetCode.setText(l / 1000 + "s");
            viewBinding.tvGetCode.setTextColor(getResources().getColor(R.color.color_999999));
        }

        @Override
        public void onFinish() {
            // Restores the label, colour and clickability when the countdown ends.
            resetCodeStatus();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; requests go through sdLoginPresenter instead.
        return null;
    }
}
