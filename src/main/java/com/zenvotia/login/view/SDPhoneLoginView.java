/*
 * Shows the phone-login screen, with an extra WeChat button beside the phone form. initView
 * inflates the layout and wires the back button, phone field, next button, WeChat icon and
 * agreement view. It then calls initData, which creates SDLoginUtils for sending codes and
 * registers a WeChat result callback on SDLoginWXUtils.getInstance(). A tap on the next button
 * runs login(), which validates the input, shows the loading dialog and requests a code; the send
 * result is forwarded to the host's SDPhoneLoginViewCallBack and closes the dialog. A WeChat tap
 * starts the WeChat login, and its success or failure is relayed to the same host callback. The
 * constructors inflate nothing, so initView must be called first.
 */
package com.zenvotia.login.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.login.R;
import com.zenvotia.login.api.SDLoginAgreementCallBack;
import com.zenvotia.login.api.SDLoginWXCallBack;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.api.SDPhoneLoginViewCallBack;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginCommonMethod;
import com.zenvotia.login.utils.SDLoginUtils;
import com.zenvotia.login.utils.SDLoginWXUtils;

/**
 * 用户选择手机登录时将调起此View
 * 1. 输入手机号2. 选择登录协议3. 点击下一步
 *
 */
public class SDPhoneLoginView extends FrameLayout implements View.OnClickListener {

    private Activity mContext;
    private ImageView mBack;
    private ImageView mLogo;
    private TextView mTitle;
    private EditText mEdit;
    /**
     * The watcher compares the field length to this with ==. For example, 11 characters select the
     * button, while 10 or 12 do not.
     */
    private final int MAX_INPUT_PHONE_NUM = 11;
    private TextView mLoginBtn;
    /**
     * Built in initData, so it is null until initView has run.
     */
    private SDLoginUtils mSDLoginUtils;
    /**
     * May be null; each forward checks it. It is read at event time, so it can be set before or
     * after initView.
     */
    private SDPhoneLoginViewCallBack mSDPhoneLoginViewCallBack;
    private SDLoginAgreementView mProtoView;
    /**
     * Written by login() just before the code request and read by sendVerifyCodeSuccess, so the
     * host gets the number the code went to.
     */
    private String mInputPhone;
    private ImageView mWeChat;

    public SDPhoneLoginView(Context context) {
        super(context);
    }

    public SDPhoneLoginView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public SDPhoneLoginView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    /**
     * 初始化
     */
    public void initView(Activity context) {
        // Stored as an Activity for the Toasts, the loading dialog and SDLoginUtils.
        this.mContext = context;
        // Inflated without a parent and attached with addView at the end of this method.
        View contentView = LayoutInflater.from(context).inflate(R.layout.sd_login_phone_login_view, null, false);
        mBack = contentView.findViewById(R.id.sd_login_phone_login_back);
        mBack.setOnClickListener(this);
        mLogo = contentView.findViewById(R.id.sd_login_phone_login_logo);
        mTitle = contentView.findViewById(R.id.sd_login_phone_login_title);
        mEdit = contentView.findViewById(R.id.sd_login_phone_login_edit);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, "13800138000" has 11 characters and selects the button, while
                // "1380013800" has 10 and unselects it.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() == MAX_INPUT_PHONE_NUM) {
                    setBtnStatus(true);
                } else {
                    setBtnStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mLoginBtn = contentView.findViewById(R.id.sd_login_phone_login_btn);
        // Starts unselected because the field is empty after inflation.
        setBtnStatus(false);
        mLoginBtn.setOnClickListener(this);
        mProtoView = contentView.findViewById(R.id.sd_login_phone_login_proto_view);
        mWeChat = contentView.findViewById(R.id.sd_login_phone_login_wechat);
        // Shares onClick with the back and next buttons; onClick tells them apart by view id.
        mWeChat.setOnClickListener(this);
        // 登录类型
        mProtoView.currentLoginStatus(SDLoginAgreementView.LOGIN_CODE, new SDLoginAgreementCallBack() {
            @Override
            public void onServiceAgreement() {
                if (mSDPhoneLoginViewCallBack != null) {
                    mSDPhoneLoginViewCallBack.onLinkClick(0, null);
                }
            }

            @Override
            public void onPrivacyPolicy() {
                if (mSDPhoneLoginViewCallBack != null) {
                    mSDPhoneLoginViewCallBack.onLinkClick(1, null);
                }
            }

            @Override
            public void onOperatorAgreement(String operatorPageUrl) {
                if (mSDPhoneLoginViewCallBack != null) {
                    mSDPhoneLoginViewCallBack.onLinkClick(2, operatorPageUrl);
                }
            }
        });
        addView(contentView);

        // Called after mContext is set, since SDLoginUtils is constructed from it.
        initData();
    }

