/*
 * Retrofit endpoints for login: one fetches the signed-in user's profile wrapped in ResEntity, the
 * other fetches an integer flag for showing third-party login buttons.
 */
package com.galbelix.login.api;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.login.bean.UserInfoBean;
import com.zenvotia.sdhttp.bean.SDResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface UserInfoApi {

    /**
     * 获取用户信息
     */
    @GET("/api/pay/biz-trade-api/open/user/qry-info")
    Observable<ResEntity<UserInfoBean>> getUserInfo();

    //第三方登录按钮显示
    @GET("/api/pay/biz-trade-api/open/common-apollo/app/tripartite-login-show-flag")
    Observable<SDResult<Integer>> thirdLoginShowFlag();
}
