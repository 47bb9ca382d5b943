/*
 * Holds an app ID and a request state, both set by the constructor.
 */
package com.galbelix.share.bean;

public class WChatInfoBean {

    public WChatInfoBean(String id, String state) {
        this.appID = id;
        this.reqState = state;
    }

    public String appID;
    public String reqState;
}
