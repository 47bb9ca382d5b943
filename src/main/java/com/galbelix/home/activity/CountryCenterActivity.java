/*
 * Shows one swipeable page per country or region from TabCountryPresenter, with a scrolling title
 * strip above the pager. initView registers on EventBus and fills selectCountryCode and
 * typeSelectCountry from the intent, and initData asks the presenter for the list.
 * countryListSuccess builds the pages, then initIndicator builds the strip and bindViewpager links
 * it to the pager and jumps to the requested code. The "more" button opens SelectCountryActivity,
 * whose SwitchCountryTabEvent comes back through onSwitchTabPosition and moves the pager to the
 * chosen code.
 */
package com.galbelix.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.event.SwitchCountryTabEvent;
import com.galbelix.home.R;
import com.galbelix.home.adapter.TabPagerAdapter;
import com.galbelix.home.bean.CountryInfoBean;
import com.galbelix.home.bean.HomeTopSearchBean;
import com.galbelix.home.contract.TabCountryContract;
import com.galbelix.home.databinding.ActivityCountryCenterBinding;
import com.galbelix.home.fragment.TabOtherFragment;
import com.galbelix.home.presenter.TabCountryPresenter;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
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

@BuriedPointPageParams(pageId = "app1736754011891")
@Route(path = "/home/CountryCenterActivity")
public class CountryCenterActivity extends BaseActivity<ActivityCountryCenterBinding, TabCountryPresenter>
        implements TabCountryContract.View {

    //选中的地区或国家代码 用于通透参数的传递
    @Autowired(name = "select_country_code")
    public String selectCountryCode;

    /**
     * Tag naming who asked for the switch; switchCountryTab moves the pager only when it equals
     * "country_center".
     */
    @Autowired(name = "type_country_select")
    public String typeSelectCountry;

    /**
     * The three lists are created lazily in countryListSuccess, and index i in each refers to the
     * same country, so a position in countryCodeList is also a pager and title position.
     */
    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<CountryInfoBean> countryInfoList = null;
    private ArrayList<String> countryCodeList = null;

    @Override
    protected ActivityCountryCenterBinding getViewBinding() {
        return ActivityCountryCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    public TabCountryPresenter getPresenter() {
        return new TabCountryPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        // Registration lets SwitchCountryTabEvent posts reach onSwitchTabPosition; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Fills selectCountryCode and typeSelectCountry from the intent, which bindViewpager reads
        // later to choose the starting tab.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The country list comes back through countryListSuccess, which builds the pages and
        // indicator.
        presenter.getCountryList();
        initListener();
    }

    private void initListener() {
        viewBinding.ivHomeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewBinding.ivSelectCountryMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the code of the page now shown so the picker can mark it, plus the
                // "country_center" tag, which the picker echoes back in its event so
                // switchCountryTab accepts it.
                ARouter.getInstance().build("/home/SelectCountryActivity")
                        .withString("select_country_code", selectCountryCode)
                        .withString("type_country_select", "country_center")
                        .navigation();
            }
        });
    }

    /**
     * MAIN delivery keeps setCurrentItem on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchTabPosition(SwitchCountryTabEvent msg) {
        if (msg == null) return;
        switchCountryTab(msg.type, msg.country);
    }

    /**
     * 选中tag
     *
     * @param country
     */
    private void switchCountryTab(String type, String country) {
        // Events carrying any other type tag are ignored, so pickers opened for other screens
        // don't move this pager.
        if ("country_center".equals(type)) {
            // Before the list has loaded there is no position to go to, so an early event is
            // dropped.
            if (countryCodeList != null && countryCodeList.size() != 0) {
                // With codes [A, B, C] and country B the pager goes to position 1; a code not in
                // the list gives -1 and nothing changes.
                int currentPos = countryCodeList.indexOf(country);
                if (currentPos == -1) return;
                viewBinding.homeViewPager.setCurrentItem(currentPos);
            }
        }
    }

    @Override
    public void countryListSuccess(List<CountryInfoBean> result) {
        if (fragmentList == null) fragmentList = new ArrayList<>();
        if (countryInfoList == null) countryInfoList = new ArrayList<>();
        countryInfoList.clear();
        countryInfoList.addAll(result);
        if (countryCodeList == null) countryCodeList = new ArrayList<>();
        countryCodeList.clear();

        for (int i = 0; i < result.size(); i++) {
            CountryInfoBean countryInfoBean = result.get(i);
            countryCodeList.add(countryInfoBean.getRegionCode());

            fragmentList.add(TabOtherFragment.newInstance(countryInfoBean.getRegionCode()));
        }

        // The adapter must be set before initIndicator so the strip and the pager agree on the
        // page count.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, fragmentList);
        viewBinding.homeViewPager.setAdapter(tabPagerAdapter);
        initIndicator();
    }

    /**
     * 初始化下边的导航指示器
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, each title keeps its own width and the strip scrolls instead of
        // splitting the screen evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows countryInfoList, matching the one-page-per-entry
                // adapter.
                return countryInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(CountryCenterActivity.this);
                commonPagerTitleView.setContentView(R.layout.item_home_indicator_layout);
                ImageView ivIndicator = commonPagerTitleView.findViewById(R.id.item_iv_indicator);
                TextView itemTvIndicator = commonPagerTitleView.findViewById(R.id.item_tv_indicator);
                String countryName = countryInfoList.get(index).getName();
                itemTvIndicator.setText(countryName);
                // Only the entry with exactly this name shows the ic_tab_hk image instead of its
                // text.
                if ("中国香港".equals(countryName)) {
                    itemTvIndicator.setVisibility(View.GONE);
                    ivIndicator.setVisibility(View.VISIBLE);
                    ivIndicator.setBackgroundResource(R.mipmap.ic_tab_hk);
                } else {
                    ivIndicator.setVisibility(View.GONE);
                    itemTvIndicator.setVisibility(View.VISIBLE);
                }

                //指示器Title选中监听
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected titles use color_FFD1A1 at 16sp and deselected ones
                        // color_999999 at 14sp. The hidden text of the image title still gets
                        // these changes.
                        itemTvIndicator.setTextColor(getResources().getColor(com.elmero.base.R.color.color_FFD1A1));
                        itemTvIndicator.setTextSize(16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        itemTvIndicator.setTextColor(getResources().getColor(com.elmero.base.R.color.color_999999));
                        itemTvIndicator.setTextSize(14);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager and then reports click event 132137 with
                        // the region code and name when the entry is non-null.
                        viewBinding.homeViewPager.setCurrentItem(index);
                        CountryInfoBean countryInfoBean = countryInfoList.get(index);
                        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                        if (countryInfoBean != null) {
                            params.addParam("country_id", countryInfoBean.getRegionCode());
                            params.addParam("country_name", countryInfoBean.getName());
                        }
                        SDTrackData.buryPointClick("132137", params);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //中间的横杠指示器
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(com.elmero.base.R.color.color_FFD1A1));
                indicator.setRoundRadius(SDScreenUtils.dip2px(CountryCenterActivity.this, 2));
                // MODE_EXACTLY draws the line at the fixed 28dp width set below rather than at the
                // title's width; it is 2dp high with 2dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SDScreenUtils.dip2px(CountryCenterActivity.this, 2));
                indicator.setLineWidth(SDScreenUtils.dip2px(CountryCenterActivity.this, 28));
                return indicator;
            }
        });
        // The navigator is attached before bindViewpager so forwarded page events have a strip to
        // update.
        viewBinding.homeIndicator.setNavigator(commonNavigator);
        bindViewpager();
    }

    private void bindViewpager() {
        // Each ViewPager2 callback is passed on to the indicator so the strip follows swipes and
        // programmatic moves.
        viewBinding.homeViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                viewBinding.homeIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                viewBinding.homeIndicator.onPageSelected(position);
                //记录当前国家/城市CODE
                selectCountryCode = countryInfoList.get(position).getRegionCode();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                viewBinding.homeIndicator.onPageScrollStateChanged(state);
            }
        });

        // Applies the intent's type and code once pages exist. Otherwise the pager stays on its
        // first page.
        switchCountryTab(typeSelectCountry, selectCountryCode);
    }

    /**
     * Part of TabCountryContract.View; this screen does nothing with the top config.
     */
    @Override
    public void homeTopConfigSuccess(HomeTopSearchBean result) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }
}
