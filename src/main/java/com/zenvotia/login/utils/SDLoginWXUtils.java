/*
 * Handles WeChat auth for login and account binding through one lazily created shared instance.
 * init registers the app id and stores the context and request state, and loginToWx then sends an
 * auth request carrying that state. loginWithWx and bindWithWx send a given code to the server as
 * thirdCode and build the API service afresh on each call. Outcomes go to the callback set by
 * setSDLoginWXCallBack and are dropped when none is set.
 */
package com.zenvotia.login.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.login.R;
import com.zenvotia.login.api.SDLoginApiService;
import com.zenvotia.login.api.SDLoginWXCallBack;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信工具类，用来处理微信登录、微信绑定相关业务
 *
 */
public class SDLoginWXUtils {

    /**
     * Null until init runs, and wxInstalled, notToastVxInstalled and loginToWx treat a null value
     * as WeChat not being installed.
     */
    private IWXAPI api;

    private SDLoginWXCallBack mSDLoginWXCallBack;
    private Context mContext;
    private SendAuth.Req req;
    private String mReqState;
    private SDLoginApiService mSDLoginApiService;
    /**
     * Created on the first getInstance call and shared by every caller, so the last context, state
     * and callback set apply everywhere.
     */
    private static SDLoginWXUtils mSDLoginWXUtils;

    public static SDLoginWXUtils getInstance() {
        if (mSDLoginWXUtils == null) {
            mSDLoginWXUtils = new SDLoginWXUtils();
        }
        return mSDLoginWXUtils;
    }

    private SDLoginWXUtils() {

    }

    public void setSDLoginWXCallBack(SDLoginWXCallBack mSDLoginWXCallBack) {
        this.mSDLoginWXCallBack = mSDLoginWXCallBack;
    }

    public void init(Context context, String wxAppId, String reqState) {
        // Only the app id is checked; an empty one throws before any field is changed.
        if (TextUtils.isEmpty(wxAppId)) {
            throw new RuntimeException("Wechat's appId or appSecret is empty!");
        }
        mContext = context;
        mReqState = reqState;
        api = WXAPIFactory.createWXAPI(mContext, wxAppId, true);
        api.registerApp(wxAppId);
    }

    //判断微信是否有效
    public boolean wxInstalled() {
        // True only after init and when WeChat is installed; otherwise a toast is shown if a
        // context is available.
        if (null != api && api.isWXAppInstalled()) {
            return true;
        }
        if (mContext == null) {
            return false;
        }
        Toast.makeText(mContext, mContext.getString(R.string.sd_login_social_wx_uninstall), Toast.LENGTH_SHORT).show();
        return false;
    }

    // 不弹出手机未安装微信提示框
    public boolean notToastVxInstalled() {
        // Same check as wxInstalled but never shows a toast.
        if (null != api && api.isWXAppInstalled()) {
            return true;
        }
        return false;
    }

    // 判断微信是否有效，并发送授权请求
    public void loginToWx() {

        // 判断微信是否有效
        if (!wxInstalled()) {
            // When a context is set, wxInstalled has already shown its own toast, so a second
            // message follows here.
            if (mContext != null) {
                Toast.makeText(mContext, mContext.getString(R.string.sd_login_wx_login_not_install), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // 发送授权请求
        req = new SendAuth.Req();
        // 授权读取用户信息
        req.scope = "snsapi_userinfo";
        // Carries the state stored by init.
        req.state = mReqState;
        // api is non-null here because wxInstalled returned true only when it was set.
        api.sendReq(req);
    }

    /**
     * 微信登录
     */
    public void loginWithWx(String code, String thirdType) {
        // Built when sending, so it uses the host SDLoginSdk.setHost gave after init.
        mSDLoginApiService = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
        // Without a service the failure text is sent to the callback and no request is made.
        if (mSDLoginApiService != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("thirdCode", code);
            params.put("thirdType", thirdType);
            // 微信授权范围
            params.put("userThirdScope", "USER_INFO");

            SDLoginHttpUtils.getInstance().sendRequest(mSDLoginApiService.regWithWx(params), new SDHttpCallback<SDResult<SDLoginUserInfo>>() {

                @Override
                public void onSDHttpSuccess(SDResult<SDLoginUserInfo> response) {
                    // The user info is cached only inside this callback check, so a success
                    // response is not saved when no callback is set.
                    if (mSDLoginWXCallBack != null) {
                        if (response != null) {
                            // 微信登录成功
                            if (response.getCode() == 0 && response.getData() != null) {
                                //保存用户信息
                                SDLoginUserManager.getInstance().saveUserInfo(response.getData());
                                // The user info is saved before the callback receives it.
                                mSDLoginWXCallBack.onWxLoginSuccess(response.getData());
                            } else {
                                mSDLoginWXCallBack.onWxLoginFail(response.getMsg());
                            }
                        } else {
                            mSDLoginWXCallBack.onWxLoginFail(mContext.getString(R.string.sd_login_we_chat_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDLoginWXCallBack != null) {
                        mSDLoginWXCallBack.onWxLoginFail(mContext.getString(R.string.sd_login_we_chat_fail));
                    }
                }
            });
        } else {
            if (mSDLoginWXCallBack != null) {
                mSDLoginWXCallBack.onWxLoginFail(mContext.getString(R.string.sd_login_we_chat_fail));
            }
        }
    }


    /**
     * 微信绑定
     */
    public void bindWithWx(String code, String thirdType) {
        // Unlike login, binding sends no userThirdScope, counts any code 0 as success without
        // needing data, and caches no user info.
        mSDLoginApiService = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
        if (mSDLoginApiService != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("thirdCode", code);
            params.put("thirdType", thirdType);
            SDLoginHttpUtils.getInstance().sendRequest(mSDLoginApiService.bindWX(params), new SDHttpCallback<SDResult<Object>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Object> response) {
                    if (mSDLoginWXCallBack != null) {
                        if (response != null) {
                            // 微信绑定成功
                            if (response.getCode() == 0) {
                                mSDLoginWXCallBack.onWxBindSuccess();
                            } else {
                                mSDLoginWXCallBack.onWxBindFail(response.getMsg());
                            }
                        } else {
                            mSDLoginWXCallBack.onWxBindFail(mContext.getString(R.string.sd_login_we_chat_bind_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDLoginWXCallBack != null) {
                        mSDLoginWXCallBack.onWxBindFail(mContext.getString(R.string.sd_login_we_chat_bind_fail));
                    }
                }
            });
        } else {
            if (mSDLoginWXCallBack != null) {
                mSDLoginWXCallBack.onWxBindFail(mContext.getString(R.string.sd_login_we_chat_bind_fail));
            }
        }
    }
}
