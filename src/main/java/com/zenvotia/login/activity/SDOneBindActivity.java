/*
 * Screen that shows SDOneBindView, listens to its callbacks and starts the one-click bind. Closing
 * finishes it. Both the other-option click and a failed phone-number lookup open
 * SDPhoneBindActivity without finishing this one.
 */
package com.zenvotia.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenvotia.login.api.SDOneBindViewCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.view.SDOneBindView;

public class SDOneBindActivity extends Activity implements SDOneBindViewCallBack {

    SDOneBindView mSDOneBindView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSDOneBindView = new SDOneBindView(this);
        setContentView(mSDOneBindView);
        // The callback is registered before initOneBind, so results the flow reports from then on
        // reach this activity.
        mSDOneBindView.setSDOneBindViewCallBack(this);
        mSDOneBindView.initOneBind();
    }

    @Override
    public void onCloseClick() {

        finish();
    }


    @Override
    public void onOtherLoginClick() {

        Intent intent = new Intent(this, SDPhoneBindActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLinkClick(int index,String link) {

    }

    @Override
    public void onGetPhoneNumberFail() {
        Intent intent = new Intent(this, SDPhoneBindActivity.class);
        startActivity(intent);

    }

    @Override
    public void onBindSuccess(SDLoginUserInfo userInfo) {
        // Success only shows a short toast; the screen stays open.
        Toast.makeText(this, "一键绑定成功", Toast.LENGTH_SHORT).show();


    }

}
