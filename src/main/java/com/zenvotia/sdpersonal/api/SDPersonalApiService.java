/*
 * Declares the Retrofit endpoints for five backends. Each backend offers the same three calls: a
 * GET with no arguments for the first-level list, a POST that reports device info from a string
 * map body, and a GET for the second-level list. Every call returns an RxJava Observable wrapping
 * an SDResult, and SDPersonalDataUtils picks one set of three by BusinessType.
 */
package com.zenvotia.sdpersonal.api;

import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface SDPersonalApiService {

    /**
     * The paths start with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL carries.
     */
    @GET("/api/cf/inventory/first-inventory-info")
    Observable<SDResult<FirstLevelEntity>> sdRaiseFirstLevel();

    /**
     * The whole map goes to the configured converter as the request body.
     */
    @POST("/api/cf/inventory/device-info-add")
    Observable<SDResult<Boolean>> sdRaiseReportInfo(@Body HashMap<String, String> body);

    /**
     * Each map entry becomes one query parameter, and Retrofit rejects an entry whose value is
     * null.
     */
    @GET("/api/cf/inventory/second-inventory-info")
    Observable<SDResult<SecondLevelEntity>> sdRaiseSecondLevel(@QueryMap HashMap<String, String> params);


    @GET("/api/sdb/health/app/user-device/first-list")
    Observable<SDResult<FirstLevelEntity>> sdHealthFirstLevel();

    @POST("/api/sdb/health/app/user-device/device-info-report")
    Observable<SDResult<Boolean>> sdHealthReportInfo(@Body HashMap<String, String> body);

    @GET("/api/sdb/health/app/user-device/secondary-list")
    Observable<SDResult<SecondLevelEntity>> sdHealthSecondLevel(@QueryMap HashMap<String, String> params);


    @GET("/api/sdb/cms/app/user-device/first-list")
    Observable<SDResult<FirstLevelEntity>> sdBaoFirstLevel();

    @POST("/api/sdb/cms/app/user-device/device-info-report")
    Observable<SDResult<Boolean>> sdBaoReportInfo(@Body HashMap<String, String> body);

    @GET("/api/sdb/cms/app/user-device/secondary-list")
    Observable<SDResult<SecondLevelEntity>> sdBaoSecondLevel(@QueryMap HashMap<String, String> params);

    @GET("/api/sdb/broker/app/compliance/first-list")
    Observable<SDResult<FirstLevelEntity>> sdInsurerFirstLevel();

    @POST("/api/sdb/broker/app/compliance/device-info/add")
    Observable<SDResult<Boolean>> sdInsurerReportInfo(@Body HashMap<String, String> body);

    @GET("/api/sdb/broker/app/compliance/second-list")
    Observable<SDResult<SecondLevelEntity>> sdInsurerSecondLevel(@QueryMap HashMap<String, String> params);
    @GET("/api/pay/biz-trade-api/open/app/user/setting/user-info-collect/first-list")
    Observable<SDResult<FirstLevelEntity>> elmeRoFirstLevel();

    @POST("/api/pay/biz-trade-api/open/app/user/setting/user-info-collect/device-info/add")
    Observable<SDResult<Boolean>> elmeRoReportInfo(@Body HashMap<String, String> body);

    @GET("/api/pay/biz-trade-api/open/app/user/setting/user-info-collect/second-list")
    Observable<SDResult<SecondLevelEntity>> elmeRoSecondLevel(@QueryMap HashMap<String, String> params);
}
