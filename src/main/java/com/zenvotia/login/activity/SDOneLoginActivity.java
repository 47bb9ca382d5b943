/*
 * Screen that shows SDOneLoginView and acts on its callbacks. Closing finishes it. The other-login
 * click and a failed phone-number lookup open SDPhoneLoginActivity, and a login result picks the
 * next step from the returned user. The WeChat click and link click are left empty.
 */
package com.zenvotia.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.login.api.SDOneLoginViewCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.view.SDOneLoginView;

public class SDOneLoginActivity extends Activity implements SDOneLoginViewCallBack {

    SDOneLoginView mSDOneLoginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSDOneLoginView = new SDOneLoginView(this);
        setContentView(mSDOneLoginView);
        mSDOneLoginView.setOneLoginViewCallBack(this);
        mSDOneLoginView.initOneLogin();
    }

    @Override
    public void onCloseClick() {

        finish();
    }

    @Override
    public void onWeChatClick() {

    }

    @Override
    public void onOtherLoginClick() {
        Intent intent = new Intent(this, SDPhoneLoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLinkClick(int index,String link) {

    }

    @Override
    public void onGetPhoneNumberFail() {

        Intent intent = new Intent(this, SDPhoneLoginActivity.class);
        startActivity(intent);
    }

    /**
     * A null user is ignored. A user with a bound mobile gets a success toast; otherwise
     * SDOneBindActivity is opened so a phone can be bound, with this screen left on the stack.
     */
    @Override
    public void onLoginSuccess(SDLoginUserInfo userInfo) {
        if (userInfo != null) {
            if (userInfo.isBindMobile()) {
                Toast.makeText(this, "一键登录成功", Toast.LENGTH_SHORT).show();

            } else {

                Intent intent = new Intent(this, SDOneBindActivity.class);
                startActivity(intent);
            }


        }


    }

    @Override
    public void onWxLoginFail(String errorMsg) {
        // Empty or null messages are skipped so no blank toast appears.
        if(!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
