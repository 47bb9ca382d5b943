/*
 * Shows a one-tap phone login screen with a WeChat option and reports events to a host callback.
 * initView inflates the layout and wires the close, login, other-phone and WeChat buttons and the
 * agreement links. initOneLogin opens the shared loading dialog, creates the SDOneLoginUtils
 * helper and requests the device number, then registers a WeChat result listener on the shared
 * SDLoginWXUtils instance. Tapping login with the agreement ticked requests a token. A successful
 * one-tap result and a successful WeChat login both reach the host through onLoginSuccess, and
 * each one-tap result closes the loading dialog.
 */
package com.zenvotia.login.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.login.R;
import com.zenvotia.login.api.SDLoginAgreementCallBack;
import com.zenvotia.login.api.SDLoginWXCallBack;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.api.SDOneLoginViewCallBack;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.zenvotia.login.utils.SDOneLoginUtils;

public class SDOneLoginView extends FrameLayout implements View.OnClickListener {

    private     Context                     mContext;
    /**
     * Created only in initOneLogin, which must run before the login button is pressed.
     */
    private     SDOneLoginUtils             mSDOneLoginUtils;
    /**
     * Null-checked at each use; events are dropped until it is set.
     */
    private     SDOneLoginViewCallBack      mOneLoginViewCallBack;

    /**
     * Its background is cleared by startLoginOutAnimation before the content slides away.
     */
    private     FrameLayout                 mRootView;
    private     LinearLayout                mContentView;
    private     ImageView                   mLogo;
    private     TextView                    mTitle;
    private     ImageView                   mClose;
    private     TextView                    mPhoneNum;
    private     TextView                    mOperator;
    private     TextView                    mLoginBtn;
    private     SDLoginAgreementView        mProtoView;
    private     TextView                    mOtherLogin;
    private     TextView                    mWeChat;

    public SDOneLoginView(Context context) {
        super(context);
        initView(context);
    }

    public SDOneLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SDOneLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated with no parent and attached by addView at the end of initView.
        View view = LayoutInflater.from(context).inflate(R.layout.sd_login_one_login_view, null, false);
        mRootView = view.findViewById(R.id.sd_login_one_login_root);
        mContentView = view.findViewById(R.id.sd_login_one_login_content);
        mLogo = view.findViewById(R.id.sd_login_one_login_logo);
        mTitle = view.findViewById(R.id.sd_login_one_login_title);
        mClose = view.findViewById(R.id.sd_login_one_login_close);
        mClose.setOnClickListener(this);
        mPhoneNum = view.findViewById(R.id.sd_login_one_login_phone);
        mOperator = view.findViewById(R.id.sd_login_one_login_operator);
        mLoginBtn = view.findViewById(R.id.sd_login_one_login_btn);
        mLoginBtn.setOnClickListener(this);
        mProtoView = view.findViewById(R.id.sd_login_one_login_proto_view);
        // LOGIN_CODE is passed here where the bind view passes BIND_CODE; the link callbacks map
        // onto the same onLinkClick codes.
        mProtoView.currentLoginStatus(SDLoginAgreementView.LOGIN_CODE, new SDLoginAgreementCallBack() {
            @Override
            public void onServiceAgreement() {//服务协议富文本被点击了
                if (mOneLoginViewCallBack != null){
                    // Link codes are 0 for service, 1 for privacy and 2 for the operator
                    // agreement. Only code 2 carries the URL.
                    mOneLoginViewCallBack.onLinkClick(0,null);
                }
            }
            @Override
            public void onPrivacyPolicy() {//隐私政策富文本被点击了
                if (mOneLoginViewCallBack != null){
                    mOneLoginViewCallBack.onLinkClick(1,null);
                }
            }
            @Override
            public void onOperatorAgreement(String operatorPageUrl) {//运营商协议富文本被点击了
                if (mOneLoginViewCallBack != null){
                    mOneLoginViewCallBack.onLinkClick(2,operatorPageUrl);
                }
            }
        });
        mOtherLogin = view.findViewById(R.id.sd_login_one_login_other_phone);
        mOtherLogin.setOnClickListener(this);
        mWeChat = view.findViewById(R.id.sd_login_one_login_wechat);
        mWeChat.setOnClickListener(this);

