/*
 * Exposes an "auth" module to H5 pages over the JsBridge. The constructor binds six method names
 * to callbacks, and each callback hands the work to an abstract hook that a subclass supplies
 * through AuthModuleCallback. Hooks that take a UserInfoHandle or UserLoginHandle answer
 * asynchronously: the captured ResponseHandle is completed only when the subclass invokes that
 * handle, so the subclass must call it for the page to get a reply. isLogin alone answers inline.
 */
package com.zenvotia.jsbirdge.sdk.auth;

import android.util.Log;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;

import java.util.HashMap;
import java.util.Map;

public abstract class AuthModule extends CommonModule implements AuthModuleCallback {

    /**
     * Registration runs inside this constructor, so every handler is bound before any subclass
     * constructor body runs. The hooks they call fire only later, when a page message arrives.
     */
    public AuthModule(JsBridge jsbridge) {
        super(jsbridge);
        registLogin();
        registLogout();
        registIsLogin();
        registGetUserInfo();
        registBindMobile();
        registRefreshToken();
    }

    @Override
    public String getModule() {
        return "auth";
    }

    /**
     * Whatever map the subclass passes to onSetUserInfo is sent back unchanged as the login
     * result.
     */
    private void registLogin() {
        mJsBridge.receiveMessageFromH5(getModule(), "login", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                onLogin(new UserInfoHandle() {
                    @Override
                    public void onSetUserInfo(HashMap<String, Object> userJson) {
                        Log.e("bridge_sdk", "login 回调");
                        handle.doResponseComplete(userJson);
                    }
                });
            }
        });
    }

    /**
     * A true flag completes the call with no data, and false reports an error, also with no
     * payload, so the page learns only success or failure.
     */
    private void registLogout() {
        mJsBridge.receiveMessageFromH5(getModule(), "logout", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                onLogout(new UserLoginHandle() {
                    @Override
                    public void onLoginout(boolean isLogout) {
                        Log.e("bridge_sdk", "onLoginout 回调");
                        if (isLogout) {
                            handle.doResponseComplete(null);
                        } else {
                            handle.doResponseError(null);
                        }
                    }
                });
            }
        });
    }

    private void registIsLogin(){
        mJsBridge.receiveMessageFromH5(getModule(), "isLogin", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                Map<String, Object> map = new HashMap<>();
                // The boolean from onIsLogin is sent as the string "1" or "0", not as a JSON
                // boolean, matching the flag style BaseModule uses.
                map.put("isLogin", onIsLogin() ? "1" :"0" );
                handle.doResponseComplete(map);
            }
        });
    }

    private void registGetUserInfo(){
        mJsBridge.receiveMessageFromH5(getModule(), "getUserInfo", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                onGetUserInfo(new UserInfoHandle() {
                    @Override
                    public void onSetUserInfo(HashMap<String, Object> userJson) {
                        sendUserResponse(userJson,handle);
                    }
                });
            }
        });
    }

    private void registBindMobile(){
        mJsBridge.receiveMessageFromH5(getModule(), "bindMobile", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                onBindMobile(new UserInfoHandle() {

                    @Override
                    public void onSetUserInfo(HashMap<String, Object> userJson) {
                        sendUserResponse(userJson,handle);
                    }
                });
            }
        });
    }

    private void registRefreshToken(){
        mJsBridge.receiveMessageFromH5(getModule(), "refreshToken", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                onRefreshToken(new UserInfoHandle() {
                    @Override
                    public void onSetUserInfo(HashMap<String, Object> userJson) {
                        sendUserResponse(userJson,handle);
                    }
                });
            }
        });
    }

    /**
     * Shared by getUserInfo, bindMobile and refreshToken, which all reply with the subclass's map
     * exactly as given.
     */
    private void sendUserResponse(HashMap<String, Object> userJson ,ResponseHandle handle){

        handle.doResponseComplete(userJson);
    }
}
