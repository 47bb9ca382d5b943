/*
 * Carries the data for one share: link, title, description, image URL, case ID and original ID.
 * Each value is filled through a setter that returns this, so the calls can be chained.
 */
package com.galbelix.share.bean;

import com.galbelix.base.constant.AppConstant;

public class ShareBean {
    /**
     * 分享的网页地址
     */
    private String webUrl;
    /**
     * 分享的标题
     */
    private String title;
    /**
     * 分享的内容描述
     */
    private String description;
    /**
     * 分享的图片url地址
     */
    private String imgUrl = AppConstant.SHARE_DEFAULT_IMG;

    /**
     * 分享事件的案件id
     */
    private String caseID;

    private String originalId;

    /**
     * 专区分享标志
     */
    public boolean isZone;
    /**
     * 小程序分享标志
     */
    public boolean isApplet;

    public ShareBean setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        return this;
    }

    public ShareBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBean setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Overwrites the default image unconditionally, including with null or an empty string.
     */
    public ShareBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getOriginalId() {
        return originalId;
    }

    /**
     * Returns this so the call can be chained like the other setters.
     */
    public ShareBean setOriginalId(String originalId) {
        this.originalId = originalId;
        return this;
    }

    public ShareBean setCaseID(String caseID) {
        this.caseID = caseID;
        return this;
    }

    public String getCaseID() {
        return caseID;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

}
