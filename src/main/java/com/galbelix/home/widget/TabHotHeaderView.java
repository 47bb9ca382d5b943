/*
 * Builds the hot-tab header from an inflated layout binding: a banner carousel, three shortcut
 * buttons, and an assessment area that switches between a not-yet-assessed card and a results
 * pager with its own indicator. Data arrives through three public setters for the banner list, the
 * home config and the assessment result. These fill fields that the click listeners, registered
 * once at construction, read at tap time, so every tap acts on whatever the latest setter stored.
 * The button handlers drop rapid repeat taps, open a non-empty target URL (mostly through the
 * web-view route) and report a tracking click.
 */
package com.galbelix.home.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.galbelix.home.adapter.AssessmentProjectAdapter;
import com.galbelix.home.bean.HomeAssessmentBean;
import com.galbelix.home.bean.HomeBannerBean;
import com.galbelix.home.bean.HomeConfigBean;
import com.galbelix.home.databinding.ViewTabHotHeaderBinding;
import com.galbelix.login.manager.LoginLaunchManager;
import com.galbelix.webview.utils.JumpPageUtils;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDClickUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * 描  述：Tab 热门 Header
 */
public class TabHotHeaderView extends ConstraintLayout {
    /**
     * Inflated once in initView and attached to this view; every other method reaches its child
     * views through it, so initView must run before anything else.
     */
    private ViewTabHotHeaderBinding viewBinding;

    // Empty until the config arrives, so a shortcut tapped before then opens nothing
    private HomeConfigBean homeConfigBean = new HomeConfigBean();
    /**
     * Both stay unset until initAssessmentFinish runs, and that method overwrites them on every
     * call, even with null; their buttons open a page only when the stored value is non-empty.
     */
    private String reassessUrl;
    private String viewAllUrl;

    /**
     * Backing list of the banner adapter; setBannerListData refills this same instance instead of
     * replacing it.
     */
    private ArrayList<HomeBannerBean> homeBannerList = new ArrayList<>();
    private BannerImageAdapter<HomeBannerBean> bannerImageAdapter = null;

    /**
     * Copy of the latest non-empty assessment list; the pager click and page-scroll listeners
     * index into it.
     */
    private ArrayList<HomeAssessmentBean.ListBean> assessmentList = new ArrayList<>();

    public TabHotHeaderView(Context context) {
        super(context);
        initView();
    }

