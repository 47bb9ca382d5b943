/*
 * Collects the route path strings used to address pages; it holds constants only.
 */
package com.galbelix.base.router;

public class RouterPath {
    /**
     * Kept apart from the paths, each of which starts with a slash.
     */
    public static final String ROUTER_HOST = "zenvotia:/";

    public static final String ROUTER_PAGE_ABOUT_US = "/user/page/aboutUs";//关于
    public static final String ROUTER_PAGE_SETTING = "/user/page/setting";//设置
    /**
     * Sits with the user-page constants but uses the /setting group prefix.
     */
    public static final String ROUTER_PAGE_PERSONAL = "/setting/page/userInformationCollectionChecklist";//个人
    public static final String ROUTER_PAGE_WEB_VIEW = "/universal/page/web";//H5

    /**
     * These share the /group/page/name layout of the paths above but carry no trailing comment.
     */
    public static final String ROUTER_PAGE_HOME = "/elmero/page/home";
    public static final String ROUTER_PAGE_MINE = "/elmero/page/mine";
    public static final String ROUTER_PAGE_COUNTRY_CENTER = "/elmero/page/countryList";
    /**
     * Shares the /search prefix with SEARCH_ACTIVITY below, though this one follows the page
     * layout and that one the class-name layout.
     */
    public static final String ROUTER_PAGE_SEARCH = "/search/page/feed";

    // module group splash
    public static final String SPLASH_ACTIVITY = "/splash/SplashActivity";

    // module group main
    public static final String MAIN_ACTIVITY = "/main/MainActivity";

    // module group home
    public static final String HOME_FRAGMENT = "/home/HomeFragment";
    /**
     * In the class-name layout the first segment repeats the group named in the comment above,
     * here /home, followed by the class name.
     */
    public static final String SELECT_COUNTRY_ACTIVITY = "/home/SelectCountryActivity";
    public static final String COUNTRY_CENTER_ACTIVITY = "/home/CountryCenterActivity";

    // module group mine
    public static final String MINE_FRAGMENT = "/mine/MineFragment";

    // module group setting
    public static final String SETTING_ACTIVITY = "/setting/SettingActivity";
    public static final String PERSONAL_FIRST_ACTIVITY = "/setting/PersonalFirstActivity";
    public static final String PERSONAL_SECOND_ACTIVITY = "/setting/PersonalSecondActivity";
    public static final String ABOUT_ACTIVITY = "/setting/AboutActivity";

    // module group login
    public static final String LOGIN_ACTIVITY = "/login/LoginActivity";
    /**
     * Every path in the login group begins with /login, the group named in the comment above.
     */
    public static final String ONE_BIND_ACTIVITY = "/login/OneBindActivity";
    public static final String ONE_LOGIN_DIALOG_ACTIVITY = "/login/OneLoginDialogActivity";
    public static final String WX_BIND_BY_CODE_ACTIVITY = "/login/WxBindByCodeActivity";

    // module group search
    public static final String SEARCH_ACTIVITY = "/search/SearchActivity";

    // module group webview
    public static final String WEB_VIEW_ACTIVITY = "/webview/WebViewActivity";
}
