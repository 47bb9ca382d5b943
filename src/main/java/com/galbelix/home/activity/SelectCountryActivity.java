/*
 * Lists the countries from TabCountryPresenter so the user can pick one. Tapping a row posts
 * SwitchCountryTabEvent with the caller's type tag and that row's region code, then closes. A
 * subscriber such as CountryCenterActivity can then switch to the chosen tab. The adapter is built
 * over an empty list, and countryListSuccess later refills that same list and notifies it.
 */
package com.galbelix.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.event.SwitchCountryTabEvent;
import com.galbelix.base.utils.StatusBarUtil;
import com.galbelix.home.R;
import com.galbelix.home.adapter.SelectCountryAdapter;
import com.galbelix.home.bean.CountryInfoBean;
import com.galbelix.home.bean.HomeTopSearchBean;
import com.galbelix.home.contract.TabCountryContract;
import com.galbelix.home.databinding.ActivitySelectCountryBinding;
import com.galbelix.home.presenter.TabCountryPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/SelectCountryActivity")
public class SelectCountryActivity extends BaseActivity<ActivitySelectCountryBinding, TabCountryPresenter>
        implements TabCountryContract.View {

    @Autowired(name = "select_country_code")
    public String selectCountryCode;

    @Autowired(name = "type_country_select")
    public String typeSelectCountry;

    private SelectCountryAdapter selectCountryAdapter;
    /**
     * Shared with the adapter by reference, so countryListSuccess must change it in place rather
     * than replace it.
     */
    private ArrayList<CountryInfoBean> countryInfoBeanList = new ArrayList<>();

    @Override
    protected ActivitySelectCountryBinding getViewBinding() {
        return ActivitySelectCountryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        StatusBarUtil.setDarkModes(this, true);
        super.initView();
        // selectCountryCode must be injected before initAdapter passes it to the adapter.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.getCountryList();
        // initAdapter runs before initListener, which attaches the row click listener to the
        // adapter it creates.
        initAdapter();
        initListener();
    }

    @Override
    public TabCountryPresenter getPresenter() {
        return new TabCountryPresenter();
    }

    private void initAdapter() {
        // The selected code is handed over only here, so later changes to selectCountryCode don't
        // reach the adapter.
        selectCountryAdapter = new SelectCountryAdapter(this, R.layout.item_select_country, countryInfoBeanList,
                selectCountryCode);
        viewBinding.rvSelectCountry.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvSelectCountry.setAdapter(selectCountryAdapter);
    }

    private void initListener() {
        viewBinding.ivCloseSelectCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        selectCountryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CountryInfoBean itemData = selectCountryAdapter.getData().get(position);
                // The caller's tag is echoed back unchanged; CountryCenterActivity acts only on
                // "country_center".
                SwitchCountryTabEvent.post(typeSelectCountry, itemData.getRegionCode());
                finish();
            }
        });
    }

    @Override
    public void countryListSuccess(List<CountryInfoBean> countryInfoBeans) {
        // The shown list is replaced in full, not merged, then the adapter redraws every row.
        countryInfoBeanList.clear();
        countryInfoBeanList.addAll(countryInfoBeans);
        selectCountryAdapter.notifyDataSetChanged();
    }

    /**
     * Part of TabCountryContract.View; the picker has no use for the top config.
     */
    @Override
    public void homeTopConfigSuccess(HomeTopSearchBean homeTopSearchBean) {
    }
}
