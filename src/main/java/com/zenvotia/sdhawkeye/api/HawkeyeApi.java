/*
 * Retrofit service for the experiment query: a form-encoded POST whose fields come from the map,
 * answered as an Observable of the raw Response so callers can check both HTTP status and body
 * code.
 */
package com.zenvotia.sdhawkeye.api;

import com.zenvotia.sdhawkeye.internal.bean.HawkeyeResult;
import com.zenvotia.sdhawkeye.internal.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HawkeyeApi {

    /**
     * 请求鹰眼实验数据
     * @param map 表单参数
     */
    @FormUrlEncoded
    @POST("/api/hawkeye/experiment/query")
    Observable<Response<Result<HawkeyeResult>>> requestHawkeye(@FieldMap Map<String, Object> map);
}
