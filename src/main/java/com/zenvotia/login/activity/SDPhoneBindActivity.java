/*
 * Screen that hosts SDPhoneBindView for binding a phone number. It initializes the view, registers
 * itself for callbacks, and moves to SDAuthCodeSdkActivity once a code is sent. Only the close,
 * code-sent and code-failure callbacks do anything; the WeChat and link callbacks are empty.
 */
package com.zenvotia.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zenvotia.login.api.SDPhoneLoginViewCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.view.SDPhoneBindView;

public class SDPhoneBindActivity extends Activity implements SDPhoneLoginViewCallBack {

    SDPhoneBindView mSDPhoneBindView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSDPhoneBindView = new SDPhoneBindView(this);
        setContentView(mSDPhoneBindView);
        mSDPhoneBindView.initView(this);
        mSDPhoneBindView.setPhoneLoginViewCallBack(this);
    }

    @Override
    public void onCloseClick() {

        finish();
    }


    @Override
    public void onWxLoginSuccess(SDLoginUserInfo userInfo) {

    }

    @Override
    public void onWxLoginFail(String errorMsg) {

    }

    @Override
    public void onWeChatClick() {

    }

    @Override
    public void sendVerifyCodeSuccess(String phone) {

        Log.i("sdlogin", "VerifyCodeSuccess");
        Intent intent = new Intent(this, SDAuthCodeSdkActivity.class);
        // is_bind=true marks the code screen as part of binding; SDPhoneLoginActivity opens the
        // same screen without this extra.
        intent.putExtra("is_bind",true);
        intent.putExtra("key_phone", phone);
        startActivity(intent);

    }

    @Override
    public void sendVerifyCodeFail(String errorMsg) {
        // The failure is logged even when the message is empty, but only a non-empty message is
        // shown as a toast.
        Log.i("sdlogin", "VerifyCodeFail=====" + errorMsg);

        if(!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onLinkClick(int index, String link) {

    }
}
