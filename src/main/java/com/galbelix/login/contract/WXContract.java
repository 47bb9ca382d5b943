/*
 * Empty MVP contract; the view only inherits BaseViewContract members.
 */
package com.galbelix.login.contract;

import com.galbelix.base.contract.BaseViewContract;

public interface WXContract {

    interface View extends BaseViewContract {
    }

    interface Presenter {
    }
}
