/*
 * Sends the three page requests for the mine screen and hands each result to the matching
 * MineContract.View callback. Each method first reads the view and returns without a request if it
 * is null, then builds MineApi through SDHttpClient and quietly skips the call if that returns
 * null. On success it forwards ResEntity.data, which may itself be null; errors are ignored, so a
 * failure gives the view no callback at all.
 */
package com.galbelix.mine.presenter;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.mine.api.MineApi;
import com.galbelix.mine.bean.MineConstantBean;
import com.galbelix.mine.bean.UserOrderBean;
import com.galbelix.mine.contract.MineContract;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;
import java.util.List;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {


    @Override
    public void getUserOrderList() {
        // Captured once, so the response goes to the view that was attached when the request
        // started.
        MineContract.View mineView = getView();
        if (mineView == null) {
            return;
        }
        HashMap<String, Object> requestMap = new HashMap<>();
        // The order request always asks for a partial list with isShowAll false; the fragment then
        // shows only the first item.
        requestMap.put("isShowAll", false);
        MineApi mineApi = SDHttpClient.getInstance().createRetrofit(MineApi.class);
        if (mineApi != null) {
            SDHttpClient.getInstance().sendRequest(mineApi.getUserOrderList(requestMap), new SDHttpCallback<ResEntity<List<UserOrderBean>>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<List<UserOrderBean>> listResEntity) {
                    // A null envelope yields no callback; a non-null envelope with null data is
                    // passed on, and the fragment treats it as an empty list.
                    if (listResEntity != null) {
                        mineView.getUserOrderSuccess(listResEntity.data);
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {

                }
            });
        }
    }

    @Override
    public void updateUserInfo(boolean flag) {
        MineContract.View mineView = getView();
        if (mineView == null) {
            return;
        }
        HashMap<String, Object> requestMap = new HashMap<>();
        // The fragment always sends true here, from the order view's agree action.
        requestMap.put("searchOrderConfirmProtocolFlag", flag);
        MineApi mineApi = SDHttpClient.getInstance().createRetrofit(MineApi.class);
        if (mineApi != null) {
            SDHttpClient.getInstance().sendRequest(mineApi.updateUserInfo(requestMap), new SDHttpCallback<ResEntity<String>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<String> resEntity) {
                    if (resEntity != null) {
                        mineView.updateUserInfoSuccess();
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {

                }
            });
        }
    }

    @Override
    public void getMineConstant() {
        MineContract.View mineView = getView();
        if (mineView == null) {
            return;
        }
        MineApi mineApi = SDHttpClient.getInstance().createRetrofit(MineApi.class);
        if (mineApi != null) {
            SDHttpClient.getInstance().sendRequest(mineApi.getMineConstant(), new SDHttpCallback<ResEntity<MineConstantBean>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<MineConstantBean> resEntity) {
                    if (resEntity != null) {
                        // The fragment ignores a null data payload and keeps its earlier
                        // constants.
                        mineView.getMineConstantSuccess(resEntity.data);
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {

                }
            });
        }
    }
}
