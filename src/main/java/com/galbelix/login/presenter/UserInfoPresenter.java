/*
 * Presenter that loads user info and the third-party login flag through SDHttpClient and hands
 * results to the attached view. Each call returns early without a view, builds a Retrofit service,
 * sends one request and forwards the outcome.
 */
package com.galbelix.login.presenter;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.login.api.UserInfoApi;
import com.galbelix.login.bean.UserInfoBean;
import com.galbelix.login.contract.UserInfoContract;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {


    @Override
    public void getUserInfo() {
        // The view is captured once before the request, so the callbacks keep using that reference
        // even if it is detached later.
        final UserInfoContract.View view = getView();
        if (view == null) {
            return;
        }
        UserInfoApi userInfoApi = SDHttpClient.getInstance().createRetrofit(UserInfoApi.class);
        // If the service can't be created, nothing is sent and the view gets neither callback.
        if (userInfoApi != null) {
            SDHttpClient.getInstance().sendRequest(userInfoApi.getUserInfo(), new SDHttpCallback<ResEntity<UserInfoBean>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<UserInfoBean> response) {
                    // A null response calls neither success nor error; response.data may still be
                    // null and is passed through as is.
                    if (response != null) {
                        view.getUserInfoSuccess(response.data);
                    }
                }

                @Override
                public void onSDHttpError(Throwable error) {
                    view.getUserInfoError();
                }
            });
        }
    }

    @Override
    public void thirdLoginShowFlag() {
        final UserInfoContract.View view = getView();
        if (view == null) {
            return;
        }
        UserInfoApi userInfoApi = SDHttpClient.getInstance().createRetrofit(UserInfoApi.class);
        if (userInfoApi != null) {
            SDHttpClient.getInstance().sendRequest(userInfoApi.thirdLoginShowFlag(), new SDHttpCallback<SDResult<Integer>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Integer> response) {
                    // Only a non-null data Integer reaches the view, unboxed to int; errors and
                    // empty data leave the view untouched.
                    if (response != null && response.getData() != null) {
                        view.thirdLoginShowFlagSuccess(response.getData().intValue());
                    }
                }

                @Override
                public void onSDHttpError(Throwable t) {
                }
            });
        }
    }
}
