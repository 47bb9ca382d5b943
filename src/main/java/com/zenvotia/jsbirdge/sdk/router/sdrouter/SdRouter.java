/*
 * Splits an android Uri into scheme, host and path, plus two strings built from them: a full
 * address without the query, and a path led by the host. Instances come only from parser, which
 * keeps the Uri so query parameters are read from it on demand.
 */
package com.zenvotia.jsbirdge.sdk.router.sdrouter;

import android.net.Uri;

public class SdRouter {

    private String scheme;
    private String host;
    private String path;
    private String primary;
    private String routerPath;
    private Uri mUri;

    private SdRouter(Uri uri) {
        mUri = uri;
    }

    /**
     * 解析
     */
    public static SdRouter parser(Uri uri) {
        SdRouter sdRouter = new SdRouter(uri);

        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        sdRouter.setScheme(scheme);
        sdRouter.setHost(host);
        sdRouter.setPath(path);
        sdRouter.setPrimary(scheme + "://" + host + path);
        sdRouter.setRouterPath("/" + host + path);
        return sdRouter;
    }


    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }

    public void setUri(Uri uri) {
        mUri = uri;
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getPrimary() {
        return primary;
    }

    /**
     * Returns the decoded query value as an Object, or null when the key is missing or no Uri is
     * held.
     */
    public Object getParam(String key) {
        return mUri != null ? mUri.getQueryParameter(key) : null;
    }
    /**
     * Falls back to defaultValue when no Uri is held or the key is absent, while a key present
     * with an empty value returns the empty string.
     */
    public String getParam(String key,String defaultValue) {
        if(mUri!=null){
            String value = mUri.getQueryParameter(key);
            if(value==null){
                return defaultValue;
            }
            return value;
        }
        return defaultValue;

    }

    public String getRouterPath() {
        return routerPath;
    }

    /**
     * Gives an empty string rather than null when the Uri has been cleared through setUri(null).
     */
    public String getUri() {
        return mUri != null ? mUri.toString() : "";
    }
}
