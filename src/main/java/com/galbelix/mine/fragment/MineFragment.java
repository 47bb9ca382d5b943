/*
 * Builds the "mine" page: a header, an order card, and assessment, immigration-comparison and
 * invite-friend entries. Each resume, and each successful-login event from EventBus, asks
 * UserInfoPresenter for user info and MinePresenter for page constants. The callbacks fill the
 * header and order widgets, store the redirect URLs, and request the order list when the user has
 * agreed to the order protocol. Click handlers read the stored URLs only at tap time, so a tap
 * before the constants arrive finds them null and does nothing. The EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.galbelix.mine.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.fragment.BaseFragment;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.login.bean.UserInfoBean;
import com.galbelix.login.contract.UserInfoContract;
import com.galbelix.login.event.LoginEvent;
import com.galbelix.login.manager.LoginLaunchManager;
import com.galbelix.login.presenter.UserInfoPresenter;
import com.galbelix.mine.R;
import com.galbelix.mine.bean.MineConstantBean;
import com.galbelix.mine.bean.UserOrderBean;
import com.galbelix.mine.contract.MineContract;
import com.galbelix.mine.databinding.FragmentMineBinding;
import com.galbelix.mine.presenter.MinePresenter;
import com.galbelix.mine.widget.MineOrderView;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDClickUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: mine page
 *
 */
