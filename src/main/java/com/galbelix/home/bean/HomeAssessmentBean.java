package com.galbelix.home.bean;

import java.util.List;

/**
 * Assessment card of the hot tab (evaluation/first-page/list): whether the user has an
 * assessment result, the recommended projects, and the reassess and view-all pages.
 */
public class HomeAssessmentBean {

    private boolean hasResult; //  '是否有评估结果',
    private String reassessUrl; //  '重新评估地址',
    private String viewAllUrl; //  '查看全部地址',
    /**
     * Null unless sent, so check it before iterating.
     */
    private List<ListBean> list; //  '推荐项目列表',

    public boolean isHasResult() {
        return hasResult;
    }

    public String getReassessUrl() {
        return reassessUrl;
    }

    public String getViewAllUrl() {
        return viewAllUrl;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One recommended project, shown as a page of the assessment gallery.
     */
    public static class ListBean {
        private String mktUrl; //  产品跳转地址
        private String bannerImgUrl; //  列表图片地址
        private boolean isOptimal; //  是否最优
        private String mktName; //  产品标题
        private List<String> mktTag; //  产品标签
        private MatchingDegreeBean matchingDegree; //  匹配度

        public String getMktUrl() {
            return mktUrl;
        }

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public boolean isIsOptimal() {
            return isOptimal;
        }

        public String getMktName() {
            return mktName;
        }

        public List<String> getMktTag() {
            return mktTag;
        }

        public MatchingDegreeBean getMatchingDegree() {
            return matchingDegree;
        }

        /**
         * Match score and its stars: starRating whole stars, plus a half star when isHalfStar.
         */
        public static class MatchingDegreeBean {
            private int points; //  匹配分数
            private int starRating; //  整星数
            private boolean isHalfStar; //  是否加半星

            public int getPoints() {
                return points;
            }

            public int getStarRating() {
                return starRating;
            }

            public boolean isIsHalfStar() {
                return isHalfStar;
            }
        }
    }
}
