package com.galbelix.login.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.login.R;
import com.elmero.login.databinding.LayoutLoginProtocalBinding;

/**
 * 登录页协议勾选栏
 * Tapping the tick (or its frame) toggles consent. Tapping a title reports it through ItemListener
 * with position 1 for the user agreement, 2 for the privacy policy and 3 for the operator
 * agreement (data is then the operator agreement url).
 */
public class LoginProtocalView extends LinearLayout implements View.OnClickListener {
    private LayoutLoginProtocalBinding viewBinding;
    private boolean isAgree = false;
    // 运营商协议地址
    private String agreementUrl;
    private ItemListener itemListener;

    public LoginProtocalView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoginProtocalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoginProtocalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        viewBinding = LayoutLoginProtocalBinding.inflate(LayoutInflater.from(getContext()), this, true);
        viewBinding.flProtocalImg.setOnClickListener(this);
        viewBinding.protocalImg.setOnClickListener(this);
        viewBinding.protocalVip.setOnClickListener(this);
        viewBinding.protocalPrivate.setOnClickListener(this);
        viewBinding.thirdAgreeUrlPrivate.setOnClickListener(this);
        // The operator part shows only once supplierData gives an operator.
        viewBinding.loginAgreementOperator.setVisibility(GONE);
        updateAgreeImg();
    }

    public boolean isAgree() {
        return isAgree;
    }

    /**
     * 设置运营商协议
     * An empty name shows the generic operator title; the url is kept as given.
     */
    public void supplierData(String agreementName, String agreementUrl) {
        this.agreementUrl = agreementUrl;
        viewBinding.thirdAgreeUrlPrivate.setText(TextUtils.isEmpty(agreementName)
                ? getContext().getString(R.string.text_current_operator) : "《" + agreementName + "》");
        viewBinding.loginAgreementOperator.setVisibility(VISIBLE);
    }

    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.flProtocalImg || v == viewBinding.protocalImg) {
            isAgree = !isAgree;
            updateAgreeImg();
        } else if (itemListener == null) {
            // Titles do nothing until a listener is set.
            return;
        } else if (v == viewBinding.protocalVip) {
            // 用户协议
            itemListener.onItemClick(null, 1);
        } else if (v == viewBinding.protocalPrivate) {
            // 隐私政策
            itemListener.onItemClick(null, 2);
        } else if (v == viewBinding.thirdAgreeUrlPrivate) {
            // 运营商协议, null if supplierData was never called
            itemListener.onItemClick(agreementUrl, 3);
        }
    }

    private void updateAgreeImg() {
        viewBinding.protocalImg.setImageResource(isAgree ? R.mipmap.circle_check : R.mipmap.circle_un_check);
    }

    public interface ItemListener {
        void onItemClick(Object data, int position);
    }
}
