/*
 * Holds a version string and a sender string; each setter returns this, so calls chain, as in new
 * CommonBean().setVersion(v).setSender(s).
 */
package com.zenvotia.jsbirdge.channel.bean;

public class CommonBean {

    private String version;
    private String sender;

    public String getSender() {
        return sender;
    }

    public CommonBean setSender(String sender) {
        this.sender = sender;return this;
    }

    public String getVersion() {
        return version;
    }

    public CommonBean setVersion(String version) {
        this.version = version;return this;
    }

}