@Route(path = "/mine/MineFragment")
public class MineFragment extends BaseFragment<FragmentMineBinding, UserInfoPresenter>
        implements UserInfoContract.View, MineContract.View {

    /**
     * Set only in addCommonPresenter; every later use dereferences it without a null check.
     */
    private MinePresenter minePresenter;

    /**
     * Chosen in getMineConstantSuccess from the assessed or not-assessed URL; null until then, and
     * the assessment click skips navigation while it is empty.
     */
    private String assessmentUrl;

    /**
     * Order-list URL from the constants; passed to the order view with the first order and opened
     * by toBindOrder.
     */
    private String allOrderUrl;

    /**
     * Last non-null constants response; a null response never overwrites it, so the comparison and
     * invite clicks keep using the previous URLs.
     */
    private MineConstantBean mineConstantBean;

    @Override
    protected FragmentMineBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
       // false leaves the root unattached to container; the returned binding root is what the
       // fragment shows.
       return FragmentMineBinding.inflate(inflater,container,false);
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        // The same instance is kept in the field and returned in the array given to the base
        // class, so calls made through the field reach the presenter registered there.
        minePresenter = new MinePresenter();
        return new BasePresenter[]{minePresenter};
    }

    @Override
    public UserInfoPresenter getPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the header, order card and constants whenever the
        // page becomes visible again.
        presenter.getUserInfo();
        minePresenter.getMineConstant();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // type 0: login succeeded
        if (event.type == LoginEvent.TYPE_LOGIN_IN) {
            // Same pair of requests as onResume, so a login that finishes while this fragment
            // stays resumed still refreshes the page; MAIN delivery lets the callbacks touch
            // views.
            presenter.getUserInfo();
            minePresenter.getMineConstant();
        }
    }

    private void initListener() {

        // A ConstraintLayout Group does not take clicks itself, so each view it references gets
        // its own listener.
        int[] notLoginIds = ((Group) binding.viewMineHeader.findViewById(R.id.group_no_login)).getReferencedIds();
        for (int id : notLoginIds) {
            binding.viewMineHeader.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The debounce key is the tapped view's hashCode, so each view is throttled
                    // separately.
                    if (SDClickUtils.isFastClick(v.hashCode())) {
                        return;
                    }
                    LoginLaunchManager.isLoginPage();
                }
            });
        }

        binding.viewMineOrder.setOnItemClick(new MineOrderView.SetOnOrderViewClick() {
            @Override
            public void toLogin() {
                LoginLaunchManager.isLoginPage();
            }

            @Override
            public void toBindPhone() {
                LoginLaunchManager.isLoginPage();
            }

            @Override
            public void toAgreeProtocol() {
                // Sends the agreement flag as true; on success, updateUserInfoSuccess loads the
                // order list.
                minePresenter.updateUserInfo(true);
            }

            @Override
            public void toBindOrder() {
                // Does nothing until getMineConstantSuccess has stored a non-empty order URL.
                if (!TextUtils.isEmpty(allOrderUrl)) {
                    ARouter.getInstance().build("/webview/WebViewActivity")
                            .withString("web_url", allOrderUrl)
                            .navigation();
                }
            }
        });

        for (int id : binding.groupAssessment.getReferencedIds()) {
            binding.getRoot().findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SDClickUtils.isFastClick(v.hashCode())) {
                        return;
                    }
                    // Navigation waits for the login callback; a cancelled login does nothing.
                    LoginLaunchManager.performLoginWithBind(getActivity(), new LoginLaunchManager.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            if (!TextUtils.isEmpty(assessmentUrl)) {
                                ARouter.getInstance().build("/webview/WebViewActivity")
                                        .withString("web_url", assessmentUrl)
                                        .navigation();
                            }
                        }

                        @Override
                        public void onLoginUserCanceled() {
                        }
                    });
                    // Reported on every tap that passes the debounce, whether or not login later
                    // succeeds.
                    SDTrackData.buryPointClick("132140",null);
                }
            });
        }

        int[] comparisonIds = binding.groupImmigrationComp.getReferencedIds();
        for (int id : comparisonIds) {
            binding.getRoot().findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SDClickUtils.isFastClick(v.hashCode())) {
                        return;
                    }
                    LoginLaunchManager.performLoginWithBind(getActivity(), new LoginLaunchManager.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            // The URL is read from mineConstantBean when login finishes, not when
                            // the tap happened, so it reflects the latest constants.
                            if (mineConstantBean != null && !TextUtils.isEmpty(mineConstantBean.getImmigrationCompareRedirectUrl())) {
                                ARouter.getInstance().build("/webview/WebViewActivity")
                                        .withString("web_url", mineConstantBean.getImmigrationCompareRedirectUrl())
                                        .navigation();
                            }
                        }

                        @Override
                        public void onLoginUserCanceled() {
                        }
                    });
                    SDTrackData.buryPointClick("132141",null);
                }
            });
        }

        binding.ivInviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) {
                    return;
                }

                LoginLaunchManager.performLoginWithBind(getActivity(), new LoginLaunchManager.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        // Same pattern as the comparison entry: opens the share URL only if
                        // constants have arrived and the URL is non-empty.
                        if (mineConstantBean != null && !TextUtils.isEmpty(mineConstantBean.getFixedShareActivityRedirectUrl())) {
                            ARouter.getInstance().build("/webview/WebViewActivity")
                                    .withString("web_url", mineConstantBean.getFixedShareActivityRedirectUrl())
                                    .navigation();
                        }
                    }

                    @Override
                    public void onLoginUserCanceled() {
                    }
                });
                SDTrackData.buryPointClick("132143",null);

            }
        });
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        // Both widgets get the bean first; the header decides logged-in state from
        // SDLoginUserManager rather than from the bean.
        binding.viewMineHeader.initMineHeaderData(bean);
        binding.viewMineOrder.initMineOrderData(bean);
        // The order list is fetched only when the protocol flag is set; otherwise the order card
        // keeps whatever initMineOrderData showed.
        if (bean.isSearchOrderConfirmProtocolFlag()) {
            minePresenter.getUserOrderList();
        }
    }

    @Override
    public void getUserInfoError() {
        // A failed user-info request resets both widgets to their not-logged-in state and also
        // logs the user out locally.
        binding.viewMineHeader.showHeaderNoLoginView();
        binding.viewMineOrder.showNoLoginView();
        SDLoginUserManager.getInstance().loginOut();
    }

    @Override
    public void getUserOrderSuccess(List<UserOrderBean> orderBeans) {
        // Only the first order is shown: a list of 3 displays get(0), while a null or empty list
        // shows the empty view.
        if (orderBeans != null && orderBeans.size() > 0 ) {
            binding.viewMineOrder.setOrderItemData(orderBeans.get(0), allOrderUrl);
        }else{
            binding.viewMineOrder.setEmptyOrderView();
        }
    }

    @Override
    public void updateUserInfoSuccess() {
        // Finishes the protocol-agreement chain started by toAgreeProtocol by loading the orders
        // that are now allowed.
        minePresenter.getUserOrderList();
    }

    @Override
    public void getMineConstantSuccess(MineConstantBean constantBean) {
        // A null payload leaves the previous constants, URLs and labels in place.
        if (constantBean == null) {
            return;
        }
        mineConstantBean = constantBean;

        // The assessed state picks both the label and the URL that the assessment click will open,
        // and it hides the tip icon only when already assessed.
        if(constantBean.isIsImmigrationAssessed() == true){
            binding.ivMineAssessmentTip.setVisibility(View.GONE);
            binding.tvMineAssessmentDetails.setText("查看方案");
            assessmentUrl = constantBean.getAssessedRedirectUrl();
        }else{
            binding.ivMineAssessmentTip.setVisibility(View.VISIBLE);
            binding.tvMineAssessmentDetails.setText("未评估");
            assessmentUrl = constantBean.getNotAssessedRedirectUrl();
        }

        allOrderUrl = constantBean.getMyOrderListRedirectUrl();

        // The invite banner image and the URL opened by the ivInviteFriend click both come from
        // this same constants bean.
        SDImageUtils.with(requireActivity()).load(constantBean.getFixedShareActivityImgUrl()).into(binding.ivInviteFriend);
    }


    @Override
    public void thirdLoginShowFlagSuccess(int type) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