        addView(view);
    }

    public void setOneLoginViewCallBack(
            SDOneLoginViewCallBack mOneLoginViewCallBack) {
        this.mOneLoginViewCallBack = mOneLoginViewCallBack;
    }

    public void initOneLogin(){
        // Stays up until getNumberResult closes the shared static dialog.
        SDLoginLoadingDialog.show(mContext);
        mSDOneLoginUtils = new SDOneLoginUtils();
        mSDOneLoginUtils.setOneLoginCallBack(new SDOneLoginCallBack() {
            @Override
            public void getNumberResult(SDOneLoginPhoneBean sdOneLoginPhoneBean) {
                // The fields are filled only when a bean exists and reports a number; otherwise
                // the host gets onGetPhoneNumberFail.
                if (sdOneLoginPhoneBean != null && sdOneLoginPhoneBean.isIfNumberResult()){
                    mPhoneNum.setText(sdOneLoginPhoneBean.getPhoneNum());
                    mOperator.setText(sdOneLoginPhoneBean.getOperator());
                    mProtoView.supplierData(sdOneLoginPhoneBean.getAgreementName(), sdOneLoginPhoneBean.getAgreementUrl());
                }else {
                    if (mOneLoginViewCallBack != null){
                        mOneLoginViewCallBack.onGetPhoneNumberFail();
                    }
                }
                // Runs on both branches, so the dialog closes either way.
                SDLoginLoadingDialog.close();
            }

            @Override
            public void getOneLoginResultBean(SDOneLoginResultBean resultBean) {
                // A null or unsuccessful token result also goes to onGetPhoneNumberFail, not to a
                // separate login failure callback.
                if (resultBean != null && resultBean.isSuccess()){
                    if (mOneLoginViewCallBack != null){
                        mOneLoginViewCallBack.onLoginSuccess(resultBean.getUserInfo());
                    }
                }else {
                    if (mOneLoginViewCallBack != null){
                        mOneLoginViewCallBack.onGetPhoneNumberFail();
                    }
                }
                // Closes the dialog opened by the login button on success or failure.
                SDLoginLoadingDialog.close();
            }
        });
        // Starts the number lookup; its answer arrives in getNumberResult above.
        mSDOneLoginUtils.reqOneLoginPhone();

        // WeChat results come through the shared SDLoginWXUtils instance, so they reach this view
        // only after initOneLogin has set this listener.
        SDLoginWXUtils.getInstance().setSDLoginWXCallBack(new SDLoginWXCallBack() {
            @Override
            public void onWxLoginSuccess(SDLoginUserInfo userInfo) {
                if (mOneLoginViewCallBack != null){
                    // A WeChat login ends in the same onLoginSuccess as one-tap login, so the host
                    // handles both alike.
                    mOneLoginViewCallBack.onLoginSuccess(userInfo);
                }
            }

            @Override
            public void onWxLoginFail(String err) {
                if (mOneLoginViewCallBack != null){
                    mOneLoginViewCallBack.onWxLoginFail(err);
                }
            }

            // Bind results are not acted on by this login screen.
            @Override
            public void onWxBindSuccess() {

            }

            @Override
            public void onWxBindFail(String err) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sd_login_one_login_close) {
            if (mOneLoginViewCallBack != null) {
                mOneLoginViewCallBack.onCloseClick();
            }

        } else if (view.getId() == R.id.sd_login_one_login_btn) {
            // If the box is unticked, nothing is requested and only a toast appears.
            if (mProtoView.isSelect){//为TRUE代表为选中，否则为未选中
                SDLoginLoadingDialog.show(mContext);
                // No user token is sent here, whereas the bind view sends the stored one; the
                // outcome arrives in getOneLoginResultBean.
                mSDOneLoginUtils.reqOneLoginToken(null,
                        Constant.THIRD_TYPE, Constant.BIZ_TYPE, Constant.CHANNEL,
                        Constant.PLATFORM, Constant.CATEGORY, Constant.SD_KEY);
            }else {
                Toast.makeText(mContext, getResources().getString(R.string.sd_login_check_login_agreement), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.sd_login_one_login_other_phone) {
            if (mOneLoginViewCallBack != null) {
                mOneLoginViewCallBack.onOtherLoginClick();
            }

        }else if (view.getId() == R.id.sd_login_one_login_wechat) {
            // The WeChat login is started before the host is told of the click; its result arrives
            // later through the listener set in initOneLogin.
            SDLoginWXUtils.getInstance().loginToWx();
            if (mOneLoginViewCallBack != null) {
                mOneLoginViewCallBack.onWeChatClick();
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
     * 设置标题
     *
     * @param title
     */
    private void setTitle(String title) {
        // Does nothing if the title view is absent.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * 设置协议是否勾选：为TRUE代表为选中，否则为未选中
     * @param isSelect
     */
    public void setProtoSelect(boolean isSelect){
        // This is the flag the login button reads before requesting a token.
        if(mProtoView != null) mProtoView.setSelect(isSelect);
    }

    /**
     * 获取颜色资源ID
     * @return
     */
    public int getImmersedColorId()
    {
        // Returns one fixed colour resource ID, not a resolved colour value, so callers must
        // resolve it themselves.
        return R.color.sd_login_color_CC000000;
    }

    /**
     * 添加退出动画
     */
    private void startLoginOutAnimation(final View target) {
        // The root background is made transparent first, so only the target's slide is seen while
        // the panel leaves.
        mRootView.setBackgroundColor(getResources().getColor(R.color.sd_login_color_transparent));
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves target down by its own height: a 400 px tall view goes from translationY 0 to 400
        // over the 250 ms set below.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationY", 0, target.getHeight());
        animatorSet.setDuration(250);
        animatorSet.play(objectAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the slide ends, the host gets onCloseClick, the same event as the close
                // button.
                if (mOneLoginViewCallBack != null) {
                    mOneLoginViewCallBack.onCloseClick();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
