// Stand-in for the Geetest captcha SDK's listener (com.geetest.sdk), which no registry serves.
// Not the vendor's code: only the callbacks this project implements.
package com.geetest.sdk;

/**
 * Captcha events of GT3GeetestUtils, all on the main thread. The custom flow runs:
 * startCustomFlow -> onButtonClick -> (caller sets api1 json) getGeetest -> onDialogResult ->
 * (caller checks it with its server) showSuccessDialog -> onSuccess, or showFailedDialog ->
 * onFailed.
 */
public interface GT3Listener {

    // 验证码状态码：1 取得验证结果，0 未取得
    void onReceiveCaptchaCode(int code);

    // 统计信息
    void onStatistics(String result);

    // 验证码关闭
    void onClosed(int num);

    // 验证成功（showSuccessDialog 之后）
    void onSuccess(String result);

    // 验证失败
    void onFailed(GT3ErrorBean errorBean);

    // 点击验证按钮，调用方此时请求 api1 数据
    void onButtonClick();

    // 验证码就绪
    void onDialogReady(String result);

    // 验证结果：含 geetest_challenge、geetest_validate、geetest_seccode 的json，交给服务端二次校验
    void onDialogResult(String result);
}
