/*
 * Carries a web link share: the target URL plus an optional thumbnail, given either as an address
 * or as raw bytes, on top of the title and description kept by BaseData. Setters return this for
 * chaining.
 */
package com.zenvotia.sdshare.data;

public class WebData extends BaseData {

    private String mThumUrl;
    private byte[] mThumData;

    private String mUrl;

    public WebData() {
    }

    public WebData(String title, String desc) {
        super( title, desc );
    }

    public String getThumUrl() {
        return mThumUrl;
    }

    public WebData setThumUrl(String thumUrl) {
        this.mThumUrl = thumUrl;
        return this;
    }

    public byte[] getThumData() {
        return mThumData;
    }

    public WebData setThumData(byte[] thumData) {
        this.mThumData = thumData;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public WebData setUrl(String url) {
        this.mUrl = url;
        return this;
    }
}
