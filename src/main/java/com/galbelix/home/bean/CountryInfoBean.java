/*
 * Holds one country entry as returned by the country list and country detail endpoints: region
 * code, business type, names, image and page URLs, sort value and tags. It is a plain Serializable
 * bean with getters and setters and no logic, so it can travel in an Intent or Bundle.
 */
package com.galbelix.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the computed one changes whenever fields change, and copies
 * serialized earlier no longer read back.
 */
public class CountryInfoBean implements Serializable {

    private String regionCode;  // 	区域code
    /**
     * Primitive int, so a missing value reads as 0, which looks the same as an explicit 0.
     */
    private int businessType;  //业务类型 1移民业务
    private String name;  //国家或动态名 文字
    private String briefDesc;  //简介   文字
    private String banner;  //国家banner  图片路径
    private String nationalFlag;  //国旗icon    图片路径
    /**
     * Also an int that defaults to 0; the bean stores it but sorts nothing itself.
     */
    private int sort;  //排序规则
    private String entryAreaUrl;  //置业区 页面地址
    private String immigrationAssessmentUrl;  //移民评估 页面地址
    private String detailEntryAreaUrl;  //置业区详情 页面地址
    private List<String> tags;  //标签列表

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBriefDesc() {
        return briefDesc;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public void setNationalFlag(String nationalFlag) {
        this.nationalFlag = nationalFlag;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getEntryAreaUrl() {
        return entryAreaUrl;
    }

    public void setEntryAreaUrl(String entryAreaUrl) {
        this.entryAreaUrl = entryAreaUrl;
    }

    public String getImmigrationAssessmentUrl() {
        return immigrationAssessmentUrl;
    }

    public void setImmigrationAssessmentUrl(String immigrationAssessmentUrl) {
        this.immigrationAssessmentUrl = immigrationAssessmentUrl;
    }

    public String getDetailEntryAreaUrl() {
        return detailEntryAreaUrl;
    }

    public void setDetailEntryAreaUrl(String detailEntryAreaUrl) {
        this.detailEntryAreaUrl = detailEntryAreaUrl;
    }

    /**
     * Returns the stored list itself, or null when it was never set, so edits made through it
     * change this bean.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
