/*
 * Extends web share data with an app id, an agent id and a schema; the title and description go to
 * WebData through the constructor.
 */
package com.zenvotia.sdshare.data.wwx;

import com.zenvotia.sdshare.data.WebData;

public class WwxWebData extends WebData {

    private String mAppId;
    private String mAgentId;
    private String mSchema;

    /**
     * @param appId   <p>
     *                企业微信的CropID
     * @param agentId <p>
     *                企业微信的应用ID
     * @param schema  <p>
     *                为企业自定义的跳转URL
     */
    public WwxWebData( String title, String desc, String appId, String agentId, String schema ) {
        // The URL and thumbnail are left unset here; set them afterwards with the chainable
        // WebData setters.
        super( title, desc );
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

    /**
     * Returns void, so this call cannot be chained with the WebData setters, which return this.
     */
    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    /**
     * <p>
     * 企业微信的应用ID
     */
    public String getAgentId() {
        return mAgentId;
    }

    public void setAgentId(String agentId) {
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
