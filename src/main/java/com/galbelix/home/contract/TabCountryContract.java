/*
 * Pairs a View, extending BaseViewContract, that receives a top-search config bean and a list of
 * country beans with a Presenter holding two argument-free void requests.
 */
package com.galbelix.home.contract;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.home.bean.CountryInfoBean;
import com.galbelix.home.bean.HomeTopSearchBean;

import java.util.List;

/**
 * 描述：首页分类Tab-契约类
 */
public interface TabCountryContract {

    interface View extends BaseViewContract {
        void homeTopConfigSuccess(HomeTopSearchBean resultBean);

        void countryListSuccess(List<CountryInfoBean> countryList);
    }

    interface Presenter {
        void getHomeTopConfig();

        void getCountryList();

    }
}
