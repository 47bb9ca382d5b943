/*
 * Keeps the access token and the refresh token through one lazily created singleton, both in
 * memory and in SDSpUtils storage under the keys sd_token and refresh_token. The getters refill
 * the memory copy from storage whenever it is empty, so values survive a process restart.
 * clearToken empties both places, and isLogin treats any non-empty access token as logged in.
 */
package com.galbelix.base.manager;

import android.text.TextUtils;

import com.zenvotia.sdcommon.utils.SDSpUtils;

public class TokenManager {
    //实现单例
    private static volatile TokenManager sTokenManager;
    private String token;
    private String refreshToken;

    private TokenManager() {
    }

    public static TokenManager getInstance() {

        if (sTokenManager == null) {
            synchronized (TokenManager.class) {
                if (sTokenManager == null) {
                    sTokenManager = new TokenManager();
                }
            }
        }
        return sTokenManager;
    }

    public void saveToken(String token) {
        // Null or empty tokens are ignored, so saving one cannot log the user out; only clearToken
        // does that.
        if (!TextUtils.isEmpty(token)) {
            this.token = token;
            SDSpUtils.getInstance().putData("sd_token", token);
        }
    }

    public void saveRefreshToken(String refreshToken) {
        if(!TextUtils.isEmpty(refreshToken)){
            this.refreshToken = refreshToken;
            SDSpUtils.getInstance().putData("refresh_token", refreshToken);
        }
    }

    public String getRefreshToken(){
        if(TextUtils.isEmpty(refreshToken)){
            refreshToken = SDSpUtils.getInstance().getStringData("refresh_token", "");
        }
        return refreshToken;
    }

    public String getToken() {

        // An empty memory value triggers a storage read. When nothing is stored the default empty
        // string comes back, and later calls read storage again.
        if (TextUtils.isEmpty(token)) {
            token =SDSpUtils.getInstance().getStringData("sd_token", "");
        }
        return token;
    }

    public void clearToken() {
        //内存置null
        this.token = null;
        this.refreshToken = null;
        // Storage is overwritten with empty strings instead of removed; the getters treat that the
        // same as a missing value.
        SDSpUtils.getInstance().putData("sd_token", "");
        SDSpUtils.getInstance().putData("refresh_token", "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

}
