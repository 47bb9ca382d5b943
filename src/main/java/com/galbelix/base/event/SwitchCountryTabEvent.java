/*
 * Publishes a tab type together with a country string on the default EventBus. Each post call
 * builds a fresh instance rather than reusing one.
 */
package com.galbelix.base.event;

import org.greenrobot.eventbus.EventBus;

/**

 * 切换国家Tab选中效果 Event

 */
public class SwitchCountryTabEvent {
    public String type;
    public String country;

    public static void post(String type, String country){
        SwitchCountryTabEvent switchCountryTabEvent = new SwitchCountryTabEvent();
        switchCountryTabEvent.type = type;
        switchCountryTabEvent.country = country;
        EventBus.getDefault().post(switchCountryTabEvent);
    }
}
