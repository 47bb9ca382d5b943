/*
 * Builds the home screen's hot tab: it asks the presenter for banners, config, hot projects,
 * experts, articles and assessments, then fills a header view and three lists as each success
 * callback arrives. Each list is owned by the fragment and handed to its adapter once; the
 * callbacks clear and refill it, then notify the adapter. The same full load runs on first data
 * setup, on pull-to-refresh and on any login or logout event from EventBus, which is registered in
 * initView and unregistered in onDestroy. Taps open web pages or the country center through
 * ARouter, open the dialer for an expert, and send tracking events.
 */
package com.galbelix.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbelix.base.fragment.BaseFragment;
import com.galbelix.base.impl.RecyclerViewItemClickListener;
import com.galbelix.home.R;
import com.galbelix.home.adapter.HotNewsAdapter;
import com.galbelix.home.adapter.HotProfessionalAdapter;
import com.galbelix.home.adapter.HotProjectAdapter;
import com.galbelix.home.bean.HomeArticleBean;
import com.galbelix.home.bean.HomeAssessmentBean;
import com.galbelix.home.bean.HomeBannerBean;
import com.galbelix.home.bean.HomeConfigBean;
import com.galbelix.home.bean.HomeProfessionalBean;
import com.galbelix.home.bean.HomeProjectBean;
import com.galbelix.home.contract.HomeHotContract;
import com.galbelix.home.databinding.FragmentTabHotBinding;
import com.galbelix.home.presenter.HomeHotPresenter;
import com.galbelix.login.event.LoginEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDClickUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.zenvotia.sdhttp.bean.SDResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabHotFragment extends BaseFragment<FragmentTabHotBinding, HomeHotPresenter> implements HomeHotContract.View {

    /**热门项目*/
    private HotProjectAdapter hotProjectAdapter;
    /**
     * Project items shown by hotProjectAdapter; created once in initHomeProjectAdapter and
     * refilled in place by homeProjectListSuccess.
     */
    private ArrayList<HomeProjectBean.HomeProjectListBean> homeProjectBeanList;
    /**
     * Last project response whose list was non-empty; the project More button does nothing while
     * this or its more-list URL is null.
     */
    private HomeProjectBean homeProjectBean;

    /**热门专家*/
    private HotProfessionalAdapter hotProfessionalAdapter;
    private ArrayList<HomeProfessionalBean.ProfessionalListBean> homeProfessionalBeanList;
    /**
     * Link for the expert More button. It is replaced on every expert response, even with null,
     * and the button does nothing while it is null or empty.
     */
    private String hotProfessionalUrl;
    /**
     * The layout's own expert heading, saved in initView so the logged-out branch can put it back
     * after initProfessionalLogin has replaced the text.
     */
    private CharSequence hotProfessionalTitle;
    /**热点资讯*/
    private HotNewsAdapter hotNewsAdapter;
    /**
     * Article items shown by hotNewsAdapter; refilled in place by homeArticleListSuccess.
     */
    private ArrayList<HomeArticleBean> homeArticleBeanList;

    @NonNull
    @Override
    protected FragmentTabHotBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return FragmentTabHotBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public HomeHotPresenter getPresenter() {
        return new HomeHotPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        // Pairs with the unregister in onDestroy; without it onLoginEvent is never called.
        EventBus.getDefault().register(this);
        binding.srlRefreshLayout.setEnableRefresh(true);
        hotProfessionalTitle = binding.tvHotProfessional.getText();
    }

    @Override
    public void initData() {
        super.initData();
        initHomeData();
        setProfessionalData();
        // The adapters must exist before initListener runs, because it attaches click listeners
        // directly to hotProjectAdapter and hotNewsAdapter.
        initHomeProjectAdapter();
        initHomeArticleAdapter();
        initListener();
    }

    //加载所有数据
    private void initHomeData() {
        // Six separate requests, each answered through its own success callback below, so each
        // section fills independently of the others.
        presenter.getBannerList();
        presenter.getHomeConfig();
        presenter.getHotProjectList();
        presenter.getHotProfessionalList();
        presenter.getHomeArticleList();
        presenter.getHotAssessmentList();
    }

    private void initListener() {
        //刷新
        binding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initHomeData();
                // Ends the refresh spinner as soon as the requests are issued, not when their
                // callbacks arrive.
                binding.srlRefreshLayout.finishRefresh();
            }
        });

        //当前界面滚动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.nsvScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The threshold is half the screen height: on a 2000 px tall screen the icon
                    // shows once scrollY passes 1000 and hides again at 1000 or below.
                    if (scrollY > SDScreenUtils.getScreenHeight(requireActivity())/2){
                        binding.ivBackTop.setVisibility(View.VISIBLE);
                    }else {
                        binding.ivBackTop.setVisibility(View.GONE);
                    }
                }
            });
        }
        //返回顶部
        binding.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.nsvScrollView.smoothScrollTo(0, 0);
            }
        });

        //热门项目点击
        initHomeProjectListener();

        //移民专家点击
        initProfessionalListener();

        //热点资讯点击
        hotNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a repeat tap that SDClickUtils treats as too quick, keyed by this view's
                // hash code.
                if (SDClickUtils.isFastClick(view.hashCode())) {
                    return;
                }
                // Guards against a position at or past the end of the list before reading the
                // item.
                if (homeArticleBeanList != null && homeArticleBeanList.size() > position) {
                    HomeArticleBean homeArticleBean = homeArticleBeanList.get(position);
                    //阅读接口
                    presenter.readHomeArticle(homeArticleBeanList.get(position).getId());
                    //跳转webview
                    ARouter.getInstance().build("/webview/WebViewActivity").withString("web_url",homeArticleBean.getContentUrl()).navigation();

                    BuriedPointBusssinesParams pointBusssinesParams = new BuriedPointBusssinesParams();
                    pointBusssinesParams.addParam("Immigration_information_id", homeArticleBean.getId());
                    pointBusssinesParams.addParam("Immigration_information_url", homeArticleBean.getContentUrl());
                    SDTrackData.buryPointClick("132132",pointBusssinesParams);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Login and logout both reload every section, because the expert response decides between
        // the personal expert card and the public list; other event types are ignored.
        if (event.type == LoginEvent.TYPE_LOGIN_IN) {
            initHomeData();
        } else if (event.type == LoginEvent.TYPE_LOGIN_OUT) {
            initHomeData();
        }
    }

    /**
     * 专家列表
     */
    private void setProfessionalData() {
        // The list and adapter are created only on the first call; later calls reuse them and only
        // reapply the horizontal layout manager and the adapter.
        if (homeProfessionalBeanList == null) {
            homeProfessionalBeanList = new ArrayList<>();
        }
        if (hotProfessionalAdapter == null) {
            hotProfessionalAdapter = new HotProfessionalAdapter(getActivity(),R.layout.item_hot_professional, homeProfessionalBeanList);
        }
        binding.rvHotProfessional.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.rvHotProfessional.setAdapter(hotProfessionalAdapter);
        binding.rvHotProfessional.setNestedScrollingEnabled(false);
    }

    /**
     * 移民专家点击
     */
    private void initProfessionalListener() {
        // Item taps come from a touch listener on the RecyclerView rather than the adapter. A tap
        // opens the dialer prefilled with the adviser's number, which needs no call permission
        // because the user places the call, and then logs the expert id and name.
        binding.rvHotProfessional.addOnItemTouchListener(new RecyclerViewItemClickListener(requireActivity(), binding.rvHotProfessional, new RecyclerViewItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (homeProfessionalBeanList != null && homeProfessionalBeanList.size() > position) {
                            HomeProfessionalBean.ProfessionalListBean professionalListBean = homeProfessionalBeanList
                                    .get(position);
                            //跳转拨打电话
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + professionalListBean.getAdviserMobile()));
                            startActivity(intent);

                            BuriedPointBusssinesParams pointBusssinesParams = new BuriedPointBusssinesParams();
                            pointBusssinesParams.addParam("Immigration_expert_id", professionalListBean.getAdviserNo());
                            pointBusssinesParams.addParam("Immigration_expert_name", professionalListBean.getAdviserName());
                            SDTrackData.buryPointClick("132131",pointBusssinesParams);
                        }
                    }
                }));
        binding.tvHotProfessionalMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SDClickUtils.isFastClick(view.hashCode())) {
                    return;
                }
                // Ignores the tap until an expert response has supplied a non-empty more-list URL.
                if (TextUtils.isEmpty(hotProfessionalUrl)) {
                    return;
                }
                ARouter.getInstance().build("/webview/WebViewActivity").withString("web_url",hotProfessionalUrl).navigation();
            }
        });
    }

    /**
     * 热门项目
     */
    private void initHomeProjectAdapter(){
        if (homeProjectBeanList == null) {
            homeProjectBeanList = new ArrayList<>();
        }
        if (hotProjectAdapter == null) {
            hotProjectAdapter = new HotProjectAdapter(getActivity(),R.layout.item_immigration_project,homeProjectBeanList);
        }
        // Two-column grid of project cards.
        binding.rvHotProject.setLayoutManager(new GridLayoutManager(getActivity(),2));
        binding.rvHotProject.setAdapter(hotProjectAdapter);
        // With nested scrolling off, the outer scroll view takes the drags and the grid scrolls
        // along with the page.
        binding.rvHotProject.setNestedScrollingEnabled(false);
    }

    /**
     * 热门项目点击事件
     */
    private void initHomeProjectListener() {
        //热门项目点击
        hotProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (SDClickUtils.isFastClick(view.hashCode())) {
                    return;
                }
                // Bounds are checked against the adapter's own data, so the position always refers
                // to what the adapter is showing.
                if (hotProjectAdapter != null && hotProjectAdapter.getData() != null && hotProjectAdapter.getData().size() > position) {
                    int id = view.getId();
                    // A tap on the name, image or tag opens the project page and logs a click; a
                    // tap on the country label opens the country center preselected to the
                    // project's region code; other child views do nothing.
                    if (id == R.id.item_tv_project_name || id == R.id.item_iv_project || id == R.id.item_fl_project_tag) {
                        //跳转webview
                        HomeProjectBean.HomeProjectListBean homeProjectListBean = hotProjectAdapter.getData().get(position);
                        ARouter.getInstance().build("/webview/WebViewActivity")
                                .withString("web_url", homeProjectListBean.getMktUrl())
                                .navigation();

                        BuriedPointBusssinesParams pointBusssinesParams = new BuriedPointBusssinesParams();
                        pointBusssinesParams.addParam("Immigration_project_id", homeProjectListBean.getMktNo());
                        pointBusssinesParams.addParam("Immigration_project_name", homeProjectListBean.getMktName());
                        SDTrackData.buryPointClick("132130",pointBusssinesParams);

                    } else if (id == R.id.item_tv_project_country) {
                        //国家中心
                        ARouter.getInstance().build("/home/CountryCenterActivity")
                                .withString("select_country_code", hotProjectAdapter.getData().get(position).getRegionCode())
                                .withString("type_country_select", "country_center")
                                .navigation();
                    }
                }
            }
        });
        //热门项目更多
        binding.tvHotProjectMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SDClickUtils.isFastClick(view.hashCode())) {
                    return;
                }
                if (homeProjectBean == null || homeProjectBean.getMoreMktListUrl() == null) {
                    return;
                }
                //国家中心
                ARouter.getInstance().build("/home/CountryCenterActivity").navigation();
            }
        });
    }


    /**
     * 热点资讯
     */
    private void initHomeArticleAdapter(){
        if (homeArticleBeanList == null) {
            homeArticleBeanList = new ArrayList<>();
        }
        if (hotNewsAdapter == null) {
            hotNewsAdapter = new HotNewsAdapter(getActivity(),R.layout.item_hot_news,homeArticleBeanList);
        }
        // Vertical list of article rows.
        binding.rvHotNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvHotNews.setAdapter(hotNewsAdapter);
        binding.rvHotNews.setNestedScrollingEnabled(false);
    }


    @Override
    public void bannerListSuccess(List<HomeBannerBean> bannerList) {
        // The cast requires the presenter to deliver an ArrayList.
        binding.tabHotHeaderView.setBannerListData((ArrayList<HomeBannerBean>) bannerList);
    }

    @Override
    public void homeConfigSuccess(HomeConfigBean homeConfigBean) {
        binding.tabHotHeaderView.setHomeConfigData(homeConfigBean);

        // getActivity() returns null once the fragment is detached, so the footer image is only
        // loaded while it is attached.
        if (getActivity() != null){
            Glide.with(getActivity()).load(homeConfigBean.getBottomImgUrl()).into(binding.ivAppMark);
        }
    }

    @Override
    public void homeProjectListSuccess(HomeProjectBean homeProjectBean) {
        if (homeProjectBean == null) {
            //返回空数据
        } else {
            // A null or empty project list leaves both the shown items and the stored response
            // unchanged.
            if (homeProjectBean.getList() != null && homeProjectBean.getList().size() > 0) {
                this.homeProjectBean = homeProjectBean;
                homeProjectBeanList.clear();
                homeProjectBeanList.addAll(homeProjectBean.getList());
                hotProjectAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void hotProfessionalListSuccess(HomeProfessionalBean homeProfessionalBean) {
        if (homeProfessionalBean == null) {
            return;
        }
        //保存
        this.hotProfessionalUrl = homeProfessionalBean.getMoreAdviserListUrl();
        // A missing or empty expert list hides the list view; a non-empty one replaces its items
        // and shows it.
        if (homeProfessionalBean.getList() != null && homeProfessionalBean.getList().size() > 0){
            binding.rvHotProfessional.setVisibility(View.VISIBLE);
            homeProfessionalBeanList.clear();
            homeProfessionalBeanList.addAll(homeProfessionalBean.getList());
            hotProfessionalAdapter.notifyDataSetChanged();
        }else {
            binding.rvHotProfessional.setVisibility(View.GONE);
        }
        // A personal expert in the response switches the section to the login card, which hides
        // the list again even if it was just shown. Without one, the card is hidden and the
        // heading and More button are restored.
        if (homeProfessionalBean.getMyExclusive() != null){
            //已登录
            initProfessionalLogin(homeProfessionalBean.getMyExclusive());
        }else {
            //未登录
            binding.hotProfessionalLogin.setVisibility(View.GONE);
            binding.tvHotProfessional.setText(hotProfessionalTitle);
            binding.tvHotProfessionalMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hotAssessmentListSuccess(HomeAssessmentBean homeAssessmentBean) {
        binding.tabHotHeaderView.initAssessmentFinish(homeAssessmentBean);
    }

    @Override
    public void homeArticleListSuccess(List<HomeArticleBean> homeArticleBeanList) {
        // Null keeps the current articles; an empty list clears them.
        if (homeArticleBeanList != null) {
            this.homeArticleBeanList.clear();
            this.homeArticleBeanList.addAll(homeArticleBeanList);
            hotNewsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 阅读文章成功
     *
     * @param result
     */
    @Override
    public void readArticleSuccess(SDResult<String> result) {

    }

    /**
     * Swaps the expert list for the personal expert card, changes the heading and hides More; the
     * logged-out branch of hotProfessionalListSuccess undoes each of these.
     */
    private void initProfessionalLogin(HomeProfessionalBean.ProfessionalLoginBean professionalLoginBean) {
        binding.rvHotProfessional.setVisibility(View.GONE);
        binding.hotProfessionalLogin.setVisibility(View.VISIBLE);
        binding.tvHotProfessional.setText("我的专属专家");
        binding.tvHotProfessionalMore.setVisibility(View.GONE);
        binding.hotProfessionalLogin.setProfessionalLoginData(professionalLoginBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so the bus stops delivering login events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
