package com.galbelix.home.contract;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.home.bean.CountryInfoBean;
import com.galbelix.home.bean.OtherTabProjectBean;

import java.util.List;

/**
 * 描述：测评-契约类
 */
public interface HomeOtherTabContract {
    interface View extends BaseViewContract {
        void assessmentProjectListSuccess(List<OtherTabProjectBean.ListBean> list);

        void assessmentProjectDetailsSuccess(CountryInfoBean countryInfoBean);

    }

    interface Presenter {
        /**
         * pageSize sets the page size and regionCode filters the list. Results arrive through
         * assessmentProjectListSuccess.
         */
        void getAssessmentProjectList(int pageSize, String regionCode);

        /**
         * The answer arrives as a CountryInfoBean via assessmentProjectDetailsSuccess.
         */
        void getAssessmentProjectDetails(String regionCode);

    }
}
