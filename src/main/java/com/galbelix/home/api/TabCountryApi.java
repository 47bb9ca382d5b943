/*
 * Retrofit endpoints for the country tab: the full country list wrapped in ResEntity, and the top
 * search bar config wrapped in SDResult and mapped to HomeTopSearchBean.
 */
package com.galbelix.home.api;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.home.bean.CountryInfoBean;
import com.galbelix.home.bean.HomeTopSearchBean;
import com.zenvotia.sdhttp.bean.SDResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface TabCountryApi {

    /**
     * 国家Tab 所有国家列表
     */
    @GET("/api/pay/biz-trade-api/open/immigrant/query-all")
    Observable<ResEntity<List<CountryInfoBean>>> getCountryList();

    /**
     * 首页移民搜索Tab配置详情
     * 需要用 searchKeyWordList officialCustomerServiceHotline
     */
    @GET("/api/pay/biz-trade-api/open/dict/app/constant/navigation")
    Observable<SDResult<HomeTopSearchBean>> getHomeTopConfig();

}
