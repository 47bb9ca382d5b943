/*
 * MVP contract pairing a view that receives user info and third-party login flag results with a
 * presenter that requests them.
 */
package com.galbelix.login.contract;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.login.bean.UserInfoBean;

public interface UserInfoContract {

    interface View extends BaseViewContract {

        void getUserInfoSuccess(UserInfoBean data);

        void getUserInfoError();


        void thirdLoginShowFlagSuccess(int showFlag);
    }

    interface Presenter {

        void getUserInfo();

        void thirdLoginShowFlag();
    }
}
