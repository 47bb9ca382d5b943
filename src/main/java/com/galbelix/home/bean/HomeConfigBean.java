/*
 * Carries the home page configuration returned by HomeHotApi.getHomeConfig inside a ResEntity. It
 * holds jump URLs for fixed buttons, two immigration-topic blocks (not assessed and assessed), a
 * popular-projects block and a bottom image. It also holds search keywords, links for more hot
 * activities and investment projects, and a fixed hot-activity list. Nested blocks are static
 * classes held by reference, and any of them is null when the response omits it, so callers check
 * before reading.
 */
package com.galbelix.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type also implements Serializable. Java serialization of this bean writes each
 * non-null field, so a field whose object is not Serializable makes it throw
 * NotSerializableException.
 */
public class HomeConfigBean implements Serializable {

    /**
     * Null when absent, so a chained call such as getFixedButtonUrl().getHotActivity() needs a
     * null check first.
     */
    private FixedButtonUrlBean fixedButtonUrl;  // '固定按钮跳转地址',
    private ImmigrationNotAssessedBean immigrationNotAssessed;  // '未评估移民专题',
    private ImmigrationAssessedBean immigrationAssessed;  // '已评估移民专题',
    private PopularImmigrationBean popularImmigration;  // '热门移民项目',
    private String  bottomImgUrl;// '底部图片地址',
    /**
     * Typed as Object, so its runtime shape depends on the deserializer and callers must check and
     * cast. HomeTopSearchBean holds the same key as ArrayList<String>.
     */
    private Object searchKeyWordList;// '搜索关键字列表',
    private String hotActivityRedirectUrl;//(热门活动更多地址),
    /**
     * Elements are untyped, so reads give Object and need a cast. For Java serialization each
     * element must be Serializable too.
     */
    private List<?> hotBannerFixed;//'热门活动固定排序',
    private String hotInvestmentProjectRedirectUrl;//'热门投资项目更多地址',

    public Object getSearchKeyWordList() {
        return searchKeyWordList;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public void setSearchKeyWordList(Object searchKeyWordList) {
        this.searchKeyWordList = searchKeyWordList;
    }

    public FixedButtonUrlBean getFixedButtonUrl() {
        return fixedButtonUrl;
    }

    public void setFixedButtonUrl(FixedButtonUrlBean fixedButtonUrl) {
        this.fixedButtonUrl = fixedButtonUrl;
    }

    public String getHotActivityRedirectUrl() {
        return hotActivityRedirectUrl;
    }

    public void setHotActivityRedirectUrl(String hotActivityRedirectUrl) {
        this.hotActivityRedirectUrl = hotActivityRedirectUrl;
    }

    public String getHotInvestmentProjectRedirectUrl() {
        return hotInvestmentProjectRedirectUrl;
    }

    public void setHotInvestmentProjectRedirectUrl(String hotInvestmentProjectRedirectUrl) {
        this.hotInvestmentProjectRedirectUrl = hotInvestmentProjectRedirectUrl;
    }

    public ImmigrationNotAssessedBean getImmigrationNotAssessed() {
        return immigrationNotAssessed;
    }

    public void setImmigrationNotAssessed(ImmigrationNotAssessedBean immigrationNotAssessed) {
        this.immigrationNotAssessed = immigrationNotAssessed;
    }

    public ImmigrationAssessedBean getImmigrationAssessed() {
        return immigrationAssessed;
    }

    public void setImmigrationAssessed(ImmigrationAssessedBean immigrationAssessed) {
        this.immigrationAssessed = immigrationAssessed;
    }

    public PopularImmigrationBean getPopularImmigration() {
        return popularImmigration;
    }

    public void setPopularImmigration(PopularImmigrationBean popularImmigration) {
        this.popularImmigration = popularImmigration;
    }

    public String getBottomImgUrl() {
        return bottomImgUrl;
    }

    public void setBottomImgUrl(String bottomImgUrl) {
        this.bottomImgUrl = bottomImgUrl;
    }

    /**
     * Returns the stored list itself, or null when absent.
     */
    public List<?> getHotBannerFixed() {
        return hotBannerFixed;
    }

    /**
     * Stores the list reference as given, with no copy or check.
     */
    public void setHotBannerFixed(List<?> hotBannerFixed) {
        this.hotBannerFixed = hotBannerFixed;
    }

    /**
     * Three jump URLs, one per fixed button; each is null when the server leaves it out.
     */
    public static class FixedButtonUrlBean implements Serializable {
        private String hotActivity;// '热门活动',
        private String immigrationStrategy;//'移民攻略',
        private String immigrationProject;//'移民项目',

        public String getHotActivity() {
            return hotActivity;
        }

        public void setHotActivity(String hotActivity) {
            this.hotActivity = hotActivity;
        }

        public String getImmigrationProject() {
            return immigrationProject;
        }

        public void setImmigrationProject(String immigrationProject) {
            this.immigrationProject = immigrationProject;
        }

        public String getImmigrationStrategy() {
            return immigrationStrategy;
        }

        public void setImmigrationStrategy(String immigrationStrategy) {
            this.immigrationStrategy = immigrationStrategy;
        }
    }


    /**
     * Holds a background image, description text, a jump URL and a remark. It shares redirectUrl
     * and remark with ImmigrationAssessedBean, but the two types are unrelated, so one cannot be
     * passed where the other is expected.
     */
    public static class ImmigrationNotAssessedBean implements Serializable {
        private String backgroundImgUrl;//'背景图片地址',
        private String description;//'描述',
        private String redirectUrl;//'跳转地址',
        private String remark;//'备注',

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getBackgroundImgUrl() {
            return backgroundImgUrl;
        }

        public void setBackgroundImgUrl(String backgroundImgUrl) {
            this.backgroundImgUrl = backgroundImgUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
    /**
     * Holds a jump URL, a remark and a show-more URL, with no background image or description.
     */
    public static class ImmigrationAssessedBean implements Serializable {
        private String redirectUrl;//'跳转地址',
        private String remark;//'备注',
        private String showMoreUrl;//'展示更多地址',

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShowMoreUrl() {
            return showMoreUrl;
        }

        public void setShowMoreUrl(String showMoreUrl) {
            this.showMoreUrl = showMoreUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }

    /**
     * Holds a baike URL, a remark and a show-more URL, read the same way as the other blocks.
     */
    public static class PopularImmigrationBean implements Serializable {
        private String baikeUrl;//'baike地址',
        private String remark;//'备注',
        private String showMoreUrl;//'展示更多地址',

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShowMoreUrl() {
            return showMoreUrl;
        }

        public void setShowMoreUrl(String showMoreUrl) {
            this.showMoreUrl = showMoreUrl;
        }

        public String getBaikeUrl() {
            return baikeUrl;
        }

        public void setBaikeUrl(String baikeUrl) {
            this.baikeUrl = baikeUrl;
        }
    }



}
