/*
 * Pairs a presenter, which starts profile updates and loads of constants and orders, with a view
 * that receives each outcome; the view's success callbacks carry the loaded beans.
 */
package com.galbelix.mine.contract;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.mine.bean.MineConstantBean;
import com.galbelix.mine.bean.UserOrderBean;

import java.util.List;

public interface MineContract {


    interface Presenter {

        void updateUserInfo(boolean searchOrderConfirmProtocolFlag);
       void getMineConstant();
       void getUserOrderList();
    }

    interface View extends BaseViewContract{
        void updateUserInfoSuccess();
        void getUserInfoError();
        void getMineConstantSuccess(MineConstantBean bean);
        void getUserOrderSuccess(List<UserOrderBean> userOrderBean);
    }

}
