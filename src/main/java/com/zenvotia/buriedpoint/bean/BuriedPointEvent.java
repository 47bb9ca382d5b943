/*
 * Names an analytics event type by a string, offered as shared constants such as app start, page
 * enter or click, or built through the static factory; the collector writes the string into each
 * record's operation field.
 */
package com.zenvotia.buriedpoint.bean;

/**
 * 事件类型
 */
public class BuriedPointEvent {

    /**
     * App启动事件
     */
    public static BuriedPointEvent EVENT_APP_START = createEvent("appStart");
    /**
     * 登录事件
     */
    public static BuriedPointEvent EVENT_LOGIN = createEvent("login");
    /**
     * 弹框相关
     */
    public static BuriedPointEvent EVENT_DIALOG = createEvent("dialog");
    /**
     * 页面进入
     */
    public static BuriedPointEvent EVENT_PAGE_ENTER = createEvent("page_enter");
    /**
     * 页面离开
     */
    public static BuriedPointEvent EVENT_PAGE_LEAVE = createEvent("page_leave");
    /**
     * 点击事件
     */
    public static BuriedPointEvent EVENT_CLICK = createEvent("click");
    /**
     * 滑动事件
     */
    public static BuriedPointEvent EVENT_SWIPE = createEvent("swipe");
    /**
     * 输入行为
     */
    public static BuriedPointEvent EVENT_INPUT = createEvent("input");
    /**
     * 分享事件
     */
    public static BuriedPointEvent EVENT_SHARE = createEvent("share");
    /**
     * hawkeye 事件
     */
    public static BuriedPointEvent EVENT_HAWKEYE = createEvent("hawkeye");
    /**
     * api 相关
     */
    public static BuriedPointEvent EVENT_API = createEvent("api");


    private String event;

    /**
     * Private, so the static factory is the only way to get an instance.
     */
    private BuriedPointEvent() {
    }

    public String getEvent() {
        return event;
    }

    /**
     * Despite the name, builds nothing: it returns the same stored string as getEvent().
     */
    public String createEvent(){
        return event;
    }

    /**
     * Each call makes a fresh instance, so two events with the same string are distinct objects.
     */
    public static BuriedPointEvent createEvent(String event){
        BuriedPointEvent buriedPointEvent = new BuriedPointEvent();
        buriedPointEvent.event = event;
        return buriedPointEvent;
    }
}