    private void initData() {
        mSDLoginUtils = new SDLoginUtils(mContext);
        mSDLoginUtils.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
            @Override
            public void sendVerifyCodeSuccess() {
                if (mSDPhoneLoginViewCallBack != null) {
                    mSDPhoneLoginViewCallBack.sendVerifyCodeSuccess(mInputPhone);
                }
                // Closes the dialog that login() opened, after the host is notified.
                SDLoginLoadingDialog.close();
            }

            @Override
            public void sendVerifyCodeFail(String errorMsg) {
                if (mSDPhoneLoginViewCallBack != null) {
                    mSDPhoneLoginViewCallBack.sendVerifyCodeFail(errorMsg);
                }
                SDLoginLoadingDialog.close();
            }

            // Verification results are not handled in this view; only the send step is.
            @Override
            public void verifyCodeSuccess(SDLoginUserInfo sdLoginUserInfo) {
            }

            @Override
            public void verifyCodeFail(String errorMsg) {

            }
        });

        // The WeChat result callback is registered on the object returned by getInstance(), which
        // loginToWx in onClick also uses.
        SDLoginWXUtils.getInstance().setSDLoginWXCallBack(new SDLoginWXCallBack() {
            @Override
            public void onWxLoginSuccess(SDLoginUserInfo sdLoginUserInfo) {
                if (mSDPhoneLoginViewCallBack != null) {
                    mSDPhoneLoginViewCallBack.onWxLoginSuccess(sdLoginUserInfo);
                }
            }

            @Override
            public void onWxLoginFail(String errorMsg) {
                if (mSDPhoneLoginViewCallBack != null) {
                    mSDPhoneLoginViewCallBack.onWxLoginFail(errorMsg);
                }
            }

            // The bind callbacks do nothing here; only the login outcome is forwarded.
            @Override
            public void onWxBindSuccess() {

            }

            @Override
            public void onWxBindFail(String errorMsg) {

            }
        });
    }

    /**
     * 接口回调实例
     * @param sdPhoneLoginViewCallBack
     */
    public void setPhoneLoginViewCallBack(SDPhoneLoginViewCallBack sdPhoneLoginViewCallBack) {
        this.mSDPhoneLoginViewCallBack = sdPhoneLoginViewCallBack;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sd_login_phone_login_back) {
            if (mSDPhoneLoginViewCallBack != null) {
                mSDPhoneLoginViewCallBack.onCloseClick();
            }
        } else if (v.getId() == R.id.sd_login_phone_login_btn) {
            login();
        } else if (v.getId() == R.id.sd_login_phone_login_wechat) {
            if (mSDPhoneLoginViewCallBack != null) {
                mSDPhoneLoginViewCallBack.onWeChatClick();
            }
            SDLoginWXUtils.getInstance().loginToWx();
        }
    }

    private void login() {
        // Trimmed before validation, while the watcher measured the raw text.
        mInputPhone = mEdit.getText().toString().trim();
        // Checks run in order: agreement first, then empty, then isMobileNO. Each failure shows a
        // Toast and returns before the loading dialog opens.
        if (mProtoView.isAgree()) {
            if (TextUtils.isEmpty(mInputPhone)) {
                Toast.makeText(mContext, mContext.getString(R.string.sd_login_enter_phone_number), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!SDLoginCommonMethod.isMobileNO(mInputPhone)) {
                Toast.makeText(mContext, mContext.getString(R.string.sd_login_not_phone_number_text), Toast.LENGTH_SHORT).show();
                return;
            }
            SDLoginLoadingDialog.show(mContext);
            // The outcome comes back through the SDPhoneLoginCallback from initData, whose two
            // send callbacks both close the dialog.
            mSDLoginUtils.sendVerifyCode(mInputPhone, Constant.LOGIN_KEY);
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.sd_login_check_login_agreement), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One value drives both the selected and clickable flags.
     */
    private void setBtnStatus(boolean selected) {
        mLoginBtn.setSelected(selected);
        mLoginBtn.setClickable(selected);
    }

    /**
     * The null guard turns this into a no-op before initView.
     */
    private void setLogo(int resId) {
        if (mLogo != null) {
            mLogo.setImageResource(resId);
        }
    }

    private void setTitle(String titleStr) {
        if (mTitle != null) {
            mTitle.setText(titleStr);
        }
    }

    /**
     * 设置协议选择框，true勾选，false未勾选
     * @param isSelect
     */
    public void setProtoSelect(boolean isSelect) {
        // Has no effect until initView has found mProtoView.
        if (mProtoView != null) {
            mProtoView.setSelect(isSelect);
        }
    }
}
