/*
 * Declares the Retrofit endpoints for the home page's hot section: banners, page config,
 * assessment topics, popular projects, popular advisers, articles and an article read count. Each
 * call returns an RxJava Observable. Responses are wrapped either in ResEntity or in SDResult, so
 * callers unwrap by the type each method declares.
 */
package com.galbelix.home.api;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.home.bean.HomeArticleBean;
import com.galbelix.home.bean.HomeAssessmentBean;
import com.galbelix.home.bean.HomeBannerBean;
import com.galbelix.home.bean.HomeConfigBean;
import com.galbelix.home.bean.HomeProfessionalBean;
import com.galbelix.home.bean.HomeProjectBean;
import com.zenvotia.sdhttp.bean.SDResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Paths start with a slash, so Retrofit resolves them against the base URL's host and drops any
 * base path. The two form-encoded POSTs send their map as form fields, and a null key or value in
 * that map makes Retrofit throw.
 */
public interface HomeHotApi {

    /**
     * 首页banner
     */
    @GET("/api/pay/biz-trade-api/open/activity/app/banner/hot/list")
    Observable<ResEntity<List<HomeBannerBean>>> getHomeBannerList();


    /**
     * 首页配置详情
     */
    @GET("/api/pay/biz-trade-api/open/dict/app/constant")
    Observable<ResEntity<HomeConfigBean>> getHomeConfig();


    /**
     * 首页移民专题 List
     */
    @FormUrlEncoded
    @POST("/api/pay/biz-trade-api/open/product/immigrant/evaluation/first-page/list")
    Observable<ResEntity<HomeAssessmentBean>> getHotAssessmentList(@FieldMap HashMap<String, String> params);

    /**
     * 首页热门移民项目列表
     */
    @GET("/api/pay/biz-trade-api/open/product/immigrant/first-page/popular-mkt/list")
    Observable<SDResult<HomeProjectBean>> getHotProjectList();

    /**
     * 首页热门顾问 list
     */
    @GET("/api/pay/biz-trade-api/open/marketing/adviser/first-page/popular/list")
    Observable<ResEntity<HomeProfessionalBean>> getHotProfessionalList();

    /**
     * 首页热点文章详情 list
     */
    @GET("/api/pay/biz-trade-api/open/article/list")
    Observable<ResEntity<List<HomeArticleBean>>> getHomeArticleList();

    /**
     * 热门文章阅读量
     */
    @FormUrlEncoded
    @POST("/api/pay/biz-trade-api/open/article/read")
    Observable<SDResult<String>> readHomeArticle(@FieldMap HashMap<String, Long> params);
}
