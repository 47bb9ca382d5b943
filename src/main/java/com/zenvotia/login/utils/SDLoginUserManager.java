/*
 * Keeps the logged-in user in memory and persists it as Gson JSON under one key in a private
 * SharedPreferences file, with a lazily created singleton as the access point. The constructor and
 * getUserInfo both load the stored JSON when nothing is in memory and SDLoginSdk has a context.
 * saveUserInfo and loginOut update memory and storage together, using commit so the write finishes
 * before they return. The simple getters read only the in-memory user and return null or false
 * when there is none.
 */
package com.zenvotia.login.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvotia.login.SDLoginSdk;
import com.zenvotia.login.entity.SDLoginUserInfo;

public class SDLoginUserManager {
    private static SDLoginUserManager userManager = null;
    private SDLoginUserInfo mUserInfo;
    private final String SD_LOGIN_SP_NAME = "sd_login_user_info";
    private final String SD_LOGIN_SP_KEY_USER = "sd_login_sp_key_user";

    public SDLoginUserManager() {
        // mUserInfo is always null in a new instance, so only the context check matters; without a
        // context the user stays null until getUserInfo runs once one exists.
        if (mUserInfo == null && SDLoginSdk.getInstance().getContext() != null) {
            SharedPreferences sharedPreferences = SDLoginSdk.getInstance().getContext().getSharedPreferences(SD_LOGIN_SP_NAME, Context.MODE_PRIVATE);
            String userJson = sharedPreferences.getString(SD_LOGIN_SP_KEY_USER, "");
            if (!TextUtils.isEmpty(userJson)) {
                mUserInfo = new Gson().fromJson(userJson, SDLoginUserInfo.class);
            }
        }
    }

    public static SDLoginUserManager getInstance() {
        if (userManager == null) {
            userManager = new SDLoginUserManager();
        }
        return userManager;
    }

    public void saveUserInfo(SDLoginUserInfo userInfo) {
        // A null user is ignored, so passing null cannot log out; loginOut does that.
        if (userInfo != null) {
            mUserInfo = userInfo;
            SharedPreferences sharedPreferences = SDLoginSdk.getInstance().getContext().getSharedPreferences(SD_LOGIN_SP_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SD_LOGIN_SP_KEY_USER, new Gson().toJson(userInfo));
            // commit writes synchronously, so the stored JSON is current when this returns.
            editor.commit();
        }
    }

    public void loginOut() {
        mUserInfo = null;
        SharedPreferences sharedPreferences = SDLoginSdk.getInstance().getContext().getSharedPreferences(SD_LOGIN_SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(SD_LOGIN_SP_KEY_USER);
        editor.commit();
    }

    /**
     * False both when no user is loaded and when the user has no bound mobile.
     */
    public boolean isBind() {
        if (mUserInfo != null) {
            return mUserInfo.isBindMobile();
        }
        return false;
    }

    /**
     * True only for a non-empty token in the in-memory user; if the constructor ran without a
     * context, this stays false until getUserInfo loads the stored user.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getNickName() {
        if (mUserInfo != null) {
            return mUserInfo.getNickname();
        }
        return null;
    }

    public String getHeadUrl() {
        if (mUserInfo != null) {
            return mUserInfo.getHeadImgUrl();
        }
        return null;
    }

    public String getToken() {
        if (mUserInfo != null) {
            return mUserInfo.getSdToken();
        }
        return null;
    }

    public String getRefreshToken() {
        if (mUserInfo != null) {
            return mUserInfo.getRefreshToken();
        }
        return null;
    }

    public SDLoginUserInfo getUserInfo() {
        // Unlike the other getters, this retries loading from storage, so it picks up a saved user
        // even when the manager was created before the context was set.
        if (mUserInfo == null && SDLoginSdk.getInstance().getContext() != null) {
            SharedPreferences sharedPreferences = SDLoginSdk.getInstance().getContext().getSharedPreferences(SD_LOGIN_SP_NAME, Context.MODE_PRIVATE);
            String userJson = sharedPreferences.getString(SD_LOGIN_SP_KEY_USER, "");
            if (!TextUtils.isEmpty(userJson)) {
                mUserInfo = new Gson().fromJson(userJson, SDLoginUserInfo.class);
            }
        }
        return mUserInfo;
    }
}
