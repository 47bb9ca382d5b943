package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SDLoginApiService {


    /**
     * 开始人机验证
     *
     * @param args 参数集合
     */
    @POST("/api/account/v3/start-captcha")
    Observable<SDResult<String>> startCaptcha(@Body HashMap<String, String> args);


    /**
     * 开始人机验证（with-login）
     *
     * @param args 参数集合
     */
    @POST("/api/account/v3/start-captcha-with-login")
    Observable<SDResult<String>> startCaptchaWithLogin(@Body HashMap<String, String> args);


    /**
     * 校验人机验证结果
     *
     * @param args 参数集合
     */
    @POST("/api/account/v3/verify-captcha")
    Observable<SDResult<Object>> verifyCaptcha(@Body HashMap<String, String> args);


    /**
     * 校验人机验证结果（with-login）
     *
     * @param args 参数集合
     */
    @POST("/api/account/v3/verify-captcha-with-login")
    Observable<SDResult<Object>> verifyCaptchaWithLogin(@Body HashMap<String, String> args);

    /**
     * 手机验证码 第一阶段 发送验证码
     *
     * @param args 参数集合
     */
    @POST("/api/account/v3/verify-code-send")
    Observable<SDResult<Object>> sendVerifyCode(@Body HashMap<String, String> args);

    /**
     * 手机验证码 第一阶段 发送验证码（with-login）
     *
     * @param args 参数集合
     */
    @POST("/api/account/v3/verify-code-send-with-login")
    Observable<SDResult<Object>> sendVerifyCodeWithLogin(@Body HashMap<String, String> args);


    /**
     * 手机验证码 第二阶段 验证登录
     *
     * @param args 参数集合
     * @return UserInfo用户信息
     */
    @POST("/api/account/v3/reg-mobile")
    Observable<SDResult<SDLoginUserInfo>> verifyLogin(@Body Map<String, Object> args);


    /**
     * 手机验证码 第二阶段 绑定手机号
     *
     * @param args 参数集合
     * @return UserInfo用户信息
     */
    @POST("/api/account/v3/bind-mobile")
    Observable<SDResult<SDLoginUserInfo>> verifyBind(@Body Map<String, Object> args);


    /***
     * 刷新token接口
     * @param args 参数
     * @return  UserInfo用户信息
     */
    @FormUrlEncoded
    @POST("/api/account/v2/refreshToken")
    Observable<SDResult<SDLoginUserInfo>> refreshToken(@FieldMap HashMap<String, String> args);

    /**
     * 微信APP注册账号并登陆
     *
     * @param args 参数集合
     * @return UserInfo用户信息
     */
    @FormUrlEncoded
    @POST("/api/account/v2/regWithWxByApp")
    Observable<SDResult<SDLoginUserInfo>> regWithWx(@FieldMap HashMap<String, Object> args);

    /**
     * 绑定微信
     *
     * @param args 参数集合
     */
    @FormUrlEncoded
    @POST("/api/account/v2/app-bind-wx")
    Observable<SDResult<Object>> bindWX(@FieldMap HashMap<String, Object> args);

    /**
     * 修改密码
     */
    @POST("/api/account/v3/change-pwd")
    Observable<SDResult<Object>> changePwd(@Body HashMap<String, String> args);

    /**
     * 密码登录
     */
    @POST("/api/account/v3/login-with-password")
    Observable<SDResult<SDLoginUserInfo>> loginWithPwd(@Body HashMap<String, String> pwdParams);


    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("/api/account/v2/oneLogin")
    Observable<SDResult<SDLoginUserInfo>> registerWithOneLogin(@FieldMap HashMap<String, String> args);

    /**
     * 一键绑定
     */
    @FormUrlEncoded
    @POST("/api/account/v2/bindMobileWithOneLogin")
    Observable<SDResult<SDLoginUserInfo>> registerWithOneBind(@FieldMap HashMap<String, String> args);
}
