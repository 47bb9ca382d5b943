package com.galbelix.base.application;

import android.app.Application;

/**
 * Base application: the process-wide instance and the login and share state the screens share.
 */
public class LgBaseApplication extends Application {
    private static LgBaseApplication instance;

    /**
     * What the next WeChat auth is for: "wx_login" or "wx_bind".
     */
    public static String LOGIN_TYPE = "";
    /**
     * Whether the carrier one-tap login could fetch a number; picks the one-tap screens.
     */
    public static boolean offerNumSuccess = false;
    /**
     * Whether third-party (WeChat) login is offered, from the server's flag.
     */
    public static boolean hasShowThirdFlag = false;
    public static String shareWebUrl = "";
    public static String shareBase64ImageUrl = "";

    public static LgBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
