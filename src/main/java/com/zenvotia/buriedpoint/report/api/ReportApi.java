/*
 * Retrofit POST of a list of maps to /log as a JSON array body, whose response body is read
 * untyped.
 */
package com.zenvotia.buriedpoint.report.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportApi {
    @POST("/log")
    Observable<Response<Object>> report(@Body List<HashMap<String, Object>> body);
}
