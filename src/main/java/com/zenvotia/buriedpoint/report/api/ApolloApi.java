/*
 * Retrofit GET to the config-center endpoint that sends key as a query parameter and returns the
 * untyped JSON map.
 */
package com.zenvotia.buriedpoint.report.api;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApolloApi {
    @GET("/api/sdb/config-center/get")
    Observable<Response<HashMap>> getApolloByKye(@Query("key") String key);
}
