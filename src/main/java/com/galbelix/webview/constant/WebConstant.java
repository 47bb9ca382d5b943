/*
 * Holds shared web view constants: URL scheme names and a mutable setting string.
 */
package com.galbelix.webview.constant;

public class WebConstant {
    public static String WEB_SETTING = "0";
    public static final String WEB_URL_FTP = "ftp";
    public static final String WEB_URL_HTTP = "http";
    public static final String WEB_URL_HTTPS = "https";

}
