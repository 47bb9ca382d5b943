/*
 * Wraps a media type label; JSON and FORM are predefined, and create makes a new instance for any
 * other string.
 */
package com.zenvotia.sdhttp.bean;

public class SDMediaType {
    public static final SDMediaType JSON = SDMediaType.create("JSON");
    public static final SDMediaType FORM = SDMediaType.create("FORM");

    private SDMediaType(String mediaType) {
        this.mMediaType = mediaType;
    }

    private String mMediaType;

    public String getMediaType() {
        return mMediaType;
    }

    /**
     * Each call builds a distinct object and equals isn't overridden, so create("JSON") is not
     * equal to JSON.
     */
    public static SDMediaType create(String mediaType) {
        return new SDMediaType(mediaType);
    }
}
