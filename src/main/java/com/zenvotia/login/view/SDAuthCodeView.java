/*
 * Shows a verification-code entry view for logging in or binding a phone number, with a resend
 * button gated by a 60-second countdown. initView must be called first: it inflates the layout,
 * finds the child views and creates the SDLoginUtils instance, so setLoginParams and isBind reach
 * null views if called earlier. Confirm becomes clickable once more than three characters are
 * typed, and pressing it calls verifyBind or verifyLogin depending on mIsBind. Results come back
 * through SDPhoneLoginCallback, which closes the loading dialog and forwards verification outcomes
 * to SDAuthCodeViewCallBack.
 */
package com.zenvotia.login.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.geetest.common.support.ContextCompat;
import com.zenvotia.login.R;
import com.zenvotia.login.api.SDAuthCodeViewCallBack;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUtils;

import java.util.concurrent.TimeUnit;

public class SDAuthCodeView extends FrameLayout implements View.OnClickListener {

    private TextView mPhone;
    private EditText mAuthCodeEdit;
    private TextView mSecond;
    private TextView mConfirm;
    private TimerCount timerCount;
    private Activity mContext;

    /**
     * Confirm is enabled only when the typed length exceeds this value, so "123" keeps it disabled
     * and "1234" enables it.
     */
    private final int AT_MOST_INPUT_NUM = 3;
    private final int MAX_INPUT = 6;
    private String mPhoneNumber;
    private boolean mIsBind;

    private SDLoginUtils mSDLoginUtils;
    private SDAuthCodeViewCallBack mSDAuthCodeViewCallBack;

    public SDAuthCodeView(Context context) {
        super(context);
    }

    public SDAuthCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAuthCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSDAuthCodeViewCallBack(SDAuthCodeViewCallBack callBack) {
        mSDAuthCodeViewCallBack = callBack;
    }

    /**
     * 需要传入的参数
     * @param phoneNumber
     */
    public void setLoginParams(String phoneNumber) {
        mPhoneNumber = phoneNumber;
        // A null or empty number leaves the label unchanged, but mPhoneNumber is still
        // overwritten, and that value is what resend and verify use.
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            mPhone.setText(mPhoneNumber);
        }
    }

    /**
     * 是否为绑定页面，默认为false，如果是true 则需要调用此函数
     * @param isBind
     */
    public void isBind(boolean isBind) {
        mIsBind = isBind;
        // Must follow initView, because mConfirm and mContext are only set there.
        mConfirm.setText(isBind ? mContext.getString(R.string.sd_login_bind_now):mContext.getString(R.string.sd_login_login_now));
    }

    public void initView(Activity context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.sd_login_auth_code_view, null, false);
        mPhone = view.findViewById(R.id.sd_login_auth_code_phone);

        mAuthCodeEdit = view.findViewById(R.id.sd_login_auth_code_edit);
        mAuthCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                int length = text.length();

                setBtnStatus(length > AT_MOST_INPUT_NUM);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mSecond = view.findViewById(R.id.sd_login_auth_code_second);
        mSecond.setOnClickListener(this);

        mConfirm = view.findViewById(R.id.sd_login_auth_code_confirm);
        mConfirm.setOnClickListener(this);
        // Confirm starts disabled because the text watcher updates it only when the text changes.
        setBtnStatus(false);

        addView(view);

        initData();
    }

    private void initData() {
        mSDLoginUtils = new SDLoginUtils(mContext);
        mSDLoginUtils.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
            @Override
            public void sendVerifyCodeSuccess() {
                SDLoginLoadingDialog.close();
                // The countdown restarts only after the server accepts the resend. A failed resend
                // leaves the resend button clickable so the user can retry.
                sendCode();
                Toast.makeText(mContext, mContext.getString(R.string.sd_login_second_send), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void sendVerifyCodeFail(String errorMsg) {
                SDLoginLoadingDialog.close();
                if (!TextUtils.isEmpty(errorMsg)) {
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void verifyCodeSuccess(SDLoginUserInfo sdLoginUserInfo) {
                SDLoginLoadingDialog.close();
                if (mSDAuthCodeViewCallBack != null) {
                    mSDAuthCodeViewCallBack.verifyCodeSuccess(sdLoginUserInfo);
                }
            }

            @Override
            public void verifyCodeFail(String errorMsg) {
                SDLoginLoadingDialog.close();
                if (mSDAuthCodeViewCallBack != null) {
                    mSDAuthCodeViewCallBack.verifyCodeFail(errorMsg);
                }
            }
        });

        // Only disables resend and starts the countdown; no code request is made here.
        sendCode();
    }

    private void setBtnStatus(boolean state) {
        mConfirm.setSelected(state);
        mConfirm.setClickable(state);
    }

    private void sendCode() {
        mSecond.setClickable(false);
        startTimer();
    }

    private void startTimer() {
        // The timer is created once and reused, and start runs the same countdown again on each
        // resend.
        if (timerCount == null) {
            // 计时60秒，每秒回调一次
            timerCount = new TimerCount(TimeUnit.SECONDS.toMillis(60) + 500, TimeUnit.SECONDS.toMillis(1));
        }
        // 开始倒计时
        timerCount.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timerCount != null) {
            // Stops ticks from touching the views after this view leaves the window.
            timerCount.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sd_login_auth_code_second) {
            // 点击重新发送验证码
            SDLoginLoadingDialog.show(mContext);
            mSDLoginUtils.sendVerifyCode(mPhoneNumber, Constant.LOGIN_KEY);
        } else if (id == R.id.sd_login_auth_code_confirm) {
            // 点击登录或绑定
            SDLoginLoadingDialog.show(mContext);
            // Surrounding spaces are trimmed before sending. The dialog shown above is closed by
            // verifyCodeSuccess or verifyCodeFail.
            String code = mAuthCodeEdit.getText().toString().trim();
            if (mIsBind) {
                // The bind request passes no channel, unlike the login request below.
                mSDLoginUtils.verifyBind(mPhoneNumber, Constant.LOGIN_KEY, Constant.THIRD_TYPE, Constant.BIZ_TYPE, Constant.PLATFORM, code);
            } else {
                mSDLoginUtils.verifyLogin(mPhoneNumber, Constant.LOGIN_KEY, Constant.THIRD_TYPE, Constant.BIZ_TYPE, Constant.PLATFORM, Constant.CHANNEL, code);
            }
        }
    }

    class TimerCount extends CountDownTimer {

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are truncated to whole seconds, and the label switches to the
            // counting color while resend is disabled.
            mSecond.setText(millisUntilFinished / 1000 + "s后重新发送");
            mSecond.setTextColor(ContextCompat.getColor(mContext, R.color.sd_login_color_999999));
        }

        @Override
        public void onFinish() {

            // Resend becomes clickable again only here, undoing the disable done in sendCode.
            mSecond.setClickable(true);
            mSecond.setText(getResources().getText(R.string.sd_login_resend_text));
            mSecond.setTextColor(ContextCompat.getColor(mContext, R.color.sd_login_color_1C73FE));
        }
    }
}
