/*
 * Static helpers that report tracking events through BuriedPointer.report, one group per event
 * kind: click, dialog, API, input, login, and page enter and leave. For each of the five kinds
 * that take an eventId, the one- and two-argument overloads pass null for the missing custom or
 * business params. They then delegate to the three-argument overload, which alone calls report
 * with the matching BuriedPointEvent constant and a final flag of true. The page enter and leave
 * methods take no arguments and build their own parameters.
 */
package com.zenvotia.sdcommon.report;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.buriedpoint.bean.BuriedPointCustomParmas;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;

public class SDTrackData {

    /**
     * 点击类埋点
     *
     * @param eventId 事件参数位置名称
     */
    public static void buryPointClick(String eventId) {
        // Both parameter objects are null here, so only the event kind and eventId are passed on.
        buryPointClick(eventId, null, null);
    }

    public static void buryPointClick(String eventId, BuriedPointBusssinesParams params) {
        buryPointClick(eventId, null, params);
    }

    public static void buryPointClick(String eventId, BuriedPointCustomParmas customParmas, BuriedPointBusssinesParams params) {
        // Every eventId-based overload family ends in a call shaped like this one; only the
        // BuriedPointEvent constant differs between kinds.
        BuriedPointer.report(BuriedPointEvent.EVENT_CLICK, eventId, customParmas, params, true);
    }


    /**
     * 弹框类埋点
     */
    public static void buryPointDialog(String eventId) {
        buryPointDialog(eventId, null, null);
    }

    public static void buryPointDialog(String eventId, BuriedPointBusssinesParams params) {
        buryPointDialog(eventId, null, params);
    }

    public static void buryPointDialog(String eventId, BuriedPointCustomParmas customParmas, BuriedPointBusssinesParams params) {
        BuriedPointer.report(BuriedPointEvent.EVENT_DIALOG, eventId, customParmas, params, true);
    }


    /**
     * 接口类埋点
     */
    public static void buryPointApi(String eventId) {
        buryPointApi(eventId, null, null);
    }

    public static void buryPointApi(String eventId, BuriedPointBusssinesParams params) {
        buryPointApi(eventId, null, params);
    }

    public static void buryPointApi(String eventId, BuriedPointCustomParmas customParmas, BuriedPointBusssinesParams params) {
        BuriedPointer.report(BuriedPointEvent.EVENT_API, eventId, customParmas, params, true);
    }


    /**
     * 输入类埋点
     */
    public static void buryPointInput(String eventId) {
        buryPointInput(eventId, null, null);
    }

    public static void buryPointInput(String eventId, BuriedPointBusssinesParams params) {
        buryPointInput(eventId, null, params);
    }

    public static void buryPointInput(String eventId, BuriedPointCustomParmas customParmas, BuriedPointBusssinesParams params) {
        BuriedPointer.report(BuriedPointEvent.EVENT_INPUT, eventId, customParmas, params, true);
    }


    /**
     * 登录类埋点
     */
    public static void buryPointLogin(String eventId) {
        buryPointLogin(eventId, null, null);
    }

    public static void buryPointLogin(String eventId, BuriedPointBusssinesParams params) {
        buryPointLogin(eventId, null, params);
    }

    public static void buryPointLogin(String eventId, BuriedPointCustomParmas customParmas, BuriedPointBusssinesParams params) {
        BuriedPointer.report(BuriedPointEvent.EVENT_LOGIN, eventId, customParmas, params, true);
    }


    /**
     * 页面进页类埋点
     */
    public static void buryPointPageEnter() {
        // Page events carry an empty eventId, no business params, a new custom params object
        // stamped with the current epoch-millisecond time through setOpTime, and false as the last
        // flag, while the other kinds pass true.
        BuriedPointer.report(BuriedPointEvent.EVENT_PAGE_ENTER, "", new BuriedPointCustomParmas().setOpTime(System.currentTimeMillis()), null, false);
    }


    /**
     * 页面离页类埋点
     */
    public static void buryPointPageLeave() {
        // Same shape as page enter; the timestamp is taken when this method runs, not when the
        // page change happened.
        BuriedPointer.report(BuriedPointEvent.EVENT_PAGE_LEAVE, "", new BuriedPointCustomParmas().setOpTime(System.currentTimeMillis()), null, false);
    }
}
