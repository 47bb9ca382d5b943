/*
 * Maps a bridge router path to in-app navigation through ARouter, reading each route's parameters
 * from the SdRouter. Unknown paths do nothing; the method returns false only for a null router and
 * true otherwise, whether or not a page opened. The tab routes post a MainTabEvent before opening
 * the main activity, and the web route may first require login.
 */
package com.galbelix.webview.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.galbelix.base.event.MainTabEvent;
import com.galbelix.login.manager.LoginLaunchManager;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;

/**
 * 内部路由跳转页面设置
 */
public class JumpPageUtils {

    public static boolean onOpenPage(final Context context, SdRouter sdRouter) {
        if (sdRouter == null){
            return false;
        }
        String routerPath = sdRouter.getRouterPath();
        switch (routerPath){
            case "/elmero/page/countryList" :
                // A missing regionCode is passed on as an empty string.
                String regionCode = sdRouter.getParam("regionCode", "");

                //"select_country_code" ： 固定参数
                ARouter.getInstance()
                        .build("/home/CountryCenterActivity")
                        .withString("select_country_code", regionCode)
                        .withString("type_country_select", "country_center")
                        .navigation();
                break;
            case "/search/page/feed" :
                String word = sdRouter.getParam("word", "");
                // Anything other than "true" (ignoring case) for isPlaceholder, including a
                // missing value, counts as false.
                boolean isPlaceholder = Boolean.parseBoolean(sdRouter.getParam("isPlaceholder", "false"));

                // For example isPlaceholder "true" gives search_input, while "false" gives
                // search_button.
                String typeCurrentSearch = isPlaceholder ? "search_input" : "search_button";

                //"text_current_search" ： 固定参数
                ARouter.getInstance()
                        .build("/search/SearchActivity")
                        .withString("text_current_search", word)
                        .withString("type_current_search", typeCurrentSearch)
                        .navigation();
                break;
            case "/elmero/page/mine":
                // The tab event is posted first, then the main activity is opened; the home route
                // below follows the same order with its own tab value.
                MainTabEvent.post("tab_main_mine");
                ARouter.getInstance().build("/main/MainActivity").navigation();
                break;
            case "/elmero/page/home" :
                MainTabEvent.post("tab_main_home");
                ARouter.getInstance().build("/main/MainActivity").navigation();
                break;
            case "/universal/page/web" :
                final String url = sdRouter.getParam("mUrl","");
                // needLogin is parsed like isPlaceholder, so only "true" in any case enables the
                // login step.
                boolean needLogin = Boolean.parseBoolean(sdRouter.getParam("needLogin", "false"));
                // When login is required, nothing opens if the context is null, and the page opens
                // only after a successful login with a non-empty URL.
                if (needLogin && null != context) {
                    LoginLaunchManager.performLoginWithBind(context, new LoginLaunchManager.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            if (TextUtils.isEmpty(url)){
                                return;
                            }
                            ARouter.getInstance().build("/webview/WebViewActivity").withString("web_url",url).navigation();
                        }

                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                } else if (!needLogin && !TextUtils.isEmpty(url)) {
                    // Without login the page opens directly when the URL is non-empty; an empty
                    // URL opens nothing.
                    ARouter.getInstance().build("/webview/WebViewActivity").withString("web_url",url).navigation();
                }

                break;
            // The remaining routes take no parameters and open their settings pages directly.
            case "/setting/page/userInformationCollectionChecklist":
                ARouter.getInstance().build("/setting/PersonalFirstActivity").navigation();
                break;
            case "/user/page/setting":
                ARouter.getInstance().build("/setting/SettingActivity").navigation();
                break;
            case "/user/page/aboutUs":
                ARouter.getInstance().build("/setting/AboutActivity").navigation();
                break;
            default:
                break;

        }
        // Reached for every non-null router, including unmatched paths and web routes that opened
        // nothing.
        return true;
    }
}
