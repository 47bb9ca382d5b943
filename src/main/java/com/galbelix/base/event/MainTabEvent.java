/*
 * Carries a tab type string to subscribers of the default EventBus; post builds a new event each
 * call and publishes it at once.
 */
package com.galbelix.base.event;

import org.greenrobot.eventbus.EventBus;

/**

 * 切换 TabView Event

 */
public class MainTabEvent {
    public String type;

    public static void post(String type){
        MainTabEvent mainTabEvent = new MainTabEvent();
        mainTabEvent.type = type;
        EventBus.getDefault().post(mainTabEvent);
    }
}
