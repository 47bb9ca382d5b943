/*
 * Carries the constants the personal page loads from the server: H5 redirect addresses for the
 * assessment, comparison, order-list and share pages, a share image address, and a flag that tells
 * whether an immigration assessment has been done. Each field is a plain value behind a getter and
 * setter, with no validation and no defaults beyond Java's own.
 */
package com.galbelix.mine.bean;

import java.io.Serializable;

/**
 * Implements Serializable without an explicit serialVersionUID, so the JVM derives one from the
 * class shape and any change to the fields alters it. Unset Strings stay null and the flag stays
 * false.
 */
public class MineConstantBean implements Serializable {


    /**
     * 未进行移民评估时的H5跳转地址
     */
    private String notAssessedRedirectUrl;
    /**
     * 移民对比分析的H5跳转地址
     */
    private String immigrationCompareRedirectUrl;
    /**
     * 是否进行过移民评估
     */
    private boolean isImmigrationAssessed;
    /**
     * 已进行移民评估时的H5跳转地址
     */
    private String assessedRedirectUrl;
    /**
     * 我的订单列表的H5跳转地址
     */
    private String myOrderListRedirectUrl;
    /**
     * 分享的H5 页面
     */
    private String fixedShareActivityRedirectUrl;
    /**
     * 分享的内容图片
     */
    private String fixedShareActivityImgUrl;

    /**
     * The accessors repeat the field's is prefix as isIsImmigrationAssessed and
     * setIsImmigrationAssessed, so tools that derive property names from accessors see
     * IsImmigrationAssessed instead of the field name.
     */
    public boolean isIsImmigrationAssessed() {
        return isImmigrationAssessed;
    }

    public void setIsImmigrationAssessed(boolean isImmigrationAssessed) {
        this.isImmigrationAssessed = isImmigrationAssessed;
    }

    public String getNotAssessedRedirectUrl() {
        return notAssessedRedirectUrl;
    }

    public void setNotAssessedRedirectUrl(String notAssessedRedirectUrl) {
        this.notAssessedRedirectUrl = notAssessedRedirectUrl;
    }

    public String getImmigrationCompareRedirectUrl() {
        return immigrationCompareRedirectUrl;
    }

    public void setImmigrationCompareRedirectUrl(String immigrationCompareRedirectUrl) {
        this.immigrationCompareRedirectUrl = immigrationCompareRedirectUrl;
    }

    public String getAssessedRedirectUrl() {
        return assessedRedirectUrl;
    }

    public void setAssessedRedirectUrl(String assessedRedirectUrl) {
        this.assessedRedirectUrl = assessedRedirectUrl;
    }

    public String getFixedShareActivityImgUrl() {
        return fixedShareActivityImgUrl;
    }

    public void setFixedShareActivityImgUrl(String fixedShareActivityImgUrl) {
        this.fixedShareActivityImgUrl = fixedShareActivityImgUrl;
    }

    public String getFixedShareActivityRedirectUrl() {
        return fixedShareActivityRedirectUrl;
    }

    public void setFixedShareActivityRedirectUrl(String fixedShareActivityRedirectUrl) {
        this.fixedShareActivityRedirectUrl = fixedShareActivityRedirectUrl;
    }

    public String getMyOrderListRedirectUrl() {
        return myOrderListRedirectUrl;
    }

    public void setMyOrderListRedirectUrl(String myOrderListRedirectUrl) {
        this.myOrderListRedirectUrl = myOrderListRedirectUrl;
    }


}
