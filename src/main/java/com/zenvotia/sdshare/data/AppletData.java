/*
 * Describes a mini program share: a title and description kept by BaseData, a cover image given as
 * bytes or as an address, a fallback web address, a program type, an id and an open path. Every
 * setter returns this, so the constructor call and all setters can be chained in one expression.
 */
package com.zenvotia.sdshare.data;

public class AppletData extends BaseData {
    /**
     * 分享的小程序封面图
     */
    private byte[] mThumbData;
    private String mThumbUrl;
    /**
     * 分享的小程序在没有安装微信客户端的兼容网页地址
     */
    private String mLowCompatibleUrl;
    /**
     * 分享的小程序版本,0:正式版, 1:开发版, 2:体验版
     */
    private int mMiniprogramType;

    /**
     * 分享的小程序ID
     */
    private String mAppletId;

    /**
     * 分享的小程序打开路径
     */
    private String mPath;

    /**
     * Only the title and description are required; the other fields stay null, or 0 for the type
     * (the release value), until they are set.
     */
    public AppletData(String title, String description) {
        super(title, description);
    }

    public byte[] getThumbData() {
        return mThumbData;
    }

    public AppletData setThumbData(byte[] thumbData) {
        this.mThumbData = thumbData;
        return this;
    }

    public String getThumbUrl() {
        return mThumbUrl;
    }

    public AppletData setThumbUrl( String thumbUrl ) {
        this.mThumbUrl = thumbUrl;
        return this;
    }

    public String getLowCompatibleUrl() {
        return mLowCompatibleUrl;
    }

    public AppletData setLowCompatibleUrl( String lowCompatibleUrl ) {
        this.mLowCompatibleUrl = lowCompatibleUrl;
        return this;
    }

    public int getMiniprogramType() {
        return mMiniprogramType;
    }

    /**
     * The value is stored without checking; pass one of the MINIPROGRAM_TYPE_ constants below
     * rather than a bare number.
     */
    public AppletData setMiniprogramType( int miniprogramType ) {
        this.mMiniprogramType = miniprogramType;
        return this;
    }

    public String getAppletId() {
        return mAppletId;
    }

    public AppletData setAppletId( String appletId ) {
        this.mAppletId = appletId;
        return this;
    }

    public String getPath() {
        return mPath;
    }

    public AppletData setPath( String path ) {
        this.mPath = path;
        return this;
    }

    public static final int MINIPROGRAM_TYPE_RELEASE = 0;//0:正式版
    public static final int MINIPROGRAM_TYPE_DEBUG = 1;//1:开发版
    public static final int MINIPROGRAM_TYPE_PREVIEW = 2;//2:体验版
}
