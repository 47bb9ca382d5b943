/*
 * Pairs the search screen's callbacks with the presenter's requests. Each presenter call returns
 * nothing, and any result comes back through the matching View method.
 */
package com.galbelix.search.contract;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.search.bean.SearchFuzzyBean;
import com.zenvotia.sdhttp.bean.SDResult;

import java.util.ArrayList;

public interface SearchContract {
    /**
     * Fuzzy search has both success and error callbacks, while clearing and loading history have
     * only success.
     */
    interface View extends BaseViewContract {
        void searchFuzzyListSuccess(ArrayList<SearchFuzzyBean> searchFuzzyBeans);

        void searchFuzzyListError();

        void clearSearchHistorySuccess(SDResult baseBean);
        void searchHistoryListSuccess(ArrayList<String> searchHistoryBeans);
    }

    interface Presenter {
        void getSearchFuzzyList(String text);

        void getSearchHistoryList();
        void clearSearchHistory();

        /**
         * The activity passes the selected item's name here as the keyword, not the typed text.
         */
        void addKeywordToSearchHistory(String keyword);
    }
}
