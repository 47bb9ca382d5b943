/*
 * Routes the user to login or phone binding when needed, based on the login and bind state held by
 * SDLoginUserManager. performLoginWithBind runs the callback at once when both hold; otherwise
 * loginWithBind picks an activity, starts it for a result and reports success or cancel back
 * through LoginCallback. isLoginPage makes the same check synchronously and navigates by ARouter
 * path instead, with no callback. In both paths LgBaseApplication.offerNumSuccess chooses between
 * the OneLoginDialog/OneBind screens and LoginActivity/WxBindByCodeActivity.
 */
package com.galbelix.login.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.activity.ActivityResultBaseActivity;
import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.login.activity.LoginActivity;
import com.galbelix.login.activity.OneBindActivity;
import com.galbelix.login.activity.OneLoginDialogActivity;
import com.galbelix.login.activity.WxBindByCodeActivity;
import com.zenvotia.login.utils.SDLoginUserManager;

/**
 * 登录页面跳转管理
 */
public class LoginLaunchManager {

    /**
     * 检查当前用户的登录状态，包括登录、绑定手机号
     * <p>
     * Context      当前进行登录判断的界面
     * LoginCallback        登录回调
     */
    public static void performLoginWithBind(final Context context, final LoginCallback loginCallback) {
        // A null context returns without calling the callback at all.
        if (context == null) {
            return;
        }
        boolean isLogin = SDLoginUserManager.getInstance().isLogin();
        boolean isBindPhone = SDLoginUserManager.getInstance().isBind();
        // Both flags must hold; a user who is logged in but unbound still goes through
        // loginWithBind.
        if (isLogin && isBindPhone) {
            if (loginCallback != null) {
                loginCallback.onLoginSuccess();
            }
        } else {
            loginWithBind(context, loginCallback);
        }
    }


    /**
     * The state is read again here rather than passed in, so the chosen screen reflects the state
     * at this call.
     */
    private static void loginWithBind(final Context context, LoginCallback loginCallback) {
        Intent intent = new Intent();
        final boolean isLogin = SDLoginUserManager.getInstance().isLogin();
        final boolean isBindPhone = SDLoginUserManager.getInstance().isBind();
        // Logged in but unbound goes to binding; any other state goes to login. Example: isLogin
        // true, isBind false, offerNumSuccess false gives WxBindByCodeActivity.
        if (isLogin && !isBindPhone) {
            //已登录但未绑定，到绑定页
            if (LgBaseApplication.offerNumSuccess) {
                intent.setClass(context, OneBindActivity.class);
            } else {
                intent.setClass(context, WxBindByCodeActivity.class);
            }
        } else {
            //未登录，到登录页
            if (LgBaseApplication.offerNumSuccess) {
                intent.setClass(context, OneLoginDialogActivity.class);
            } else {
                intent.setClass(context, LoginActivity.class);
            }
        }

        // Only an ActivityResultBaseActivity context launches anything; any other context gets no
        // screen and no callback.
        if (context instanceof ActivityResultBaseActivity) {
            ((ActivityResultBaseActivity) context).startActivityForResult(intent, new ActivityResultBaseActivity.ResultHandler() {
                @Override
                public void onResult(int requestCode, int resultCode, Intent data) {
                    // RESULT_CANCELED reports a cancel; result codes other than OK or CANCELED
                    // report nothing.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        if (loginCallback != null) {
                            loginCallback.onLoginUserCanceled();
                        }
                    }
                    if (resultCode == Activity.RESULT_OK) {
                        if (loginCallback != null) {
                            // RESULT_OK alone is not enough: success is reported only if the phone
                            // is bound by then, so a login that still needs binding yields no
                            // callback.
                            if (SDLoginUserManager.getInstance().isBind()) {
                                loginCallback.onLoginSuccess();
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * 已登录并绑定时返回true，否则跳转到登录或绑定界面并返回false
     */
    public static boolean isLoginPage() {
        final boolean isLogin = SDLoginUserManager.getInstance().isLogin();
        final boolean isBindPhone = SDLoginUserManager.getInstance().isBind();
        //已经登录并且绑定
        if (isLogin && isBindPhone) {
            return true;
        }
        //未登录，到登录页
        if (!isLogin) {
            if (LgBaseApplication.offerNumSuccess) {
                ARouter.getInstance().build("/login/OneLoginDialogActivity").navigation();
            } else {
                ARouter.getInstance().build("/login/LoginActivity").navigation();
            }
            // The caller gets false right away; the navigation gives no result back here.
            return false;
        } else {
            //已登录但未绑定，到绑定页
            if (LgBaseApplication.offerNumSuccess) {
                ARouter.getInstance().build("/login/OneBindActivity").navigation();
            } else {
                ARouter.getInstance().build("/login/WxBindByCodeActivity").navigation();
            }
            return false;
        }
    }


    /**
     * Callbacks from performLoginWithBind; a null callback is allowed, and some result codes call
     * neither method.
     */
    public interface LoginCallback {

        /**
         * 登录成功
         */
        void onLoginSuccess();

        /**
         * 取消登录
         */
        void onLoginUserCanceled();
    }

}
