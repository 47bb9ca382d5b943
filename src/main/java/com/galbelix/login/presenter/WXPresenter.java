/*
 * Presenter for WXContract with no behavior beyond what BasePresenter provides.
 */
package com.galbelix.login.presenter;

import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.login.contract.WXContract;

public class WXPresenter extends BasePresenter<WXContract.View> implements WXContract.Presenter {

}