    public TabHotHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Passing this view as parent with attach set to true makes the layout this view's child;
        // initBanner and intListener both rely on the binding, hence their order after it.
        viewBinding = ViewTabHotHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initBanner();
        intListener();
    }

    private void initBanner() {
        // The adapter is built over the field list, so later in-place refills show up once the
        // adapter is notified.
        bannerImageAdapter = new BannerImageAdapter<HomeBannerBean>(homeBannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                //图片加载自己实现
                SDImageUtils.with(TabHotHeaderView.this.getContext())
                        .load(data.getBannerUrl())
                        .into(holder.imageView);
            }
        };

        viewBinding.tabHotBanner.setAdapter(bannerImageAdapter);
        viewBinding.tabHotBanner.setIndicator(new RectangleIndicator(getContext()));
        viewBinding.tabHotBanner.setIndicatorGravity(2);
    }

    private void intListener() {
        bannerImageAdapter.setOnBannerListener(new OnBannerListener<HomeBannerBean>() {
            @Override
            public void OnBannerClick(HomeBannerBean data, int position) {
                // Banner taps are neither debounced nor tracked; they navigate only when the
                // tapped item has a non-empty redirect URL.
                if (data != null && !TextUtils.isEmpty(data.getRedirectUrl())) {
                    ARouter.getInstance()
                            .build("/webview/WebViewActivity")
                            .withString("web_url", data.getRedirectUrl())
                            .navigation();
                }
            }
        });

        viewBinding.tabHotImmigrationAct.setOnClickListener(v -> {
            if (SDClickUtils.isFastClick(v.hashCode())) {
                return;
            }
            // The config is read at tap time, so a config set after construction applies without
            // re-registering the listener.
            if (homeConfigBean.getFixedButtonUrl() != null && !TextUtils.isEmpty(homeConfigBean.getFixedButtonUrl().getHotActivity())) {
                ARouter.getInstance()
                        .build("/webview/WebViewActivity")
                        .withString("web_url", homeConfigBean.getFixedButtonUrl().getHotActivity())
                        .navigation();

                //埋点
                SDTrackData.buryPointClick("132124", null);
            }
        });

        viewBinding.tabHotImmigrationProject.setOnClickListener(v -> {
            if (SDClickUtils.isFastClick(v.hashCode())) {
                return;
            }
            if (homeConfigBean.getFixedButtonUrl() != null && !TextUtils.isEmpty(homeConfigBean.getFixedButtonUrl().getImmigrationProject())) {
                // Unlike the other shortcuts, this URL is parsed into a route by SdRouter and
                // opened through JumpPageUtils rather than the web-view route.
                JumpPageUtils.onOpenPage(getContext(), SdRouter.parser(Uri.parse(homeConfigBean.getFixedButtonUrl().getImmigrationProject())));

                //埋点
                SDTrackData.buryPointClick("132125", null);
            }
        });

        viewBinding.tabHotImmigrationStrategy.setOnClickListener(v -> {
            if (SDClickUtils.isFastClick(v.hashCode())) {
                return;
            }
            if (homeConfigBean.getFixedButtonUrl() != null && !TextUtils.isEmpty(homeConfigBean.getFixedButtonUrl().getImmigrationStrategy())) {
                ARouter.getInstance()
                        .build("/webview/WebViewActivity")
                        .withString("web_url", homeConfigBean.getFixedButtonUrl().getImmigrationStrategy())
                        .navigation();

                //埋点
                SDTrackData.buryPointClick("132126", null);
            }
        });

        viewBinding.viewAssessmentFree.setOnClickListener(v -> {
            if (SDClickUtils.isFastClick(v.hashCode())) {
                return;
            }

            //登录判断
            LoginLaunchManager.performLoginWithBind(getContext(), new LoginLaunchManager.LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    if (homeConfigBean.getImmigrationNotAssessed() != null && !TextUtils.isEmpty(homeConfigBean.getImmigrationNotAssessed().getRedirectUrl())) {
                        ARouter.getInstance()
                                .build("/webview/WebViewActivity")
                                .withString("web_url", homeConfigBean.getImmigrationNotAssessed().getRedirectUrl())
                                .navigation();
                    }
                }

                @Override
                public void onLoginUserCanceled() { }
            });

            //埋点
            SDTrackData.buryPointClick("132127", null);
        });

        viewBinding.tvResetAssessment.setOnClickListener(v -> {
            if (SDClickUtils.isFastClick(v.hashCode())) {
                return;
            }

            // A page opens only when LoginLaunchManager.isLoginPage() is true and reassessUrl is
            // non-empty; the tracking click below is sent in either case.
            if (LoginLaunchManager.isLoginPage() && !TextUtils.isEmpty(reassessUrl)) {
                ARouter.getInstance()
                        .build("/webview/WebViewActivity")
                        .withString("web_url", reassessUrl)
                        .navigation();
            }

            //埋点
            SDTrackData.buryPointClick("132129", null);
        });

        viewBinding.viewAssessmentFinishFree.setOnClickListener(v -> {
            if (SDClickUtils.isFastClick(v.hashCode())) {
                return;
            }

            if (LoginLaunchManager.isLoginPage() && !TextUtils.isEmpty(viewAllUrl)) {
                ARouter.getInstance()
                        .build("/webview/WebViewActivity")
                        .withString("web_url", viewAllUrl)
                        .navigation();
            }

            //埋点
            SDTrackData.buryPointClick("132128", null);
        });

        //项目跳转
        viewBinding.vpContent.setOnSimpleClickListener(pos -> {
            // The lambda receives no view, so the pager's own hash code serves as the debounce
            // key.
            if (SDClickUtils.isFastClick(viewBinding.vpContent.hashCode())) {
                return;
            }

            // pos comes from VPGalleryView already reduced modulo its adapter's list size; this
            // guard only covers the case where no assessment list has been loaded here yet.
            if (assessmentList == null || assessmentList.size() == 0) {
                return;
            }

            if (LoginLaunchManager.isLoginPage() && !TextUtils.isEmpty(assessmentList.get(pos).getMktUrl())) {
                ARouter.getInstance()
                        .build("/webview/WebViewActivity")
                        .withString("web_url", assessmentList.get(pos).getMktUrl())
                        .navigation();
            }
        });

        viewBinding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (assessmentList == null || assessmentList.size() == 0) {
                    return;
                }
                // Maps a possibly larger page position into the item range. For example, position
                // 7 with 3 items lights indicator 1; this runs on every scroll frame, so the
                // indicator follows the drag.
                viewBinding.viewIndicator.changeIndicator(position % assessmentList.size());
            }

            @Override
            public void onPageSelected(int position) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    public void setBannerListData(ArrayList<HomeBannerBean> homeBannerList) {
        // A null or empty list is ignored, so the banners already shown stay.
        if (homeBannerList != null && homeBannerList.size() != 0) {
            this.homeBannerList.clear();
            this.homeBannerList.addAll(homeBannerList);
            bannerImageAdapter.setDatas(this.homeBannerList);
            bannerImageAdapter.notifyDataSetChanged();
        }
    }

    public void setHomeConfigData(HomeConfigBean homeConfigBean) {
        if (homeConfigBean == null) {
            return;
        }
        // A null config returns early and keeps the previous one, including the empty default.
        this.homeConfigBean = homeConfigBean;

        // Only the not-assessed card is redrawn here; the shortcut URLs need no refresh because
        // the listeners read the config on each tap.
        initImmigrationNotAssessed(this.homeConfigBean.getImmigrationNotAssessed());
    }

    private void initImmigrationNotAssessed(HomeConfigBean.ImmigrationNotAssessedBean immigrationNotAssessedBean) {
        if (immigrationNotAssessedBean == null) {
            return;
        }
        // Loads the card background with Glide and shows the config's description as its title.
        Glide.with(getContext()).load(immigrationNotAssessedBean.getBackgroundImgUrl()).into(viewBinding.bgImmigrationAssessment);

        viewBinding.tvImmigrationAssessmentTitle.setText(immigrationNotAssessedBean.getDescription());
    }

    public void initAssessmentFinish(HomeAssessmentBean homeAssessmentBean) {
        if (homeAssessmentBean == null) {
            return;
        }

        // isHasResult picks which of the two groups is shown; exactly one is visible after this
        // block.
        if (homeAssessmentBean.isHasResult()) {
            viewBinding.groupAssessment.setVisibility(GONE);
            viewBinding.groupAssessmentFinish.setVisibility(VISIBLE);
        } else {
            viewBinding.groupAssessment.setVisibility(VISIBLE);
            viewBinding.groupAssessmentFinish.setVisibility(GONE);
        }
        viewBinding.groupAssessment.requestLayout();
        viewBinding.groupAssessmentFinish.requestLayout();

        // Overwritten unconditionally, so a result without these URLs clears the earlier ones.
        reassessUrl = homeAssessmentBean.getReassessUrl();
        viewAllUrl = homeAssessmentBean.getViewAllUrl();

        // The pages are rebuilt only for a non-empty list. A null or empty list leaves the
        // previous pages, adapter and indicator count in place.
        if (homeAssessmentBean.getList() != null && homeAssessmentBean.getList().size() > 0) {
            assessmentList.clear();
            assessmentList.addAll(homeAssessmentBean.getList());

            // A new adapter is created on each call and bound to the pager before it is set.
            AssessmentProjectAdapter mAdapter = new AssessmentProjectAdapter(getContext());
            mAdapter.setDataAndBindViewPager(viewBinding.vpContent, assessmentList);
            viewBinding.vpContent.setAdapter(mAdapter);

            // The indicator count is the real item count, which matches the modulo used in
            // onPageScrolled.
            viewBinding.viewIndicator.initIndicatorCount(assessmentList.size());
        }
    }
}
