/*
 * Hosts the app's two main tabs, home and mine, which are fetched through ARouter routes and
 * swapped inside one container by the bottom navigation view. A MainTabEvent posted on EventBus
 * can switch tabs from elsewhere in the app. On start it requests the mine constants, user info,
 * the third-party-login flag and a one-tap login phone-number check, and writes the results into
 * LgBaseApplication static flags or the assessment URL. The assessment button first requires login
 * and then opens that URL in the web view route. Back must be pressed twice within 2 seconds to
 * finish, and currentTab supplies the page id for click tracking.
 */
package com.galbelix.elmero.main;

import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.event.MainTabEvent;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.FragmentUtils;
import com.galbelix.base.utils.ToastUtils;
import com.galbelix.login.bean.UserInfoBean;
import com.galbelix.login.contract.UserInfoContract;
import com.galbelix.login.manager.LoginLaunchManager;
import com.galbelix.login.presenter.UserInfoPresenter;
import com.galbelix.elmero.R;
import com.galbelix.elmero.databinding.ActivityMainBinding;
import com.galbelix.mine.bean.MineConstantBean;
import com.galbelix.mine.bean.UserOrderBean;
import com.galbelix.mine.contract.MineContract;
import com.galbelix.mine.presenter.MinePresenter;
import com.zenvotia.buriedpoint.listener.BuriedPointPageIdListener;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.login.utils.SDOneLoginUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity<ActivityMainBinding, MinePresenter> implements MineContract.View, UserInfoContract.View, BuriedPointPageIdListener {
    /**
     * Both are resolved once in initFragment; if either is null, the tabs are never wired.
     */
    private Fragment homeFragment, mineFragment;
    private UserInfoPresenter userInfoPresenter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Time of the last back press that showed the toast; with 0, the first press always shows the
     * toast because the current time minus 0 is far above 2000.
     */
    private long lastClickTime = 0;
    /**
     * Filled by getMineConstantSuccess; until then the assessment button does nothing.
     */
    String assessmentUrl;
    /**
     * Stays null until the user picks a tab, so the page id is "" at startup even though home is
     * showing.
     */
    private String currentTab;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        // Registration here is paired with the unregister in onDestroy; onMainTab receives nothing
        // without it.
        EventBus.getDefault().register(this);
        initFragment();
    }

    @Override
    public void initData() {
        super.initData();
        // presenter is the MinePresenter from getPresenter; the result arrives in
        // getMineConstantSuccess.
        presenter.getMineConstant();
        // userInfoPresenter is only assigned inside addCommonPresenter, so this relies on that
        // having run first.
        userInfoPresenter.getUserInfo();
        userInfoPresenter.thirdLoginShowFlag();
        initReqOneLoginPhone();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume so offerNumSuccess is refreshed each time the activity returns
        // to the foreground.
        initReqOneLoginPhone();
    }

    /**
     * A new utils instance is built per call; only the number result is used, written as false
     * when the bean is null, and the one-login result is ignored.
     */
    private void initReqOneLoginPhone() {
        SDOneLoginUtils sdLoginUtils = new SDOneLoginUtils();
        sdLoginUtils.setOneLoginCallBack(new SDOneLoginCallBack() {
            @Override
            public void getNumberResult(SDOneLoginPhoneBean bean) {
                LgBaseApplication.offerNumSuccess = null != bean ? bean.isIfNumberResult() : false;
            }

            @Override
            public void getOneLoginResultBean(SDOneLoginResultBean bean) { }
        });
        sdLoginUtils.reqOneLoginPhone();
    }

    private void initListener() {
        viewBinding.tvMainAssessment.setOnClickListener(view -> {
            // Repeated taps on the same view within the utility's interval are dropped, keyed by
            // the view's hash code.
            if (SDClickUtils.isFastClick(view.hashCode())) {
                return;
            }
            if (TextUtils.isEmpty(assessmentUrl)) {
                return;
            }
            // Navigation happens only in onLoginSuccess; a cancelled login leaves the user where
            // they are.
            LoginLaunchManager.performLoginWithBind(this, new LoginLaunchManager.LoginCallback() {
                @Override
                public void onLoginUserCanceled() {

                }

                @Override
                public void onLoginSuccess() {
                    // The field is read again here because it is used only when login finishes,
                    // after the click.
                    if (!TextUtils.isEmpty(assessmentUrl)) {
                        ARouter.getInstance().build("/webview/WebViewActivity")
                                .withString("web_url", assessmentUrl)
                                .navigation();
                    }
                }
            });
            // Sent on every accepted click, right after login is launched and whatever its
            // outcome.
            SDTrackData.buryPointClick("132133", null);
        });
    }

    @Override
    public MinePresenter getPresenter() {
        return new MinePresenter();
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        // The assignment inside the array both stores the field and hands the same instance to the
        // base class.
        return new BasePresenter[]{userInfoPresenter = new UserInfoPresenter()};
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        homeFragment = (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
        mineFragment = (Fragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
        // If either route gives no fragment, nothing is shown and no navigation listener is set.
        if(homeFragment == null ||mineFragment == null){
            return;
        }
        fragmentList.add(homeFragment);
        fragmentList.add(mineFragment);
        // Home is shown first without setting currentTab.
        FragmentUtils.show(this, R.id.fl_main_container, homeFragment);
        // A null tint list keeps the menu icons' own colors instead of tinting them.
        viewBinding.navView.setItemIconTintList(null);
        viewBinding.navView.setOnItemSelectedListener(item -> {
            Fragment currentFragment = null;
            switch (item.getItemId()) {
                case R.id.home:
                    currentFragment = homeFragment;
                    currentTab = "tab_main_home";
                    break;
                case R.id.mine:
                    currentFragment = mineFragment;
                    currentTab = "tab_main_mine";
                    break;
            }
            // fragmentList lets the helper hide the tab that is not selected.
            FragmentUtils.showAndHide(this, R.id.fl_main_container, currentFragment, fragmentList);
            return true;
        });
    }

    /**
     * Runs on the main thread because it changes views; setSelectedItemId fires the navigation
     * listener above, which swaps the fragment and sets currentTab. Unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTab(MainTabEvent event) {
        if (event == null) {
            return;
        }
        switch (event.type) {
            case "tab_main_home":
                viewBinding.navView.setSelectedItemId(R.id.home);
                break;
            case "tab_main_mine":
                viewBinding.navView.setSelectedItemId(R.id.mine);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 10000 ms after one at 9000 ms gives 1000, not above 2000, so the
        // activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curClickTime = System.currentTimeMillis();
            //两次点击时间大于2秒，不退出App，否则退出
            if (curClickTime - lastClickTime > 2000) {
                ToastUtils.show("再按一次退出程序");
                lastClickTime = curClickTime;
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) { }

    @Override
    public void getUserInfoError() {
        // A failed user-info fetch logs the user out locally.
        SDLoginUserManager.getInstance().loginOut();
    }

    @Override
    public void updateUserInfoSuccess() {}

    @Override
    public void thirdLoginShowFlagSuccess(int flag) {
        // A flag of 0 means the third-party login option is shown; any other value hides it.
        LgBaseApplication.hasShowThirdFlag = flag == 0;
    }

    @Override
    public void getMineConstantSuccess(MineConstantBean mineConstantBean) {
        if (null == mineConstantBean) {
            return;
        }
        assessmentUrl = mineConstantBean.getNotAssessedRedirectUrl();
    }

    @Override
    public void getUserOrderSuccess(List<UserOrderBean> userOrderBeans) { }

    @Override
    public String getBuriedPointPageId() {
        // The empty check keeps a null currentTab out of the string switch, which would throw.
        if (!TextUtils.isEmpty(currentTab)) {
            switch (currentTab) {
                case "tab_main_home":
                    return "app1736753929847";
                case "tab_main_mine":
                    return "app1736754042111";
            }
        }
        return "";
    }
}
