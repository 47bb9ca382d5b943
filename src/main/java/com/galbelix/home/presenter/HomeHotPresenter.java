/*
 * Fetches the data blocks of the home hot tab (banners, config, articles, projects, professionals,
 * assessments) and records an article read, each on demand from the view. Every public method
 * follows one pattern: take the attached view, return at once if there is none, build the
 * HomeHotApi through SDHttpClient, send one request, and forward the payload to the matching View
 * callback on success. The methods share no state and need no order among themselves, since each
 * checks for its own view. Success filters differ per method, so a callback may receive null data
 * for some calls and never for others.
 */
package com.galbelix.home.presenter;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.home.api.HomeHotApi;
import com.galbelix.home.bean.HomeArticleBean;
import com.galbelix.home.bean.HomeAssessmentBean;
import com.galbelix.home.bean.HomeBannerBean;
import com.galbelix.home.bean.HomeConfigBean;
import com.galbelix.home.bean.HomeProfessionalBean;
import com.galbelix.home.bean.HomeProjectBean;
import com.galbelix.home.contract.HomeHotContract;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;
import java.util.List;

public class HomeHotPresenter extends BasePresenter<HomeHotContract.View> implements HomeHotContract.Presenter {

    @Override
    public void getBannerList() {
        // The view is read once here and captured by the callback, so the response goes to this
        // reference rather than to whatever getView() returns when it arrives.
        HomeHotContract.View view = getView();
        if (view == null) return;

        // A null API ends the call without sending a request; every method below uses the same
        // guard.
        HomeHotApi api = SDHttpClient.getInstance().createRetrofit(HomeHotApi.class);
        if (api != null) {
            SDHttpClient.getInstance().sendRequest(api.getHomeBannerList(), new SDHttpCallback<ResEntity<List<HomeBannerBean>>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<List<HomeBannerBean>> entity) {
                    // Only a non-empty list reaches the view: a null entity, null data or zero
                    // banners produce no callback, so bannerListSuccess never receives an empty
                    // list.
                    if (entity != null && entity.data != null && entity.data.size() > 0) {
                        view.bannerListSuccess(entity.data);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void getHomeConfig() {
        HomeHotContract.View view = getView();
        if (view == null) return;

        HomeHotApi api = SDHttpClient.getInstance().createRetrofit(HomeHotApi.class);
        if (api != null) {
            SDHttpClient.getInstance().sendRequest(api.getHomeConfig(), new SDHttpCallback<ResEntity<HomeConfigBean>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<HomeConfigBean> entity) {
                    // Unlike banners, only the entity is checked, so homeConfigSuccess can receive
                    // null data and must handle it.
                    if (entity != null) {
                        view.homeConfigSuccess(entity.data);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void getHomeArticleList() {
        HomeHotContract.View view = getView();
        if (view == null) return;

        HomeHotApi api = SDHttpClient.getInstance().createRetrofit(HomeHotApi.class);
        if (api != null) {
            SDHttpClient.getInstance().sendRequest(api.getHomeArticleList(), new SDHttpCallback<ResEntity<List<HomeArticleBean>>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<List<HomeArticleBean>> entity) {
                    // As with config, a non-null entity whose data is null or empty still reaches
                    // homeArticleListSuccess.
                    if (entity != null) {
                        view.homeArticleListSuccess(entity.data);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void readHomeArticle(String articleId) {
        HomeHotContract.View view = getView();
        if (view == null) return;

        // Long.valueOf requires articleId to be a decimal long, so "42" becomes 42L; null or text
        // such as "a1" throws NumberFormatException here, before any request is built.
        HashMap<String, Long> map = new HashMap<>();
        map.put("articleId", Long.valueOf(articleId));

        HomeHotApi api = SDHttpClient.getInstance().createRetrofit(HomeHotApi.class);
        if (api != null) {
            // This endpoint answers with an SDResult rather than a ResEntity, and the whole
            // result, not just its data, is handed to readArticleSuccess.
            SDHttpClient.getInstance().sendRequest(api.readHomeArticle(map), new SDHttpCallback<SDResult<String>>() {
                @Override
                public void onSDHttpSuccess(SDResult<String> result) {
                    if (result != null) {
                        view.readArticleSuccess(result);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void getHotProjectList() {
        HomeHotContract.View view = getView();
        if (view == null) return;

        HomeHotApi api = SDHttpClient.getInstance().createRetrofit(HomeHotApi.class);
        if (api != null) {
            SDHttpClient.getInstance().sendRequest(api.getHotProjectList(), new SDHttpCallback<SDResult<HomeProjectBean>>() {
                @Override
                public void onSDHttpSuccess(SDResult<HomeProjectBean> result) {
                    // Only the result is null-checked, so getData() may still be null when passed
                    // to homeProjectListSuccess.
                    if (result != null){
                        view.homeProjectListSuccess(result.getData());
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void getHotProfessionalList() {
        HomeHotContract.View view = getView();
        if (view == null) return;

        HomeHotApi api = SDHttpClient.getInstance().createRetrofit(HomeHotApi.class);
        if (api != null) {
            SDHttpClient.getInstance().sendRequest(api.getHotProfessionalList(), new SDHttpCallback<ResEntity<HomeProfessionalBean>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<HomeProfessionalBean> result) {
                    // Both the result and its data must be non-null before the view is told; the
                    // assessment request below uses the same rule.
                    if (result != null && result.data != null){
                        view.hotProfessionalListSuccess(result.data);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void getHotAssessmentList() {
        HomeHotContract.View view = getView();
        if (view == null) return;

        HomeHotApi api = SDHttpClient.getInstance().createRetrofit(HomeHotApi.class);
        if (api != null) {
            // The map is passed with no entries added.
            HashMap<String, String> map = new HashMap<>();
            SDHttpClient.getInstance().sendRequest(api.getHotAssessmentList(map), new SDHttpCallback<ResEntity<HomeAssessmentBean>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<HomeAssessmentBean> result) {
                    if (result != null && result.data != null){
                        view.hotAssessmentListSuccess(result.data);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }
}
