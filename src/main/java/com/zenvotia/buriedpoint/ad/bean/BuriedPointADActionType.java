/*
 * Wraps an ad action name in an object whose type string always carries the "crt-" prefix; the
 * four shared constants and any caller-made instance all come through the one factory.
 */
package com.zenvotia.buriedpoint.ad.bean;

/**
 * 广告行为类型
 */
public class BuriedPointADActionType {
    public static final String ACTION_PRE = "crt-";

    public static BuriedPointADActionType ACTION_CLICK = createAction("click");

    public static BuriedPointADActionType ACTION_REQUEST = createAction("request");

    public static BuriedPointADActionType ACTION_SHOW = createAction("show");

    public static BuriedPointADActionType ACTION_ERROR = createAction("error");


    private String type;

    private BuriedPointADActionType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Prepends the prefix, so for example "show" becomes "crt-show".
     */
    public static BuriedPointADActionType createAction(String exposeType){
        return new BuriedPointADActionType(ACTION_PRE+exposeType);
    }
}
