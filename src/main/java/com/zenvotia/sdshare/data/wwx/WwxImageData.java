/*
 * Extends image share data with an app id, an agent id and a schema, all of which the constructor
 * requires.
 */
package com.zenvotia.sdshare.data.wwx;

import com.zenvotia.sdshare.data.ImageData;

public class WwxImageData extends ImageData {
    private String mAppId;
    private String mAgentId;
    private String mSchema;

    /**
     * The image itself is not set here; add it afterwards with the chainable ImageData setters.
     * The setters in this class return void and cannot be chained.
     */
    public WwxImageData( String appId, String agentId, String schema ) {
        this.mAppId = appId;
        this.mAgentId = agentId;
        this.mSchema = schema;
    }

    /**
     * <p>
     * 企业微信的CropID
     */
    public String getAppId() {
        return mAppId;
    }

    public void setAppId( String appId ) {
        this.mAppId = appId;
    }

    /**
     * <p>
     * 企业微信的应用ID
     */
    public String getAgentId() {
        return mAgentId;
    }

    public void setAgentId( String agentId ) {
        this.mAgentId = agentId;
    }

    /**
     * <p>
     * 为企业自定义的跳转URL
     */
    public String getSchema() {
        return mSchema;
    }

    public void setSchema( String schema ) {
        this.mSchema = schema;
    }

}
