/*
 * Supplies the country tab with its list of countries and the top search configuration. Each
 * method returns early when no view is attached, creates TabCountryApi through SDHttpClient, sends
 * one parameterless request and calls the matching View method on success. The two calls share no
 * state and may run in either order.
 */
package com.galbelix.home.presenter;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.home.api.TabCountryApi;
import com.galbelix.home.bean.CountryInfoBean;
import com.galbelix.home.bean.HomeTopSearchBean;
import com.galbelix.home.contract.TabCountryContract;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.List;

public class TabCountryPresenter extends BasePresenter<TabCountryContract.View> implements TabCountryContract.Presenter {

    @Override
    public void getCountryList() {
        TabCountryContract.View view = getView();
        if (view == null) return;

        TabCountryApi api = SDHttpClient.getInstance().createRetrofit(TabCountryApi.class);
        if (api != null) {
            // This endpoint is wrapped in ResEntity and read through its public data field, while
            // the top config below uses SDResult and getData().
            SDHttpClient.getInstance().sendRequest(api.getCountryList(), new SDHttpCallback<ResEntity<List<CountryInfoBean>>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<List<CountryInfoBean>> entity) {
                    // An empty country list is treated like a missing one, so countryListSuccess
                    // only ever sees at least one entry.
                    if (entity != null && entity.data != null && entity.data.size() > 0) {
                        view.countryListSuccess(entity.data);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void getHomeTopConfig() {
        TabCountryContract.View view = getView();
        if (view == null) return;

        TabCountryApi api = SDHttpClient.getInstance().createRetrofit(TabCountryApi.class);
        if (api != null) {
            SDHttpClient.getInstance().sendRequest(api.getHomeTopConfig(), new SDHttpCallback<SDResult<HomeTopSearchBean>>() {
                @Override
                public void onSDHttpSuccess(SDResult<HomeTopSearchBean> result) {
                    // Both the result and its data must be present, so homeTopConfigSuccess never
                    // receives null.
                    if (result != null && result.getData() != null){
                        view.homeTopConfigSuccess(result.getData());
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }
}
