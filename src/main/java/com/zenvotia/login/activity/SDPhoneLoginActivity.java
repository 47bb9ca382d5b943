/*
 * Screen that hosts SDPhoneLoginView for logging in with a phone code, and it also receives WeChat
 * login results. A sent code opens SDAuthCodeSdkActivity with the phone number. Failures appear as
 * toasts when they carry text.
 */
package com.zenvotia.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.login.api.SDPhoneLoginViewCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.view.SDPhoneLoginView;

public class SDPhoneLoginActivity extends Activity implements SDPhoneLoginViewCallBack {


    SDPhoneLoginView mSDPhoneLoginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSDPhoneLoginView = new SDPhoneLoginView(this);
        setContentView(mSDPhoneLoginView);
        mSDPhoneLoginView.initView(this);
        mSDPhoneLoginView.setPhoneLoginViewCallBack(this);
    }

    @Override
    public void onCloseClick() {

        finish();
    }

    @Override
    public void sendVerifyCodeSuccess(String phone) {
        // Only key_phone is passed, with no is_bind extra, which separates this path from
        // SDPhoneBindActivity's.
        Intent intent = new Intent(this, SDAuthCodeSdkActivity.class);
        intent.putExtra("key_phone", phone);
        startActivity(intent);
    }

    @Override
    public void sendVerifyCodeFail(String errorMsg) {
        if(!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same branching as a one-click login result. A null user is ignored, a user with a bound
     * mobile gets the success toast, and any other user is sent to SDOneBindActivity to bind a
     * phone.
     */
    @Override
    public void onWxLoginSuccess(SDLoginUserInfo userInfo) {
        if (userInfo != null) {
            if (userInfo.isBindMobile()) {
                Toast.makeText(this, "一键登录成功", Toast.LENGTH_SHORT).show();

            } else {

                Intent intent = new Intent(this, SDOneBindActivity.class);
                startActivity(intent);
            }


        }

    }

    /**
     * Toast only for non-empty messages, as in sendVerifyCodeFail.
     */
    @Override
    public void onWxLoginFail(String errorMsg) {
        if(!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onWeChatClick() {

    }

    @Override
    public void onLinkClick(int index, String link) {

    }
}
