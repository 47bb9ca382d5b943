/*
 * Drives the one-tap phone login flow through the OneLogin SDK and reports every outcome to a
 * single SDOneLoginCallBack. reqOneLoginPhone asks the SDK for the masked number and operator
 * code, maps the code to display text and an agreement link, and delivers them through
 * getNumberResult. reqOneLoginToken asks the SDK for a carrier token. On status 200 it passes the
 * process id, token and auth code, together with the caller's fields, to reqOneLogin, which posts
 * them to the login server and reports through getOneLoginResultBean. The callback is the only
 * shared state, so setOneLoginCallBack must run before any request or the results are dropped.
 */
package com.zenvotia.login.utils;

import android.text.TextUtils;
import android.util.Log;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.SecurityPhoneListener;
import com.zenvotia.login.api.SDLoginApiService;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录的工具类
 *
 */
public class SDOneLoginUtils {

    private final String TAG = "SDOneLoginUtils";

    // 一键登录的回调
    private SDOneLoginCallBack mOneLoginCallBack;

    /**
     * Replaces any earlier callback. Every delivery below checks for null first, so passing null
     * silently discards all later results.
     */
    public void setOneLoginCallBack(SDOneLoginCallBack callBack) {
        mOneLoginCallBack = callBack;
    }

    /**
     * 获取脱敏手机号
     */
    public void reqOneLoginPhone() {
        // The request is asynchronous. Both success and failure answer through getNumberResult, so
        // the caller tells them apart by the bean's ifNumberResult flag.
        OneLoginHelper.with().requestSecurityPhone(new SecurityPhoneListener() {
            @Override
            public void onSuccess(String phoneNumber, String operatorType) {
                Log.i(TAG, "获取脱敏手机号成功 手机号:" + phoneNumber + ", 运营商:" + operatorType);
                SDOneLoginPhoneBean bean = new SDOneLoginPhoneBean();
                bean.setIfNumberResult(true);

                // 运营商转换成对应的值
                String operator = "", agreementName = "", agreementUrl = "";
                if ("CT".equals(operatorType)) {
                    // 天翼
                    operator = "天翼账号提供认证服务";
                    agreementName = "天翼账号服务与隐私协议";
                    agreementUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
                } else if ("CU".equals(operatorType)) {
                    // 联通
                    operator = "认证服务由联通统一认证提供";
                    agreementName = "联通统一认证服务条款";
                    agreementUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
                } else if ("CM".equals(operatorType)) {
                    // 移动
                    operator = "中国移动提供认证服务";
                    agreementName = "中国移动认证服务协议";
                    agreementUrl = "http://wap.cmpassport.com/resources/html/contract.html";
                }

                bean.setOperatorType(operatorType);
                bean.setOperator(operator);
                bean.setAgreementName(agreementName);
                bean.setAgreementUrl(agreementUrl);
                bean.setPhoneNum(phoneNumber);
                if (mOneLoginCallBack != null) {
                    mOneLoginCallBack.getNumberResult(bean);
                }
            }

            @Override
            public void onFailed(JSONObject errorDetail) {
                Log.i(TAG, "一键登录获取手机号失败");
                SDOneLoginPhoneBean bean = new SDOneLoginPhoneBean();
                bean.setIfNumberResult(false);
                // Only the error JSON text is stored on this path. No error code is set, unlike
                // the non-200 branch in reqOneLoginToken.
                if (errorDetail != null) {
                    bean.setNumberResultErrorInfo(errorDetail.toString());
                }

                if (mOneLoginCallBack != null) {
                    mOneLoginCallBack.getNumberResult(bean);
                }
            }
        });
    }

