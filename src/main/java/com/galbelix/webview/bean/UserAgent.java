/*
 * Holder with public fields pairing an app name with its version string.
 */
package com.galbelix.webview.bean;

public class UserAgent {
    public String appName;
    public String version;
}
