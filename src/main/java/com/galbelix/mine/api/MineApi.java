/*
 * Declares the Retrofit endpoints behind the personal page: one fetches constant settings, one
 * posts profile changes, and one lists the user's orders. Each reply arrives wrapped in ResEntity
 * through an RxJava Observable.
 */
package com.galbelix.mine.api;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.mine.bean.MineConstantBean;
import com.galbelix.mine.bean.UserOrderBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The leading slash in each path makes it resolve from the host root of the base URL, not under
 * any path the base URL carries.
 */
public interface MineApi {


    /**
     * 我的 常量数据
     *
     * @return
     */
    @GET("/api/pay/biz-trade-api/open/dict/app/constant/my")
    Observable<ResEntity<MineConstantBean>> getMineConstant();


    /**
     * 新增/修改我的信息
     *
     * @param mineBody
     * @return
     */
    @POST("/api/pay/biz-trade-api/open/user/update-info")
    Observable<ResEntity<String>> updateUserInfo(@Body HashMap<String, Object> mineBody);


    /**
     * 获取用户订单列表
     *
     * @return
     */
    @GET("/api/pay/biz-trade-api/open/order/app/my-order")
    Observable<ResEntity<List<UserOrderBean>>> getUserOrderList(@QueryMap HashMap<String, Object> queryMap);


}
