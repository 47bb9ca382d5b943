package com.galbelix.base.constant;

/**
 * H5 page urls. URL_ADD_WECHAT is not final: HomeFragment overwrites it with the add-customer-
 * service url from the home top config once that loads.
 */
public class UrlPathConstant {
    /**
     * 添加客服微信页面
     */
    public static String URL_ADD_WECHAT = "https://www.app.example/luban/add-wechat/1";
}
