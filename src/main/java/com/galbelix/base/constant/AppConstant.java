package com.galbelix.base.constant;

import com.elmero.base.R;

/**
 * App-wide constants. OFFICIAL_NUMBER is not final: HomeFragment overwrites it with the hotline
 * from the home top config once that loads.
 */
public class AppConstant {
    /**
     * 官方客服热线，首页配置加载后覆盖
     */
    public static String OFFICIAL_NUMBER = "400-000-0000";

    /**
     * 分享默认图片url，ShareBean 未设置图片时使用
     */
    public static final String SHARE_DEFAULT_IMG = "https://www.app.example/img/share_default.png";

    /**
     * 分享图片加载失败时的默认图片资源
     */
    public static final int DEFAULT_IMG_RESOURCE = R.mipmap.icon_app_logo;

    /**
     * 分享失败时 ShareActivity 的 resultCode，不与 RESULT_OK(-1) / RESULT_CANCELED(0) 冲突
     */
    public static final int ACTIVITY_RESULT_SHARE_FAILED = 1001;
}
