/*
 * Loads project data for the home tabs other than the hot tab, scoped by a region code: a page of
 * assessment projects and the details of one region. Both methods read the attached view first and
 * build a parameter map. They then create HomeOtherTabApi through SDHttpClient and forward the
 * unwrapped data to the view only when the result and its data are non-null.
 */
package com.galbelix.home.presenter;

import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.home.api.HomeOtherTabApi;
import com.galbelix.home.bean.CountryInfoBean;
import com.galbelix.home.bean.OtherTabProjectBean;
import com.galbelix.home.contract.HomeOtherTabContract;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;

public class HomeOtherTabPresenter extends BasePresenter<HomeOtherTabContract.View> implements HomeOtherTabContract.Presenter{

    @Override
    public void getAssessmentProjectList(int pageSize, String regionCode) {
        HomeOtherTabContract.View view = getView();
        if (view == null) return;

        // Values travel as strings, so a pageSize of 20 becomes "20"; regionCode is stored as
        // given, and HashMap accepts a null one.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("regionCode", regionCode);

        HomeOtherTabApi api = SDHttpClient.getInstance().createRetrofit(HomeOtherTabApi.class);
        if (api != null) {
            SDHttpClient.getInstance().sendRequest(api.getAssessmentProjectList(map), new SDHttpCallback<SDResult<OtherTabProjectBean>>() {
                @Override
                public void onSDHttpSuccess(SDResult<OtherTabProjectBean> result) {
                    if (result != null && result.getData() != null){
                        // Only the list inside the data is forwarded; getList() itself is not
                        // checked and may reach the view as null.
                        view.assessmentProjectListSuccess(result.getData().getList());
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void getAssessmentProjectDetails(String regionCode) {
        HomeOtherTabContract.View view = getView();
        if (view == null) return;

        HashMap<String, String> map = new HashMap<>();
        // Only regionCode is sent here; no page size applies to the details request.
        map.put("regionCode", regionCode);

        HomeOtherTabApi api = SDHttpClient.getInstance().createRetrofit(HomeOtherTabApi.class);
        if (api != null) {
            SDHttpClient.getInstance().sendRequest(api.getAssessmentProjectDetails(map), new SDHttpCallback<SDResult<CountryInfoBean>>() {
                @Override
                public void onSDHttpSuccess(SDResult<CountryInfoBean> result) {
                    // Details arrive as a CountryInfoBean, the same type TabCountryPresenter
                    // delivers in its country list.
                    if (result != null && result.getData() != null){
                        view.assessmentProjectDetailsSuccess(result.getData());
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }
}
