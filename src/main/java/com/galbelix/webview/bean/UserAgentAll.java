/*
 * Adds platform, type and device id fields to the app name and version.
 */
package com.galbelix.webview.bean;

public class UserAgentAll extends UserAgent{
    public String platform;
    public String type;
    public String deviceId;
}
