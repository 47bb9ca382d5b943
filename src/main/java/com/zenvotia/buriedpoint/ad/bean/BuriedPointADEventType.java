/*
 * Wraps an ad event name in an object, exposing click, request, show and error as shared constants
 * built through the factory.
 */
package com.zenvotia.buriedpoint.ad.bean;

/**
 * 广告行为事件类型
 */
public class BuriedPointADEventType {

    public static BuriedPointADEventType EVENT_CLICK = createEvent("click");

    public static BuriedPointADEventType EVENT_REQUEST = createEvent("request");

    public static BuriedPointADEventType EVENT_SHOW = createEvent("show");

    public static BuriedPointADEventType EVENT_ERROR = createEvent("error");

    private String type;


    private BuriedPointADEventType(String type) {
        this.type = type;
    }

    /**
     * Keeps the name as given, with no prefix, so EVENT_SHOW's type is "show".
     */
    public static BuriedPointADEventType createEvent(String type){
        return new BuriedPointADEventType(type);
    }

    public String getType() {
        return type;
    }
}
