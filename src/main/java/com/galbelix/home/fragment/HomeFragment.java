/*
 * Home screen that pages horizontally through a fixed "hot" tab plus one tab per country returned
 * by the presenter, with a MagicIndicator title strip kept in step with the pager. initData
 * registers for EventBus events and asks the presenter for the top config and the country list.
 * When the list arrives, countryListSuccess rebuilds the fragment, info and code lists, then
 * installs an adapter, the strip, and a page callback that drives the strip. countryInfoList is
 * indexed by pager position, while countryCodeList omits the hot tab and so runs one position
 * behind. Switch events move the pager; header buttons open a customer-service dialog or the
 * country selection screen.
 */
package com.galbelix.home.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.constant.AppConstant;
import com.galbelix.base.constant.UrlPathConstant;
import com.galbelix.base.event.SwitchCountryTabEvent;
import com.galbelix.base.fragment.BaseFragment;
import com.galbelix.home.R;
import com.galbelix.home.adapter.TabPagerAdapter;
import com.galbelix.home.bean.CountryInfoBean;
import com.galbelix.home.bean.HomeTopSearchBean;
import com.galbelix.home.contract.TabCountryContract;
import com.galbelix.home.databinding.FragmentHomeBinding;
import com.galbelix.home.presenter.TabCountryPresenter;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@Route(path = "/home/HomeFragment")
public class HomeFragment extends BaseFragment<FragmentHomeBinding, TabCountryPresenter> implements TabCountryContract.View {

    /**
     * 首页fragment列表
     */
    private ArrayList<Fragment> fragmentList = null;
    /**
     * 当前选中国家的唯一code
     */
    private String currentSelectCountry = "热门";
    /**
     * 国家信息集合
     */
    private ArrayList<CountryInfoBean> countryInfoList = null;
    /**
     * 国家code集合
     */
    private ArrayList<String> countryCodeList = null;

    /**
     * Created on first use and reused for every later show.
     */
    private CustomerServiceDialogFragment customerServiceDialogFragment;

    /**
     * Page callback currently registered on the pager, replaced on each bind.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Request code that ARouter uses to start the selection screen for a result on the host
     * activity.
     */
    private static final int CODE_SELECT_COUNTRY = 100;


    @Override
    protected FragmentHomeBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public TabCountryPresenter getPresenter() {
        return new TabCountryPresenter();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        presenter.getHomeTopConfig();//获取轮播词
        presenter.getCountryList();//获取国家信息列表
        binding.homeIndicator.setEnabled(false);//禁用滑动操作，indicator只跟着pageChangeCallback滑动
        initListener();

    }

