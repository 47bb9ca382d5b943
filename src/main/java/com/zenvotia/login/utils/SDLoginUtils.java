/*
 * Drives phone-number login: sending an SMS code, passing a Geetest captcha when the server asks
 * for one, and checking the code to log in or to bind. sendVerifyCode stores the phone and key in
 * fields that startSendVerifyCode, startCaptcha, verifyCaptcha and getVcUrl all read, so it has to
 * run before any of them. A send-code reply with code 71211 starts the captcha flow. Its listener
 * calls startCaptcha when the button is clicked and verifyCaptcha when the dialog returns a
 * result. Results go to the callback given to setPhoneLoginCallBack and are dropped when none is
 * set, and onDestroy releases the captcha helper.
 */
package com.zenvotia.login.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.zenvotia.login.R;
import com.zenvotia.login.api.SDLoginApiService;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机登陆相关功能
 *
 */
public class SDLoginUtils {
    /**
     * Used for string resources, the resource array read in the constructor and as the host of the
     * captcha helper.
     */
    private Activity mContext;
    private SDPhoneLoginCallback mSDPhoneLoginCallback;
    /**
     * Both are built once in the constructor. Sending the code, login and binding go through
     * loginApiService, while the two captcha calls go through verifyService.
     */
    private SDLoginApiService loginApiService, verifyService;
    private final int CAPTCHA_TIMEOUT = 10000;  //验证码加载超时时间 10秒
    /**
     * Send-code result code that starts the captcha flow instead of reporting success or failure
     * to the callback.
     */
    private final int LOGIN_VERIFY_CODE_GT = 71211; //人机验证码
    /**
     * Replaced on each customVerity call; startCaptcha's callbacks read this field when they run,
     * so they use the most recent config.
     */
    private GT3ConfigBean gt3ConfigBean;
    /**
     * Also replaced on each customVerity call. startCaptcha and verifyCaptcha read it when their
     * responses arrive, so a response always acts on the latest instance.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Maps the digits "0" to "9" to entries of a resource array; it stays empty unless that array
     * has exactly ten entries.
     */
    private Map<String, String> keyMap;
    /**
     * Both are null until sendVerifyCode runs, and while they are null getVcUrl returns only the
     * base path.
     */
    private String mPhoneNumber, mKey;   //发送验证码手机号和key（发送和校验时一致）

    public SDLoginUtils(Activity context) {
        this.mContext = context;
        // Constant.HOST is read here once, so this instance keeps using the host it had at
        // construction.
        loginApiService = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
        verifyService = SDVerifyHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
        keyMap = new HashMap<>();
        String[] strings = mContext.getResources().getStringArray(R.array.sd_login_send_code_array);
        // An array of any other length leaves keyMap empty, and getVcUrl then adds no phone part.
        if (strings != null && strings.length == 10) {
            for (int i = 0; i < 10; i++) {
                // For example, at i = 3 the key "3" maps to strings[3].
                keyMap.put(String.valueOf(i), strings[i]);
            }
        }
    }

