/*
 * Declares the two sides of the hot home tab. Presenter holds void request methods. View extends
 * BaseViewContract and holds the success callbacks that deliver loaded data, so nothing comes back
 * through return values.
 */
package com.galbelix.home.contract;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.home.bean.HomeArticleBean;
import com.galbelix.home.bean.HomeAssessmentBean;
import com.galbelix.home.bean.HomeBannerBean;
import com.galbelix.home.bean.HomeConfigBean;
import com.galbelix.home.bean.HomeProfessionalBean;
import com.galbelix.home.bean.HomeProjectBean;
import com.zenvotia.sdhttp.bean.SDResult;

import java.util.List;

/**
 * 描述：首页热门-契约类
 */
public interface HomeHotContract {

    interface View extends BaseViewContract {
        void bannerListSuccess(List<HomeBannerBean> bannerList);

        void homeArticleListSuccess(List<HomeArticleBean> articleList);

        void homeProjectListSuccess(HomeProjectBean projectBean);

        void hotAssessmentListSuccess(HomeAssessmentBean projectBean);

        void hotProfessionalListSuccess(HomeProfessionalBean professionalBean);

        void homeConfigSuccess(HomeConfigBean configBean);

        /**
         * Receives the SDResult wrapper itself with a String payload, unlike the other callbacks,
         * which take unwrapped beans or lists.
         */
        void readArticleSuccess(SDResult<String> bean);

    }

    interface Presenter {
        void getBannerList();

        void getHotProfessionalList();

        void getHotAssessmentList();

        void getHotProjectList();

        void getHomeArticleList();

        void getHomeConfig();

        void readHomeArticle(String articleId);
    }
}
