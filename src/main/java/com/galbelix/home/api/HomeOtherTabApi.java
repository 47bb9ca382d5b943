/*
 * Retrofit endpoints for a country tab: one country's detail fetched by query parameters, and its
 * project stream list. Both are wrapped in SDResult.
 */
package com.galbelix.home.api;

import com.galbelix.home.bean.CountryInfoBean;
import com.galbelix.home.bean.OtherTabProjectBean;
import com.zenvotia.sdhttp.bean.SDResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The detail call adds the map to the query string, while the list call sends it as the body
 * through the configured converter.
 */
public interface HomeOtherTabApi {

    /**
     * 移民国家ID获取项目详情
     */
    @GET("/api/pay/biz-trade-api/open/immigrant/query-single")
    Observable<SDResult<CountryInfoBean>> getAssessmentProjectDetails(@QueryMap HashMap<String, String> params);

    /**
     * 美国移民项目/加拿大移民项目等动态列表
     */
    @POST("/api/pay/biz-trade-api/open/product/immigrant/mkt/stream/list/by-code")
    Observable<SDResult<OtherTabProjectBean>> getAssessmentProjectList(@Body HashMap<String, String> params);
}
