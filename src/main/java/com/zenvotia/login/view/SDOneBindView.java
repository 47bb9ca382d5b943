/*
 * Shows a one-tap phone-number bind screen and reports its events to a host callback. initView
 * inflates the layout, wires the close, bind and other-bind buttons and maps the agreement links
 * to onLinkClick codes. initOneBind opens the shared loading dialog, creates the SDOneLoginUtils
 * helper and asks it for the device number, whose result fills the phone, operator and agreement
 * views. Pressing bind with the agreement ticked reopens the dialog and requests a token. Both
 * results close the dialog and reach the host as success or failure.
 */
package com.zenvotia.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.login.R;
import com.zenvotia.login.api.SDLoginAgreementCallBack;
import com.zenvotia.login.api.SDOneBindViewCallBack;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.login.utils.SDOneLoginUtils;

public class SDOneBindView extends FrameLayout implements View.OnClickListener {

    private     Context            mContext;
    /**
     * Created only in initOneBind, so that method must run before the bind button is pressed.
     */
    private     SDOneLoginUtils    mSDOneLoginUtils;
    /**
     * Each use is null-checked, so events are dropped until the host sets it.
     */
    private SDOneBindViewCallBack mSDOneBindViewCallBack;

    private     ImageView                   mClose;
    private     ImageView                   mLogo;
    private     TextView                    mPhoneNum;
    private     TextView                    mOperator;
    private     SDLoginAgreementView        mProtoView;
    private     TextView                    mOneBindBtn;
    private     TextView                    mOtherBindBtn;

    public SDOneBindView(Context context) {
        super(context);
        initView(context);
    }

    public SDOneBindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SDOneBindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated with no parent and attached by addView at the end of initView.
        View view = LayoutInflater.from(context).inflate(R.layout.sd_login_one_bind_view, null, false);

        mClose = view.findViewById(R.id.sd_login_one_bind_back);
        mClose.setOnClickListener(this);
        mLogo = view.findViewById(R.id.sd_login_one_bind_logo);
        mPhoneNum = view.findViewById(R.id.sd_login_one_bind_phone);
        mOperator = view.findViewById(R.id.sd_login_one_bind_operator);
        mOneBindBtn = view.findViewById(R.id.sd_login_one_bind_btn);
        mOneBindBtn.setOnClickListener(this);
        mOtherBindBtn = view.findViewById(R.id.sd_login_other_bind_btn);
        mOtherBindBtn.setOnClickListener(this);
        mProtoView = view.findViewById(R.id.sd_login_one_bind_proto_view);
        // The three agreement link callbacks are mapped onto onLinkClick codes for the host.
        mProtoView.currentLoginStatus(SDLoginAgreementView.BIND_CODE, new SDLoginAgreementCallBack() {
            @Override
            public void onServiceAgreement() {//服务协议富文本被点击了
                if (mSDOneBindViewCallBack != null){
                    // Link codes are 0 for the service agreement, 1 for the privacy policy and 2
                    // for the operator agreement. Only code 2 carries the URL; the others pass
                    // null.
                    mSDOneBindViewCallBack.onLinkClick(0,null);
                }
            }
            @Override
            public void onPrivacyPolicy() {//隐私政策富文本被点击了
                if (mSDOneBindViewCallBack != null){
                    mSDOneBindViewCallBack.onLinkClick(1,null);
                }
            }
            @Override
            public void onOperatorAgreement(String operatorPageUrl) {//运营商协议富文本被点击了
                if (mSDOneBindViewCallBack != null){
                    mSDOneBindViewCallBack.onLinkClick(2,operatorPageUrl);
                }
            }
        });

        addView(view);
    }

    public void setSDOneBindViewCallBack(
            SDOneBindViewCallBack mSDOneBindViewCallBack) {
        this.mSDOneBindViewCallBack = mSDOneBindViewCallBack;
    }

    public void initOneBind(){
        // Stays up until getNumberResult calls close on the shared static dialog.
        SDLoginLoadingDialog.show(mContext);
        mSDOneLoginUtils = new SDOneLoginUtils();
        mSDOneLoginUtils.setOneLoginCallBack(new SDOneLoginCallBack() {
            @Override
            public void getNumberResult(SDOneLoginPhoneBean sdOneLoginPhoneBean) {
                // The fields are filled only when a bean exists and reports a number; otherwise
                // the host gets onGetPhoneNumberFail and the fields keep their layout text.
                if (sdOneLoginPhoneBean != null && sdOneLoginPhoneBean.isIfNumberResult()){
                    mPhoneNum.setText(sdOneLoginPhoneBean.getPhoneNum());
                    mOperator.setText(sdOneLoginPhoneBean.getOperator());
                    mProtoView.supplierData(sdOneLoginPhoneBean.getAgreementName(), sdOneLoginPhoneBean.getAgreementUrl());
                }else {
                    if (mSDOneBindViewCallBack != null){
                        mSDOneBindViewCallBack.onGetPhoneNumberFail();
                    }
                }
                // Runs on both branches, so the dialog closes whether or not a number came back.
                SDLoginLoadingDialog.close();
            }

            @Override
            public void getOneLoginResultBean(SDOneLoginResultBean resultBean) {
                // A null or unsuccessful result goes to onGetPhoneNumberFail, the same callback as
                // a missing number.
                if (resultBean != null && resultBean.isSuccess()){
                    if (mSDOneBindViewCallBack != null){
                        mSDOneBindViewCallBack.onBindSuccess(resultBean.getUserInfo());
                    }
                }else {
                    if (mSDOneBindViewCallBack != null){
                        mSDOneBindViewCallBack.onGetPhoneNumberFail();
                    }
                }
                SDLoginLoadingDialog.close();
            }
        });
        // Starts the number lookup; its answer arrives in getNumberResult above.
        mSDOneLoginUtils.reqOneLoginPhone();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.sd_login_one_bind_back) {
            if (mSDOneBindViewCallBack != null) {
                mSDOneBindViewCallBack.onCloseClick();
            }

        } else if (i == R.id.sd_login_one_bind_btn) {
            // If the box is unticked, nothing is requested and only a toast appears.
            if (mProtoView.isSelect){//为TRUE代表为选中，否则为未选中
                SDLoginLoadingDialog.show(mContext);
                // Sends the stored user token with the fixed Constant values;
                // getOneLoginResultBean gets the answer and closes the dialog shown just above.
                mSDOneLoginUtils.reqOneLoginToken(SDLoginUserManager.getInstance().getToken(),
                        Constant.THIRD_TYPE, Constant.BIZ_TYPE, Constant.CHANNEL,
                        Constant.PLATFORM, Constant.CATEGORY, Constant.SD_KEY);
            }else {
                Toast.makeText(mContext, getResources().getString(R.string.sd_login_check_bind_agreement), Toast.LENGTH_SHORT).show();
            }
        } else if (i == R.id.sd_login_other_bind_btn) {
            // The other-bind choice is left entirely to the host; this view does nothing else on
            // that click.
            if (mSDOneBindViewCallBack != null) {
                mSDOneBindViewCallBack.onOtherLoginClick();
            }

        }
    }

    /**
     * 设置logo
     *
     * @param logoId
     */
    private void setLogo(int logoId) {
        // Does nothing if the logo view is absent.
        if (mLogo != null) {
            mLogo.setImageResource(logoId);
        }
    }

    /**
     * 设置协议是否勾选：为TRUE代表为选中，否则为未选中
     * @param isSelect
     */
    public void setProtoSelect(boolean isSelect){
        // This is the flag the bind button reads before requesting a token.
        if(mProtoView != null) mProtoView.setSelect(isSelect);
    }
}
