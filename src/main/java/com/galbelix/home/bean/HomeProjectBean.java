/*
 * Holds the popular-project list returned inside SDResult by HomeHotApi.getHotProjectList: a link
 * to the full list and one entry per project. Entries carry the project number, title, region
 * code, name and link, a jump URL, a list image and tags. The bean only stores them.
 */
package com.galbelix.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeProjectBean implements Serializable {

    /**
     * Link to the full project list; null if the response lacks it.
     */
    private String moreMktListUrl;
    /**
     * ArrayList, so setList takes only that type; getList returns this same list or null.
     */
    private ArrayList<HomeProjectListBean> list;

    public String getMoreMktListUrl() {
        return moreMktListUrl;
    }

    public void setMoreMktListUrl(String moreMktListUrl) {
        this.moreMktListUrl = moreMktListUrl;
    }

    public ArrayList<HomeProjectListBean> getList() {
        return list;
    }

    public void setList(ArrayList<HomeProjectListBean> list) {
        this.list = list;
    }

    /**
     * Carries the same keys as OtherTabProjectBean.ListBean minus that type's extra detail fields.
     * The two types are unrelated, so one cannot stand in for the other, and this one is
     * Serializable while that one is not.
     */
    public static class HomeProjectListBean implements Serializable {
        private String mktNo; //  产品编号
        private String mktName; //  产品标题
        private String regionCode; //  区域KEY(国家国旗图)
        private String regionName; //  产品归属区域名称
        private String mktUrl; //  产品跳转地址
        private String regionUrl; //  产品归属区域Url
        private String bannerImgUrl; //    列表图片地址
        /**
         * ArrayList here but List in OtherTabProjectBean.ListBean, so moving tags from there to
         * here may need a copy.
         */
        private ArrayList<String> mktTag;//  产品标签

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getRegionUrl() {
            return regionUrl;
        }

        public void setRegionUrl(String regionUrl) {
            this.regionUrl = regionUrl;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getMktNo() {
            return mktNo;
        }

        public void setMktNo(String mktNo) {
            this.mktNo = mktNo;
        }

        public String getMktUrl() {
            return mktUrl;
        }

        public void setMktUrl(String mktUrl) {
            this.mktUrl = mktUrl;
        }

        public String getMktName() {
            return mktName;
        }

        public void setMktName(String mktName) {
            this.mktName = mktName;
        }

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public void setBannerImgUrl(String bannerImgUrl) {
            this.bannerImgUrl = bannerImgUrl;
        }

        public ArrayList<String> getMktTag() {
            return mktTag;
        }

        public void setMktTag(ArrayList<String> mktTag) {
            this.mktTag = mktTag;
        }
    }
}
