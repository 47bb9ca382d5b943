/*
 * Exchanges a token and refresh token for new user info through the login service, and reports the
 * result to an optional callback. The service is created in the constructor against Constant.HOST,
 * which also resets the shared client host to that value. On code 0 with data, the stored user is
 * cleared and then replaced with the returned one before refreshSuccess runs. Other outcomes call
 * refreshFail with the server message or a localized fallback.
 */
package com.zenvotia.login.utils;

import com.zenvotia.login.R;
import com.zenvotia.login.SDLoginSdk;
import com.zenvotia.login.api.SDLoginApiService;
import com.zenvotia.login.api.SDLoginRefreshTokenCallback;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class SDLoginRefreshTokenUtils {
    private SDLoginApiService loginApiService;
    private SDLoginRefreshTokenCallback mSDLoginRefreshTokenCallback;

    public SDLoginRefreshTokenUtils() {
        loginApiService = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
    }

    /**
     * Sets the result callback. Without one, refreshToken still sends the request but ignores the
     * response, so the new user is not saved either.
     */
    public void setSDLoginRefreshTokenUtils(SDLoginRefreshTokenCallback callback) {
        this.mSDLoginRefreshTokenCallback = callback;
    }

    public void refreshToken(String token, String refreshToken) {
        // If the service could not be created, nothing is sent and no callback runs.
        if (loginApiService != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("refreshToken", refreshToken);

            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.refreshToken(map), new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                @Override
                public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
                    if (mSDLoginRefreshTokenCallback != null) {
                        if (result != null) {
                            // loginOut removes the stored user first, then saveUserInfo writes the
                            // new one, so the refreshed tokens replace the old record.
                            if (result.getCode() == 0 && result.getData() != null) {
                                //退出登录
                                SDLoginUserManager.getInstance().loginOut();
                                //保存用户信息
                                SDLoginUserManager.getInstance().saveUserInfo(result.getData());

                                mSDLoginRefreshTokenCallback.refreshSuccess(result.getData());
                            } else {
                                mSDLoginRefreshTokenCallback.refreshFail(result.getMsg());
                            }
                        } else {
                            mSDLoginRefreshTokenCallback.refreshFail(SDLoginSdk.getInstance().getContext().getString(R.string.sd_login_refresh_token_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDLoginRefreshTokenCallback != null) {
                        mSDLoginRefreshTokenCallback.refreshFail(SDLoginSdk.getInstance().getContext().getString(R.string.sd_login_refresh_token_fail));
                    }
                }
            });
        }
    }
}