    /**
     * 登陆回调
     */
    public void setPhoneLoginCallBack(SDPhoneLoginCallback mSDPhoneLoginCallback) {
        this.mSDPhoneLoginCallback = mSDPhoneLoginCallback;
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(final String phone, final String key) {
        // The fields are set before getVcUrl runs because getVcUrl reads these fields, not the
        // parameters.
        this.mPhoneNumber = phone;
        this.mKey = key;
        String vcUrl = getVcUrl();
        // The outcome of this request is ignored: success and error both go on to
        // startSendVerifyCode, so the code is requested even when this fetch fails.
        SDVerifyHttpUtils.getInstance().sendRequest(Constant.HOST, vcUrl, null, new SDHttpCallback<Object>() {
            @Override
            public void onSDHttpSuccess(Object o) {
                startSendVerifyCode();
            }

            @Override
            public void onSDHttpError(Throwable e) {
                startSendVerifyCode();
            }
        });
    }

    /**
     * 请求发送验证码接口
     */
    private void startSendVerifyCode() {
        // Without a service the caller gets the generic send-code failure message at once and no
        // request is made.
        if (loginApiService != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mPhoneNumber);
            params.put("key", mKey);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.sendVerifyCode(params), new SDHttpCallback<SDResult<Object>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Object> result) {
                    // A null result reports the generic message, code 0 reports success, 71211
                    // opens the captcha, and any other code passes the server's message to the
                    // caller.
                    if (result != null) {
                        // 发送验证码成功
                        if (result.getCode() == 0) {
                            if (mSDPhoneLoginCallback != null) {
                                mSDPhoneLoginCallback.sendVerifyCodeSuccess();
                            }
                        }
                        //人机验证码
                        else if (result.getCode() == LOGIN_VERIFY_CODE_GT) {
                            // The callback is not told anything here; the captcha listener reports
                            // the outcome later through onSuccess or onFailed.
                            customVerity();
                        } else {
                            if (mSDPhoneLoginCallback != null) {
                                mSDPhoneLoginCallback.sendVerifyCodeFail(result.getMsg());
                            }
                        }
                    } else {
                        if (mSDPhoneLoginCallback != null) {
                            mSDPhoneLoginCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPhoneLoginCallback != null) {
                        mSDPhoneLoginCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
                    }
                }
            });
        } else {
            if (mSDPhoneLoginCallback != null) {
                mSDPhoneLoginCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
            }
        }
    }


    /**
     * 人机验证
     */
    private void customVerity() {
        // A fresh utils and config are built on each captcha request. startCaptcha and
        // verifyCaptcha use whichever instance was built last, so the previous one is released.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        gt3GeetestUtils = new GT3GeetestUtils(mContext);
        // 配置bean文件
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(true);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置加载webview超时时间，单位毫秒
        gt3ConfigBean.setTimeout(CAPTCHA_TIMEOUT);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            @Override
            public void onReceiveCaptchaCode(int code) {
            }

            @Override
            public void onStatistics(String result) {
            }

            @Override
            public void onClosed(int num) {
            }

            @Override
            public void onSuccess(String result) {
                // A passed captcha is reported to the caller as a successful send-code.
                if (mSDPhoneLoginCallback != null) {
                    mSDPhoneLoginCallback.sendVerifyCodeSuccess();
                }
            }

            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                // 输出错误信息
                if (mSDPhoneLoginCallback != null) {
                    // The caller receives the captcha helper's error description as the failure
                    // text.
                    mSDPhoneLoginCallback.sendVerifyCodeFail(errorBean.errorDesc);
                }
            }

            @Override
            public void onButtonClick() {
                // 点击按钮后开启验证
                startCaptcha();
            }

            @Override
            public void onDialogReady(String result) {
            }

            /**
             * 点击通信成功后，验证过程
             * @param result 返回值
             */
            @Override
            public void onDialogResult(String result) {
                // The dialog's JSON result is handed to verifyCaptcha for the server-side check.
                verifyCaptcha(result);
            }
        });

        // init receives the config with the listener already attached, and only then is the custom
        // flow started.
        gt3GeetestUtils.init(gt3ConfigBean);
        // 开启验证
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * 开启验证，获取first接口
     */
    private void startCaptcha() {
        if (verifyService != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mPhoneNumber);
            params.put("key", mKey);
            params.put("clientType", "native");
            // Sends the stored phone and key along with clientType "native".
            SDVerifyHttpUtils.getInstance().sendRequest(verifyService.startCaptcha(params), new SDHttpCallback<SDResult<String>>() {
                @Override
                public void onSDHttpSuccess(SDResult<String> result) {
                    JSONObject jsonObject = null;
                    // Only a result with code 0 and non-empty data is parsed, and a parse error
                    // leaves jsonObject null.
                    if (result != null && result.getCode() == 0 && !TextUtils.isEmpty(result.getData())) {
                        try {
                            jsonObject = new JSONObject(result.getData());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    //如果拿不到jsonObject 就传 null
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
     *
     * @param result geetest_challenge、geetest_validate、geetest_seccode
     */
    private void verifyCaptcha(String result) {
        // An empty dialog result or a missing service shows the failure dialog without sending a
        // request.
        if (verifyService != null && !TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", mPhoneNumber);
                params.put("key", mKey);
                params.put("clientType", "native");
                // optString gives an empty string for a missing key, so an incomplete result is
                // still sent, with empty fields.
                params.put("geetestChallenge", jsonObject.optString("geetest_challenge"));
                params.put("geetestValidate", jsonObject.optString("geetest_validate"));
                params.put("geetestSeccode", jsonObject.optString("geetest_seccode"));
                SDVerifyHttpUtils.getInstance().sendRequest(verifyService.verifyCaptcha(params), new SDHttpCallback<SDResult<Object>>() {
                    @Override
                    public void onSDHttpSuccess(SDResult<Object> result) {
                        // Only code 0 counts as a pass; a null result, any other code or an HTTP
                        // error shows the failure dialog.
                        if (result != null && result.getCode() == 0) {   //成功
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
                e.printStackTrace();
                // Malformed dialog JSON shows the failure dialog without sending a request.
                gt3GeetestUtils.showFailedDialog();
            }
        } else {
            gt3GeetestUtils.showFailedDialog();
        }
    }

    /**
     * 校验登陆
     */
    public void verifyLogin(String mobile, String key, String thirdPartyType, String bizType, String platform, String channel, String verifyCode) {
        // Sends all seven values as given. Unlike the send-code path, it takes the phone and key
        // as parameters rather than from the fields set by sendVerifyCode.
        if (loginApiService != null) {
            Map<String, Object> verifyMap = new HashMap<>();
            verifyMap.put("mobile", mobile);
            verifyMap.put("key", key);
            verifyMap.put("thirdType", thirdPartyType);    //第三方类型
            verifyMap.put("bizType", bizType);              //请求来源
            verifyMap.put("platform", platform);           //操作系统
            verifyMap.put("channel", channel);      //渠道号
            verifyMap.put("verifyCode", verifyCode);    //验证码
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.verifyLogin(verifyMap), new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                @Override
                public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
                    // Success needs code 0 and non-null data. Code 0 with null data counts as a
                    // failure and passes the server's message, and a null result or an HTTP error
                    // uses the generic login-failure text.
                    if (result != null) {
                        // 校验验证码成功
                        if (result.getCode() == 0 && result.getData() != null) {
                            //缓存
                            SDLoginUserManager.getInstance().saveUserInfo(result.getData());
                            // The user info is already cached by the time the callback receives
                            // it.
                            if (mSDPhoneLoginCallback != null) {
                                mSDPhoneLoginCallback.verifyCodeSuccess(result.getData());
                            }
                        } else {
                            if (mSDPhoneLoginCallback != null) {
                                mSDPhoneLoginCallback.verifyCodeFail(result.getMsg());
                            }
                        }
                    } else {
                        if (mSDPhoneLoginCallback != null) {
                            mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPhoneLoginCallback != null) {
                        mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_fail));
                    }
                }
            });
        } else {
            if (mSDPhoneLoginCallback != null) {
                mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_fail));
            }
        }
    }

    /**
     * 校验绑定是否成功
     */
    public void verifyBind(String mobile, String key, String thirdPartyType, String bizType, String platform, String verifyCode) {
        // Works like verifyLogin but omits channel and falls back to the bind-failure text. On
        // success it also caches the user info and reports through verifyCodeSuccess.
        if (loginApiService != null) {
            Map<String, Object> verifyMap = new HashMap<>();
            verifyMap.put("mobile", mobile);
            verifyMap.put("key", key);
            verifyMap.put("thirdType", thirdPartyType);    //第三方类型
            verifyMap.put("bizType", bizType);              //请求来源
            verifyMap.put("platform", platform);           //操作系统
            verifyMap.put("verifyCode", verifyCode);    //验证码
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.verifyBind(verifyMap), new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                @Override
                public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
                    if (result != null) {
                        // 校验验证码成功
                        if (result.getCode() == 0 && result.getData() != null) {
                            //缓存
                            SDLoginUserManager.getInstance().saveUserInfo(result.getData());
                            // The user info is cached before the caller is told.
                            if (mSDPhoneLoginCallback != null) {
                                mSDPhoneLoginCallback.verifyCodeSuccess(result.getData());
                            }
                        } else {
                            if (mSDPhoneLoginCallback != null) {
                                mSDPhoneLoginCallback.verifyCodeFail(result.getMsg());
                            }
                        }
                    } else {
                        if (mSDPhoneLoginCallback != null) {
                            mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_bind_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPhoneLoginCallback != null) {
                        mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_bind_fail));
                    }
                }
            });
        } else {
            if (mSDPhoneLoginCallback != null) {
                mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_bind_fail));
            }
        }
    }

    /**
     * 释放
     */
    public void onDestroy() {
        // Does nothing when no captcha has been started.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
    }


    /**
     * 获取地址图片
     */
    public String getVcUrl() {
        // Example: phone "12" and key "ABCDefg9" give the base path, then keyMap's entries for "1"
        // and "2", then "i", "efg9" and ".jpg".
        StringBuffer vcUrl = new StringBuffer();
        vcUrl.append("/api/account/resource/vc/");
        // A key of four characters or fewer returns only the base path, so the substring below
        // always has at least one character left.
        if (TextUtils.isEmpty(mPhoneNumber) || TextUtils.isEmpty(mKey) || mKey.length() <= 4) {
            return vcUrl.toString();
        }
        // Splits the number into single characters. Any piece that is not a key in keyMap, such as
        // a non-digit or an empty piece, adds nothing.
        String[] phoneChars = mPhoneNumber.split("");
        StringBuffer phone = new StringBuffer();
        if (phoneChars != null) {
            for (int i = 0; i < phoneChars.length; i++) {
                if (keyMap.containsKey(phoneChars[i])) {
                    phone.append(keyMap.get(phoneChars[i]));
                }
            }
        }
        // Lowercases the key and drops its first four characters.
        String key = mKey.toLowerCase().substring(4);
        vcUrl.append(phone);
        vcUrl.append("i");
        vcUrl.append(key);
        vcUrl.append(".jpg");
        return vcUrl.toString();
    }
}
