/*
 * Static wrapper that forwards advert show, click, request and error events to BuriedPointer, one
 * call per event, with no checks or changes to the values; adId through adLinkUrl and then
 * position are passed on in the same order.
 */
package com.zenvotia.sdcommon.report;

import com.zenvotia.buriedpoint.BuriedPointer;

public class SDTrackAdvertData {


    /**
     * 广告展现
     */
    public static void show(String adId,
                            String adName,
                            String adAction,
                            String adType,
                            String adLinkUrl,
                            String position) {
        // Arguments, nulls included, reach adShow unchanged and in their declared order.
        BuriedPointer.adShow(adId, adName, adAction, adType, adLinkUrl, position);
    }


    /**
     * 广告点击
     */
    public static void click(String adId,
                             String adName,
                             String adAction,
                             String adType,
                             String adLinkUrl,
                             String position) {
        BuriedPointer.adClick(adId, adName, adAction, adType, adLinkUrl, position);
    }


    /**
     * 广告请求
     */
    public static void request(String adId,
                               String adName,
                               String adAction,
                               String adType,
                               String adLinkUrl,
                               String position) {
        BuriedPointer.adRequest(adId, adName, adAction, adType, adLinkUrl, position);
    }


    /**
     * 广告错误
     *
     * @param errorMessage 广告错误信息
     */
    public static void error(String errorMessage) {
        // Only the message comes from the caller; the second argument of adError is always an
        // empty string.
        BuriedPointer.adError(errorMessage, "");
    }
}
