// Stand-in for the Geetest OneLogin SDK's masked-number listener (com.geetest.onelogin.listener),
// which no registry serves. Not the vendor's code: only what this project calls.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/**
 * Result of OneLoginHelper.requestSecurityPhone.
 */
public interface SecurityPhoneListener {

    // 取号成功：脱敏手机号和运营商（"CM"、"CU"、"CT"）
    void onSuccess(String phoneNumber, String operatorType);

    // 取号失败，errorDetail 为错误详情
    void onFailed(JSONObject errorDetail);
}
