/*
 * Drives phone login by password, sending a verification code, changing a password, and the
 * captcha step the server can demand before a code is sent. Each request goes through the
 * SDLoginHttpUtils singleton and reports to the optional SDPhoneLoginPwdCallback, with a localized
 * fallback message when the response is null or the request fails. When sendVerifyCode gets code
 * 71211, customVerity opens a GT3 captcha flow. Its button click calls startCaptcha to fetch
 * first-stage parameters, and its dialog result calls verifyCaptcha to have the server check the
 * answer. mKey, set by sendVerifyCode, is shared by both captcha requests.
 */
package com.zenvotia.login.utils;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.zenvotia.login.R;
import com.zenvotia.login.api.SDLoginApiService;
import com.zenvotia.login.api.SDPhoneLoginPwdCallback;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDLoginPwdUtils {

    private Context mContext;
    /**
     * Captcha request timeout in milliseconds, passed to GT3ConfigBean.setTimeout.
     */
    private final int CAPTCHA_TIMEOUT = 10 * 1000;
    /**
     * Replaced by customVerity for each captcha; the request callbacks in startCaptcha and
     * verifyCaptcha use whichever instance is current when they fire.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    private GT3ConfigBean gt3ConfigBean;
    /**
     * Built against the login host and used for login, sending codes and changing passwords.
     */
    private SDLoginApiService loginApiService;
    /**
     * Built against the fixed passport host and used only for the two captcha requests.
     */
    private SDLoginApiService verifyService;
    /**
     * Key from the latest sendVerifyCode call; startCaptcha and verifyCaptcha send it, so they
     * rely on sendVerifyCode having run first.
     */
    private String mKey;
    private SDPhoneLoginPwdCallback mSDPhoneLoginPwdCallback;
    /**
     * Result code that sendVerifyCode treats as a demand for captcha verification rather than a
     * failure.
     */
    private final int LOGIN_VERIFY_CODE_GT = 71211;

    public SDLoginPwdUtils(Context context) {
        this.mContext = context;
        // Order matters here. createRetrofit also sets the shared host, so the verify service is
        // built first and the login service last, leaving Constant.HOST and the shared base URL
        // on the login host.
        String loginHost = Constant.HOST;
        // Both services are null if SDLoginHttpUtils.init has not run, which sends the login, code
        // and password methods to their failure branches.
        verifyService = SDLoginHttpUtils.getInstance().createRetrofit("https://passport.login.example", SDLoginApiService.class);
        loginApiService = SDLoginHttpUtils.getInstance().createRetrofit(loginHost, SDLoginApiService.class);
    }

    public void setSDPhoneLoginPwdCallback(SDPhoneLoginPwdCallback mSDPhoneLoginPwdCallback) {
        this.mSDPhoneLoginPwdCallback = mSDPhoneLoginPwdCallback;
    }

    /**
     * Sends mobile, password and thirdType; only code 0 with non-null data counts as success.
     */
    public void loginWithPwd(String phone, String pwd, String thirdType) {
        if (loginApiService != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("password", pwd);
            params.put("thirdType", thirdType);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.loginWithPwd(params), new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                @Override
                public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
                    if (result != null) {
                        if (result.getCode() == 0 && result.getData() != null) {
                            //保存用户信息
                            SDLoginUserManager.getInstance().saveUserInfo(result.getData());

                            if (mSDPhoneLoginPwdCallback != null) {
                                mSDPhoneLoginPwdCallback.loginWithPwdSuccess(result.getData());
                            }
                        } else {
                            if (mSDPhoneLoginPwdCallback != null) {
                                mSDPhoneLoginPwdCallback.loginWithPwdFail(result.getMsg());
                            }
                        }
                    } else {
                        if (mSDPhoneLoginPwdCallback != null) {
                            // A null response is treated as a plain login failure with the
                            // localized message.
                            mSDPhoneLoginPwdCallback.loginWithPwdFail(mContext.getString(R.string.sd_login_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPhoneLoginPwdCallback != null) {
                        mSDPhoneLoginPwdCallback.loginWithPwdFail(mContext.getString(R.string.sd_login_fail));
                    }
                }
            });
        } else {
            // Reached when the service is null, so the failure is reported synchronously and no
            // request is sent.
            if (mSDPhoneLoginPwdCallback != null) {
                mSDPhoneLoginPwdCallback.loginWithPwdFail(mContext.getString(R.string.sd_login_fail));
            }
        }
    }

    public void sendVerifyCode(String key) {
        if (loginApiService != null) {
            // Stored before sending, so a captcha triggered by this response reuses the same key.
            this.mKey = key;
            HashMap<String, String> params = new HashMap<>();
            params.put("key", mKey);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.sendVerifyCodeWithLogin(params), new SDHttpCallback<SDResult<Object>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Object> result) {
                    if (result != null) {
                        // Code 0 means the code was sent. 71211 starts the captcha flow without
                        // calling back yet, because the outcome then arrives through the GT3
                        // listener. Any other code forwards the server message.
                        if (result.getCode() == 0) {
                            if (mSDPhoneLoginPwdCallback != null) {
                                mSDPhoneLoginPwdCallback.sendVerifyCodeSuccess();
                            }
                        } else if (result.getCode() == LOGIN_VERIFY_CODE_GT) {
                            //需要极验验证
                            customVerity();
                        } else {
                            if (mSDPhoneLoginPwdCallback != null) {
                                mSDPhoneLoginPwdCallback.sendVerifyCodeFail(result.getMsg());
                            }
                        }
                    } else {
                        if (mSDPhoneLoginPwdCallback != null) {
                            mSDPhoneLoginPwdCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPhoneLoginPwdCallback != null) {
                        mSDPhoneLoginPwdCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
                    }
                }
            });
        } else {
            if (mSDPhoneLoginPwdCallback != null) {
                mSDPhoneLoginPwdCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
            }
        }
    }

    /**
     * Builds a fresh captcha session each time the server asks for one, releasing the previous
     * one first. onDestroy releases the instance held last.
     */
    private void customVerity() {
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        gt3GeetestUtils = new GT3GeetestUtils(mContext);
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(true);
        // 设置webview加载文字语言
        gt3ConfigBean.setLang(null);
        // 设置请求操作超时（毫秒）
        gt3ConfigBean.setTimeout(CAPTCHA_TIMEOUT);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            /**
             * 验证结果回调,提交给服务端进行二次验证
             * @param result 含geetest_challenge、geetest_validate、geetest_seccode的json
             */
            @Override
            public void onDialogResult(String result) {
                // The JSON result is checked by the server in verifyCaptcha, which then shows the
                // success or failed dialog.
                verifyCaptcha(result);
            }

            /**
             * 验证成功回调
             */
            @Override
            public void onSuccess(String result) {
                // A passed captcha is reported as sendVerifyCodeSuccess; nothing else is sent from
                // this listener method.
                if (mSDPhoneLoginPwdCallback != null) {
                    mSDPhoneLoginPwdCallback.sendVerifyCodeSuccess();
                }
            }

            /**
             * 验证失败回调
             * @param errorBean 错误信息
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                if (mSDPhoneLoginPwdCallback != null) {
                    // The GT3 error description is forwarded as the send-code failure message.
                    mSDPhoneLoginPwdCallback.sendVerifyCodeFail(errorBean.errorDesc);
                }
            }

            /**
             * 统计信息
             * @param result
             */
            @Override
            public void onStatistics(String result) {

            }

            /**
             * 验证码关闭回调
             * @param num 关闭方式
             */
            @Override
            public void onClosed(int num) {

            }

            /**
             * 验证码就绪回调
             */
            @Override
            public void onDialogReady(String result) {

            }

            /**
             * 验证按钮点击回调,开始请求验证参数
             */
            @Override
            public void onButtonClick() {
                // First-stage parameters are fetched only after the user clicks; startCaptcha
                // always ends by calling getGeetest.
                startCaptcha();
            }

            /**
             * 验证码状态码
             * @param result 验证码状态码
             */
            @Override
            public void onReceiveCaptchaCode(int result) {
            }
        });
        // init needs the fully configured bean, listener included, before startCustomFlow begins
        // the flow.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * 开始验证
     */
    private void startCaptcha() {
        // Every path ends with setApi1Json followed by getGeetest, so the flow always moves on.
        // The JSON is null when the service is missing, the request fails, the code is not 0, the
        // data is empty, or it does not parse.
        if (verifyService != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("key", mKey);
            params.put("clientType", "native");
            SDLoginHttpUtils.getInstance().sendRequest(verifyService.startCaptchaWithLogin(params), new SDHttpCallback<SDResult<String>>() {
                @Override
                public void onSDHttpSuccess(SDResult<String> result) {
                    JSONObject jsonObject = null;
                    if (result != null) {
                        if (result.getCode() == 0 && !TextUtils.isEmpty(result.getData())) {
                            try {
                                jsonObject = new JSONObject(result.getData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    gt3ConfigBean.setApi1Json(jsonObject);
                    gt3GeetestUtils.getGeetest();
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    gt3ConfigBean.setApi1Json(null);
                    gt3GeetestUtils.getGeetest();
                }
            });
        } else {
            gt3ConfigBean.setApi1Json(null);
            gt3GeetestUtils.getGeetest();
        }
    }

    /**
     * 验证
     */
    private void verifyCaptcha(String result) {
        // A missing service or an empty result skips the server check and shows the failed dialog.
        if (verifyService != null && !TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                HashMap<String, String> params = new HashMap<>();
                params.put("key", mKey);
                params.put("clientType", "native");
                // Maps the GT3 fields to the request names; optString gives an empty string for
                // any field that is absent.
                params.put("geetestChallenge", jsonObj.optString("geetest_challenge"));
                params.put("geetestValidate", jsonObj.optString("geetest_validate"));
                params.put("geetestSeccode", jsonObj.optString("geetest_seccode"));

                SDLoginHttpUtils.getInstance().sendRequest(verifyService.verifyCaptchaWithLogin(params), new SDHttpCallback<SDResult<Object>>() {
                    @Override
                    public void onSDHttpSuccess(SDResult<Object> result) {
                        // Only a non-null result with code 0 counts as passed.
                        if (result != null && result.getCode() == 0) {
                            gt3GeetestUtils.showSuccessDialog();
                        } else {
                            gt3GeetestUtils.showFailedDialog();
                        }
                    }

                    @Override
                    public void onSDHttpError(Throwable e) {
                        gt3GeetestUtils.showFailedDialog();
                    }
                });
            } catch (JSONException e) {
                // Malformed JSON also ends in the failed dialog, so every path through this method
                // shows one of the two dialogs.
                e.printStackTrace();
                gt3GeetestUtils.showFailedDialog();
            }
        } else {
            gt3GeetestUtils.showFailedDialog();
        }
    }

    /**
     * Takes the key as an argument rather than using mKey, and forwards the server message for any
     * non-zero code.
     */
    public void changePassWord(String key, String pwd, String verifyCode) {
        if (loginApiService != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("key", key);
            params.put("password", pwd);
            params.put("verifyCode", verifyCode);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.changePwd(params), new SDHttpCallback<SDResult<Object>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Object> result) {
                    // With no callback set, the response is discarded.
                    if (mSDPhoneLoginPwdCallback != null) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                mSDPhoneLoginPwdCallback.changePwdSuccess();
                            } else {
                                mSDPhoneLoginPwdCallback.changePwdFail(result.getMsg());
                            }
                        } else {
                            mSDPhoneLoginPwdCallback.changePwdFail(mContext.getString(R.string.sd_login_change_word_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPhoneLoginPwdCallback != null) {
                        mSDPhoneLoginPwdCallback.changePwdFail(mContext.getString(R.string.sd_login_change_word_fail));
                    }
                }
            });
        } else {
            if (mSDPhoneLoginPwdCallback != null) {
                mSDPhoneLoginPwdCallback.changePwdFail(mContext.getString(R.string.sd_login_change_word_fail));
            }
        }
    }

    /**
     * Releases only the most recent captcha instance; customVerity already released the earlier
     * ones.
     */
    public void onDestroy() {
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
    }
}
