/*
 * Declares the login operations the app implements for the auth module; results go back through
 * UserInfoHandle or UserLoginHandle, and an unsupported operation throws
 * MethodNotImplementationException.
 */
package com.zenvotia.jsbirdge.sdk.auth;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;

/**
 * 登录模块 app 端实现
 */
public interface AuthModuleCallback {

    /**
     * 登录，结果通过 handle 回传，null 表示未登录
     */
    void onLogin(UserInfoHandle handle) throws MethodNotImplementationException;

    /**
     * 退出登录
     */
    void onLogout(UserLoginHandle handle) throws MethodNotImplementationException;

    /**
     * Answers synchronously with the login state, unlike the other operations, which reply through
     * a handle.
     */
    boolean onIsLogin() throws MethodNotImplementationException;

    /**
     * 获取登录用户信息
     */
    void onGetUserInfo(UserInfoHandle handle) throws MethodNotImplementationException;

    /**
     * 绑定手机号
     */
    void onBindMobile(UserInfoHandle handle) throws MethodNotImplementationException;

    /**
     * 刷新 token
     */
    void onRefreshToken(UserInfoHandle handle) throws MethodNotImplementationException;
}
