/*
 * Sends the search screen's network requests, one per method, and reports results back to the
 * attached SearchContract.View. Each method first reads the view and returns if there is none. It
 * then builds a SearchApi service through SDHttpClient, returns silently if that yields null, and
 * sends the request with a callback. Fuzzy search is the only request whose failure reaches the
 * view: history errors are ignored, and adding a keyword reports nothing either way.
 */
package com.galbelix.search.presenter;

import android.text.TextUtils;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.search.api.SearchApi;
import com.galbelix.search.bean.SearchFuzzyBean;
import com.galbelix.search.contract.SearchContract;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    @Override
    public void getSearchFuzzyList(String keyword) {
        // The view is read once, and the callbacks below use this captured reference when the
        // response arrives rather than calling getView again.
        final SearchContract.View view = getView(); if (view == null) return;
        // A null or empty keyword is reported as an error at once, with no request sent.
        if (TextUtils.isEmpty(keyword)) {view.searchFuzzyListError(); return;}

        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);

        SearchApi service = SDHttpClient.getInstance().createRetrofit(SearchApi.class);
        // When no service is built, no callback runs and the view hears nothing, not even an
        // error.
        if (service == null) return;
        SDHttpClient.getInstance().sendRequest(service.getSearchFuzzyList(map), new SDHttpCallback<ResEntity<ArrayList<SearchFuzzyBean>>>() {
            @Override
            public void onSDHttpSuccess(ResEntity<ArrayList<SearchFuzzyBean>> obj) {
                if (obj == null) return;
                // A null response is dropped without notifying the view; otherwise only its data
                // list is passed on, whatever it holds.
                view.searchFuzzyListSuccess(obj.data);
            }

            @Override
            public void onSDHttpError(Throwable throwable) {

                view.searchFuzzyListError();
            }
        });
    }

    @Override
    public void addKeywordToSearchHistory(String word) {
        // The keyword is sent as given, with no empty check. Both callbacks are empty, so the view
        // learns nothing of the outcome.
        if (getView() == null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", word);

        SearchApi service = SDHttpClient.getInstance().createRetrofit(SearchApi.class);
        if (service == null) return;
        SDHttpClient.getInstance().sendRequest(service.addKeywordToSearchHistory(map), new SDHttpCallback<SDResult<String>>() {
            @Override
            public void onSDHttpSuccess(SDResult<String> obj) {

            }

            @Override
            public void onSDHttpError(Throwable throwable) {

            }
        });
    }

    @Override
    public void clearSearchHistory() {
        final SearchContract.View view = getView(); if (view == null) return;
        // The clear request carries an empty parameter map.
        HashMap<String, String> map = new HashMap<>();

        SearchApi service = SDHttpClient.getInstance().createRetrofit(SearchApi.class);
        if (service == null) return;

        SDHttpClient.getInstance().sendRequest(service.clearSearchHistory(map), new SDHttpCallback<SDResult<String>>() {
            @Override
            public void onSDHttpSuccess(SDResult<String> obj) {
                if (obj == null) return;
                // Unlike the list methods, this passes the whole result object to the view, not
                // just its data.
                view.clearSearchHistorySuccess(obj);
            }

            @Override
            public void onSDHttpError(Throwable throwable) {

            }
        });
    }

    @Override
    public void getSearchHistoryList() {
        final SearchContract.View view = getView(); if (view == null) return;
        SearchApi service = SDHttpClient.getInstance().createRetrofit(SearchApi.class);
        if (service == null) return;
        SDHttpClient.getInstance().sendRequest(service.getSearchHistoryList(), new SDHttpCallback<ResEntity<ArrayList<String>>>() {
            @Override
            public void onSDHttpSuccess(ResEntity<ArrayList<String>> obj) {
                if (obj == null) return;
                // Errors from this request are not passed on, so on failure the view keeps
                // whatever history it showed before.
                view.searchHistoryListSuccess(obj.data);
            }

            @Override
            public void onSDHttpError(Throwable throwable) {

            }
        });
    }
}
