package com.zenvotia.login.api;

/**
 * 协议点击回调（SDLoginAgreementView）
 */
public interface SDLoginAgreementCallBack {

    // 服务协议被点击
    void onServiceAgreement();

    // 隐私政策被点击
    void onPrivacyPolicy();

    // 运营商协议被点击，参数为 supplierData 传入的协议地址（未设置时为null）
    void onOperatorAgreement(String operatorPageUrl);
}
