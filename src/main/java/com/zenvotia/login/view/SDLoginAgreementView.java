/*
 * Renders the agreement row under a login or bind form: a check icon the user toggles to accept,
 * plus links to the service agreement, the privacy policy and, when supplied, the operator's
 * terms. Each constructor inflates the layout into this view, wires the clicks, then calls reset
 * to draw the icon from isSelect. Callers set the prefix wording and the SDLoginAgreementCallBack
 * through currentLoginStatus. Link clicks are forwarded to that callback and do nothing without
 * it.
 */
package com.zenvotia.login.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotia.login.R;
import com.zenvotia.login.api.SDLoginAgreementCallBack;

public class SDLoginAgreementView extends LinearLayout implements View.OnClickListener {

    public final static int LOGIN_CODE = 0;
    public final static int BIND_CODE = 1;

    private int loginTag = LOGIN_CODE;
    private String supplierUrl; // 供应商连接地址

    private Context context;

    /**
     * This public field is what isAgree reads. Assigning it directly does not redraw the icon, so
     * setSelect or reset must follow any change.
     */
    public boolean isSelect;

    ImageView mImgView;
    FrameLayout flProtocalImg;
    TextView mTxtProtocalVip;
    TextView mTxtPrivate;
    TextView thirdAgreeUrlPrivate;
    TextView tvLoginTitle1;
    LinearLayout operatorLayout;

    private SDLoginAgreementCallBack mSDLoginAgreementCallBack;

    public SDLoginAgreementView(Context context) {
        super(context);
        init(context);
    }

    public SDLoginAgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SDLoginAgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated content becomes a child of this LinearLayout
        // and layout is this view itself, so the lookups below search within it.
        View layout = inflater.inflate(R.layout.sd_login_agreement_view, this, true);
        mImgView = layout.findViewById(R.id.sd_login_protocal_img);
        flProtocalImg = layout.findViewById(R.id.sd_login_fl_protocal_img);
        mTxtProtocalVip = layout.findViewById(R.id.sd_login_protocal_vip);
        mTxtPrivate = layout.findViewById(R.id.sd_login_protocal_private);
        thirdAgreeUrlPrivate = layout.findViewById(R.id.sd_login_third_agree_url_private);
        tvLoginTitle1 = layout.findViewById(R.id.sd_login_tv_login_title_1);
        operatorLayout = layout.findViewById(R.id.sd_login_login_agreement_operator);

        mTxtProtocalVip.setOnClickListener(this);
        mTxtPrivate.setOnClickListener(this);
        mImgView.setOnClickListener(this);
        flProtocalImg.setOnClickListener(this);
        thirdAgreeUrlPrivate.setOnClickListener(this);

        reset();
    }

    public boolean isAgree() {
        return isSelect;
    }

    /**
     * 页面进来后，需要用此函数处理提示语和回调
     *
     * @param tag
     * @param callBack
     */
    public void currentLoginStatus(int tag, SDLoginAgreementCallBack callBack) {
        loginTag = tag;

        // Any tag other than LOGIN_CODE, not only BIND_CODE, gets the bind wording.
        tvLoginTitle1.setText(tag == LOGIN_CODE ? "登录表示同意" : "绑定表示同意");
        mSDLoginAgreementCallBack = callBack;
    }

    /**
     * 设置供应商信息
     *
     * @param supplierName
     * @param url
     */
    public void supplierData(String supplierName, String url) {
        supplierUrl = url;
        operatorLayout.setVisibility(VISIBLE);
        // A null or empty name falls back to a generic operator-terms label. Otherwise the name is
        // wrapped in book-title marks, so "ABC" becomes 《ABC》.
        thirdAgreeUrlPrivate.setText(TextUtils.isEmpty(supplierName) ? "《当前运营商统一认证服务条款》" : ("《" + supplierName + "》"));
    }

    @Override
    public void onClick(View view) {
        // The icon and its surrounding frame both toggle the check, which enlarges the tap area.
        // The operator link passes supplierUrl, which stays null if supplierData was never called.
        if (view == mImgView || view == flProtocalImg) {
            isSelect = !isSelect;
            reset();
        } else if (view == mTxtProtocalVip) {
            if (mSDLoginAgreementCallBack != null) {
                mSDLoginAgreementCallBack.onServiceAgreement();
            }
        } else if (view == mTxtPrivate) {
            if (mSDLoginAgreementCallBack != null) {
                mSDLoginAgreementCallBack.onPrivacyPolicy();
            }
        } else if (view == thirdAgreeUrlPrivate) {
            if (mSDLoginAgreementCallBack != null) {
                mSDLoginAgreementCallBack.onOperatorAgreement(supplierUrl);
            }
        }
    }

    public void reset() {
        Drawable drawable = isSelect ? getResources().getDrawable(R.drawable.sd_login_circle_check) : getResources().getDrawable(R.drawable.sd_login_circle_un_check);
        mImgView.setBackground(drawable);
    }

    public void setSelect(boolean select) {
        isSelect = select;
        reset();
    }
}
