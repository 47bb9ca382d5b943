package com.zenvotia.buriedpoint.bean;

import java.util.HashMap;

/**
 * 埋点业务参数，作为 extInfo 上报。
 * A map, so Gson writes it as a flat JSON object, e.g. {"country_id":"1","country_name":"A"}.
 */
public class BuriedPointBusssinesParams extends HashMap<String, Object> {

    /**
     * 添加业务参数，可链式调用。A repeated key replaces the earlier value.
     */
    public BuriedPointBusssinesParams addParam(String key, String value) {
        put(key, value);
        return this;
    }
}
