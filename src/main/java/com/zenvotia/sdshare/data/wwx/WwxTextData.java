/*
 * Extends text share data with an app id, an agent id and a schema. The content goes to TextData
 * and cannot change after construction, since TextData has no setter for it.
 */
package com.zenvotia.sdshare.data.wwx;

import com.zenvotia.sdshare.data.TextData;

public class WwxTextData extends TextData {
    private String mAppId;
    private String mAgentId;
    private String mSchema;

    public WwxTextData( String mAppId, String mAgentId, String mSchema, String content) {
        super(content);
        this.mAppId = mAppId;
        this.mAgentId = mAgentId;
        this.mSchema = mSchema;
    }

    /**
     * <p>
     * 企业微信的CropID
     */
    public String getAppId() {
        return mAppId;
    }

    /**
     * Returns this, so several fields can be changed in one chained expression, unlike the void
     * setters of the image and web variants.
     */
    public WwxTextData setAppId(String appId) {
        this.mAppId = appId;
        return this;
    }

    /**
     * <p>
     * 企业微信的应用ID
     */
    public String getAgentId() {
        return mAgentId;
    }

    public WwxTextData setAgentId(String agentId) {
        this.mAgentId = agentId;
        return this;
    }

    /**
     * <p>
     * 为企业自定义的跳转URL
     */
    public String getSchema() {
        return mSchema;
    }

    public WwxTextData setSchema( String schema) {
        this.mSchema = schema;
        return this;
    }
}