    /**
     * 一键登录，获取token
     */
    public void reqOneLoginToken(String sdToken, String thirdType, String bizType, String channel, String platform, String category, String sdKey) {
        OneLoginHelper.with().requestToken(new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject resultJsonObj) {
                Log.i(TAG, "取号结果为：" + resultJsonObj.optInt("status"));
                try {
                    // getInt and getString throw JSONException when a key is missing. That lands
                    // in the catch below rather than the else branch, so a non-200 result lacking
                    // errorCode is reported with no error code at all.
                    int status = resultJsonObj.getInt("status");
                    if (200 == status) {
                        String processId = resultJsonObj.getString("process_id");
                        String callToken = resultJsonObj.getString("token");
                        // optString yields an empty string when authcode is absent, so its absence
                        // never aborts the login the way a missing process_id or token does.
                        String authcode = resultJsonObj.optString("authcode");

                        HashMap<String,String> params = new HashMap<>();
                        params.put("thirdType",thirdType);
                        params.put("bizType",bizType);
                        params.put("channel",channel);
                        params.put("platform",platform);
                        params.put("category",category);
                        params.put("sdKey",sdKey);
                        params.put("processId",processId);
                        params.put("token",callToken);
                        params.put("authcode",authcode);
                        // A non-empty sdToken is what later makes reqOneLogin choose the bind
                        // endpoint instead of the login endpoint. It is also sent along inside the
                        // parameter map.
                        if (!TextUtils.isEmpty(sdToken)) {
                            params.put("AuthorizationV2",sdToken);
                        }
                        reqOneLogin(params);
                    } else {
                        String errorCode = resultJsonObj.getString("errorCode");

                        SDOneLoginPhoneBean bean = new SDOneLoginPhoneBean();
                        bean.setIfNumberResult(false);
                        bean.setNumberResultErrorCode(errorCode);
                        bean.setOneLoginTokenErrorInfo(resultJsonObj.toString());
                        if (mOneLoginCallBack != null) {
                            mOneLoginCallBack.getNumberResult(bean);
                        }
                    }
                } catch (JSONException e) {
                    SDOneLoginPhoneBean bean = new SDOneLoginPhoneBean();
                    bean.setIfNumberResult(false);
                    if (resultJsonObj != null) {
                        bean.setOneLoginTokenErrorInfo(resultJsonObj.toString());
                    }

                    if (mOneLoginCallBack != null) {
                        mOneLoginCallBack.getNumberResult(bean);
                    }
                }
            }
        });
    }

    /**
     * 一键登录
     */
    public void reqOneLogin(HashMap<String, String> params) {
        // The AuthorizationV2 entry selects the endpoint: absent or empty calls
        // registerWithOneLogin, present calls registerWithOneBind. The whole map, including that
        // entry, is passed to either call.
        String authorizationV2 = params.get("AuthorizationV2");
        // When createRetrofit returns null, the failure is reported below as an SDK initialization
        // error rather than thrown.
        SDLoginApiService apiService = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
        if (apiService != null) {
            SDLoginHttpUtils.getInstance().sendRequest(TextUtils.isEmpty(authorizationV2)?apiService.registerWithOneLogin(params):apiService.registerWithOneBind(params), new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                @Override
                public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
                    SDOneLoginResultBean bean = new SDOneLoginResultBean();
                    if (result != null) {
                        // Success needs both code 0 and non-null data. The user info is saved
                        // through SDLoginUserManager before the callback fires, so a listener
                        // reading the stored user sees the new one. Any other code reports the
                        // server's own message.
                        if (result.getCode() == 0 && result.getData() != null) {
                            SDLoginUserManager.getInstance().saveUserInfo(result.getData());
                            bean.setSuccess(true);
                            bean.setUserInfo(result.getData());
                        } else {
                            bean.setSuccess(false);
                            bean.setMessage(result.getMsg());
                        }
                    } else {
                        bean.setSuccess(false);
                        bean.setMessage("一键登录失败");
                    }

                    if (mOneLoginCallBack != null) {
                        mOneLoginCallBack.getOneLoginResultBean(bean);
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    SDOneLoginResultBean bean = new SDOneLoginResultBean();
                    bean.setSuccess(false);
                    bean.setMessage("一键登录失败");

                    if (mOneLoginCallBack != null) {
                        mOneLoginCallBack.getOneLoginResultBean(bean);
                    }
                }
            });
        } else {
            SDOneLoginResultBean bean = new SDOneLoginResultBean();
            bean.setSuccess(false);
            bean.setMessage("登录SDK初始化失败");

            if (mOneLoginCallBack != null) {
                mOneLoginCallBack.getOneLoginResultBean(bean);
            }
        }
    }
}