    private void initListener() {
        // The icon sits inside the search header view, so it is looked up by id rather than read
        // from the binding.
        binding.viewHomeSearch.findViewById(R.id.iv_customer_service)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCustomerServiceDialog();
                        SDTrackData.buryPointClick("132134",null);
                    }
                });
        binding.ivSelectCountryMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request-code navigation needs an activity to start from, so nothing happens
                // while the fragment is detached.
                if (getActivity() == null) {
                    return;
                }
                // Passes the current selection and the source type "country_home", the same type
                // string that onSwitchTabPosition accepts.
                ARouter
                        .getInstance()
                        .build("/home/SelectCountryActivity")
                        .withString("select_country_code", currentSelectCountry)
                        .withString("type_country_select", "country_home")
                        .navigation(getActivity(), CODE_SELECT_COUNTRY);
            }
        });
    }

    private void showCustomerServiceDialog() {
        if (customerServiceDialogFragment == null) {
            customerServiceDialogFragment = new CustomerServiceDialogFragment();
        }
        // The tag identifies the dialog in the child fragment manager.
        customerServiceDialogFragment.show(getChildFragmentManager(),"customerServiceDialogFragment");
    }

    /**
     * 切换国家，领域推荐，其他联动code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchTabPosition(SwitchCountryTabEvent event) {
        if (event == null) {
            return;
        }
        // Events of any other type are ignored here.
        if ("country_home".equals(event.type) || "country_search".equals(event.type)) {
            // Events that arrive before the country list has loaded are dropped, not queued.
            if (countryCodeList == null || countryCodeList.size() == 0) {
                return;
            }
            // Example: with codes ["A","B"] and event country "B", i is 1 and the pager moves to
            // position 2, because position 0 is the hot tab.
            int i = countryCodeList.indexOf(event.country);
            if (i == -1) {
                return;
            }
            //当前页面显示的是热门，下标右移一位
            binding.homeViewPager.setCurrentItem(i + 1);
        }
    }

    @Override
    public void countryListSuccess(List<CountryInfoBean> countryInfoBeans) {
        // The existing lists are cleared and reused, so a repeated callback rebuilds the tabs
        // instead of appending duplicates.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        } else {
            fragmentList.clear();
        }
        if (countryCodeList == null) {
            countryCodeList = new ArrayList<>();
        } else {
            countryCodeList.clear();
        }
        if (countryInfoList == null) {
            countryInfoList = new ArrayList<>();
        } else {
            countryInfoList.clear();
        }
        // Position 0 is always the hot fragment, matched by the synthetic "hot" entry at index 0
        // of countryInfoList.
        fragmentList.add(new TabHotFragment());
        CountryInfoBean countryInfoBean = new CountryInfoBean();
        countryInfoBean.setRegionCode("hot");
        countryInfoBean.setName("热门");
        countryInfoList.add(countryInfoBean);
        countryInfoList.addAll(countryInfoBeans);
        // Example: with three server countries, fragmentList and countryInfoList each hold four
        // entries and countryCodeList holds three.
        for (int i = 0; i < countryInfoBeans.size(); i++) {
            CountryInfoBean infoBean = countryInfoBeans.get(i);
            countryCodeList.add(infoBean.getRegionCode());
            fragmentList.add(TabOtherFragment.newInstance(infoBean.getRegionCode()));
        }
        // A new adapter each time replaces every page the previous adapter held.
        TabPagerAdapter adapter = new TabPagerAdapter(requireActivity(), fragmentList);
        binding.homeViewPager.setAdapter(adapter);
        // The strip is built after the adapter is installed, so the number of titles matches the
        // pages.
        initIndicator();
    }

    @Override
    public void homeTopConfigSuccess(HomeTopSearchBean bean) {
        binding.viewHomeSearch.setScrollTextView(bean.getSearchKeyWordList());
        // These static values are read by CustomerServiceDialogFragment when the user taps; until
        // this runs, it sees their earlier values.
        UrlPathConstant.URL_ADD_WECHAT = bean.getAddCustomerServiceUrl();
        AppConstant.OFFICIAL_NUMBER = bean.getOfficialCustomerServiceHotline();
    }

    /**
     * 设置指示器
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their natural width and the strip scrolls, instead of
        // titles being stretched to fill its width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from the list at call time, so it follows the current contents
                // of countryInfoList.
                return countryInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                commonPagerTitleView.setContentView(R.layout.item_home_indicator_layout);
                ImageView ivIndicator = commonPagerTitleView.findViewById(R.id.item_iv_indicator);
                TextView itemTvIndicator = commonPagerTitleView.findViewById(R.id.item_tv_indicator);

                String name = countryInfoList.get(index).getName();
                itemTvIndicator.setText(name);

                // Only an exact name match shows the image tab instead of text.
                if ("中国香港".equals(name)) {
                    itemTvIndicator.setVisibility(View.GONE);
                    ivIndicator.setVisibility(View.VISIBLE);
                    ivIndicator.setBackgroundResource(R.mipmap.ic_tab_hk);
                } else {
                    ivIndicator.setVisibility(View.GONE);
                    itemTvIndicator.setVisibility(View.VISIBLE);
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        // A selected title turns bold at 16 sp in the accent color; onDeselected
                        // restores white, regular weight and 14 sp.
                        itemTvIndicator.setTextColor(getResources().getColor(com.elmero.base.R.color.color_FFD1A1));
                        itemTvIndicator.setTypeface(Typeface.DEFAULT_BOLD);
                        itemTvIndicator.setTextSize(16);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        itemTvIndicator.setTextColor(getResources().getColor(com.elmero.base.R.color.white));
                        itemTvIndicator.setTypeface(Typeface.DEFAULT);
                        itemTvIndicator.setTextSize(14);
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the pager is moved here; the page callback then updates the strip
                        // and currentSelectCountry.
                        binding.homeViewPager.setCurrentItem(index);
                        CountryInfoBean countryInfoBean = countryInfoList.get(index);
                        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                        if (countryInfoBean != null) {
                            params.addParam("country_id", countryInfoBean.getRegionCode());
                            params.addParam("country_name", countryInfoBean.getName());
                        }
                        SDTrackData.buryPointClick("132123", params);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(com.elmero.base.R.color.color_FFD1A1));
                // MODE_EXACTLY draws the line at the fixed width set below, 28 dp converted to
                // pixels, rather than at the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(SDScreenUtils.dip2px(requireActivity(), 4));
                linePagerIndicator.setLineWidth(SDScreenUtils.dip2px(requireActivity(), 28));
                return linePagerIndicator;
            }
        });
        binding.homeIndicator.setNavigator(commonNavigator);
        bindViewpager();
    }

    /**
     * 绑定viewpager
     */
    private void bindViewpager() {
        // Unregistering the previous callback stops repeated list loads from stacking callbacks
        // that would forward each scroll more than once.
        if (pageChangeCallback != null) {
            binding.homeViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Forwarding the pager's scroll, selection and state events is what keeps the
                // title strip in step with the pages.
                binding.homeIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.homeIndicator.onPageSelected(position);
                // The position indexes countryInfoList directly, so position 0 stores "hot" and
                // position k stores the code of server country k-1.
                currentSelectCountry = countryInfoList.get(position).getRegionCode();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                binding.homeIndicator.onPageScrollStateChanged(state);
            }
        };
        binding.homeViewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Event delivery ends here rather than when the view is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
