package com.zenvotia.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.login.api.SDAuthCodeViewCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.view.SDAuthCodeView;

/**
 * Verify-code screen, opened by the phone login and phone bind screens once the code was sent.
 * Extras: key_phone is the number the code went to, is_bind (default false) picks the bind flow.
 */
public class SDAuthCodeSdkActivity extends Activity implements SDAuthCodeViewCallBack {

    public static final String KEY_PHONE = "key_phone";
    public static final String IS_BIND = "is_bind";

    SDAuthCodeView mSDAuthCodeView;
    private boolean mIsBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phone = getIntent().getStringExtra(KEY_PHONE);
        mIsBind = getIntent().getBooleanExtra(IS_BIND, false);

        mSDAuthCodeView = new SDAuthCodeView(this);
        setContentView(mSDAuthCodeView);
        // initView builds the views that setLoginParams and isBind write to, so it goes first.
        mSDAuthCodeView.initView(this);
        mSDAuthCodeView.setSDAuthCodeViewCallBack(this);
        mSDAuthCodeView.setLoginParams(phone);
        mSDAuthCodeView.isBind(mIsBind);
    }

    /**
     * The user info is already saved by SDLoginUtils; this screen only confirms and closes.
     */
    @Override
    public void verifyCodeSuccess(SDLoginUserInfo userInfo) {
        Toast.makeText(this, mIsBind ? "绑定成功" : "登录成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * A null or empty message shows nothing, and the screen stays open for another try.
     */
    @Override
    public void verifyCodeFail(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
