/*
 * Holds one page of the country-tab project stream from HomeOtherTabApi.getAssessmentProjectList:
 * two int ids named maxId and minId, and a list of project entries. Each entry repeats the
 * popular-project keys and adds shortSellingPoint, showAmount, processingCycle, investmentQuota,
 * residencyType and productCategoryTag, all Strings. The bean has no logic; callers read the list
 * and ids as they need.
 */
package com.galbelix.home.bean;

import java.util.List;

/**
 * Unlike the other beans here it is not Serializable, and neither is ListBean, so neither can go
 * into an Intent or Bundle as a Serializable extra.
 */
public class OtherTabProjectBean {

    /**
     * Primitive ints, so when the response omits them they read as 0, the same as a real 0.
     */
    private int maxId;
    private int minId;

    /**
     * Declared as List, so setList accepts any List implementation; getList returns the stored
     * list or null.
     */
    private List<ListBean> list;

    public int getMinId() {
        return minId;
    }

    public void setMinId(int minId) {
        this.minId = minId;
    }

    public int getMaxId() {
        return maxId;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Apart from the tag list every field is a String; values such as showAmount and
     * investmentQuota are kept as received, and the bean neither parses nor formats them.
     */
    public static class ListBean {
        private String mktNo;
        private String mktUrl;
        private String mktName;
        private String regionCode;
        private String regionName;
        private String regionUrl;
        private String bannerImgUrl;
        private String shortSellingPoint;
        private String showAmount;
        private String processingCycle;
        private String investmentQuota;
        private String residencyType;
        /**
         * A single String, separate from the mktTag list.
         */
        private String productCategoryTag;

        /**
         * List<String> here, where HomeProjectBean's entry uses ArrayList<String>.
         */
        private List<String> mktTag;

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

        public String getShortSellingPoint() {
            return shortSellingPoint;
        }

        public void setShortSellingPoint(String shortSellingPoint) {
            this.shortSellingPoint = shortSellingPoint;
        }

        public String getShowAmount() {
            return showAmount;
        }

        public void setShowAmount(String showAmount) {
            this.showAmount = showAmount;
        }

        public String getProcessingCycle() {
            return processingCycle;
        }

        public void setProcessingCycle(String processingCycle) {
            this.processingCycle = processingCycle;
        }

        public String getInvestmentQuota() {
            return investmentQuota;
        }

        public void setInvestmentQuota(String investmentQuota) {
            this.investmentQuota = investmentQuota;
        }

        public String getResidencyType() {
            return residencyType;
        }

        public void setResidencyType(String residencyType) {
            this.residencyType = residencyType;
        }

        public String getProductCategoryTag() {
            return productCategoryTag;
        }

        public void setProductCategoryTag(String productCategoryTag) {
            this.productCategoryTag = productCategoryTag;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<String> getMktTag() {
            return mktTag;
        }

        public void setMktTag(List<String> mktTag) {
            this.mktTag = mktTag;
        }
    }


}
