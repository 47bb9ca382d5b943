/*
 * Retrofit interface for the search endpoints. Fuzzy lookup sends its map as query parameters, and
 * the history list takes none. Clear and add send their maps as form-encoded fields, which
 * Retrofit only allows together with @FormUrlEncoded. Each call returns an RxJava Observable that
 * emits the parsed response.
 */
package com.galbelix.search.api;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.search.bean.SearchFuzzyBean;
import com.zenvotia.sdhttp.bean.SDResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface SearchApi {
    /**
     * 模糊搜索地区和产品列表
     */
    @GET("/api/pay/biz-trade-api/open/search/immigrant")
    Observable<ResEntity<ArrayList<SearchFuzzyBean>>> getSearchFuzzyList(@QueryMap HashMap<String, String> map);

    /**
     * 搜索历史记录
     */
    @GET("/api/pay/biz-trade-api/open/search/keyword/query-history")
    Observable<ResEntity<ArrayList<String>>> getSearchHistoryList();

    /**
     * 删除所有的历史记录
     */
    @POST("/api/pay/biz-trade-api/open/search/keyword/clear")
    @FormUrlEncoded
    Observable<SDResult<String>> clearSearchHistory(@FieldMap HashMap<String, String> map);
    /**
     * 添加关键字进搜索历史
     */
    @POST("/api/pay/biz-trade-api/open/search/keyword/add")
    @FormUrlEncoded
    Observable<SDResult<String>> addKeywordToSearchHistory(@FieldMap HashMap<String, String> map);
}
