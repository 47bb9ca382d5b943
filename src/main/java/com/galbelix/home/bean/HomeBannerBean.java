package com.galbelix.home.bean;

/**
 * One banner of the hot tab (activity/app/banner/hot/list): the image and where a tap goes.
 */
public class HomeBannerBean {

    private String bannerUrl; //  '图片地址',
    /**
     * Null or empty when the banner opens nothing.
     */
    private String redirectUrl; //  '跳转地址',

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
