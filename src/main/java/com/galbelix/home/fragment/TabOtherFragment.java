/*
 * Shows one country's tab. The region code given to newInstance is read back from the arguments in
 * initData, which then requests that country's details and its project list. Details set the
 * title, banner image and entry label and are kept in countryInfoBean for the entry and assessment
 * buttons; the list callback refills the project adapter and ends pull-to-refresh. Refresh repeats
 * both requests, and a project tap opens its page in the web view.
 */
package com.galbelix.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbelix.base.fragment.BaseFragment;
import com.galbelix.home.R;
import com.galbelix.home.adapter.OtherTabProjectAdapter;
import com.galbelix.home.bean.CountryInfoBean;
import com.galbelix.home.bean.OtherTabProjectBean;
import com.galbelix.home.contract.HomeOtherTabContract;
import com.galbelix.home.databinding.FragmentTabOtherBinding;
import com.galbelix.home.presenter.HomeOtherTabPresenter;
import com.galbelix.login.manager.LoginLaunchManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenvotia.sdcommon.utils.SDClickUtils;

import java.util.ArrayList;
import java.util.List;

public class TabOtherFragment extends BaseFragment<FragmentTabOtherBinding, HomeOtherTabPresenter>
        implements HomeOtherTabContract.View {

    private OtherTabProjectAdapter otherTabProjectAdapter;
    private ArrayList<OtherTabProjectBean.ListBean> otherProjectList;
    /**
     * Argument key shared by newInstance, which writes the region code, and initData, which reads
     * it.
     */
    private static String COUNTRY_REGIONCODE = "country_regioncode";
    /**
     * Region code from the arguments; stays null if the fragment has no arguments.
     */
    private String regionCode;
    /**
     * Last non-null details response. Until the first one arrives, the entry and assessment
     * buttons do nothing and refresh falls back to regionCode.
     */
    private CountryInfoBean countryInfoBean;

    /**
     * Keeps the region code in the arguments bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static TabOtherFragment newInstance(String regionCode) {
        TabOtherFragment tabOtherFragment = new TabOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COUNTRY_REGIONCODE, regionCode);
        tabOtherFragment.setArguments(bundle);
        return tabOtherFragment;
    }

    @NonNull
    @Override
    protected FragmentTabOtherBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return FragmentTabOtherBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public HomeOtherTabPresenter getPresenter() {
        return new HomeOtherTabPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        binding.srlRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            regionCode = bundle.getString(COUNTRY_REGIONCODE);
        }
        // The adapter must exist before initListener attaches its item click listener.
        setOtherProjectData();
        presenter.getAssessmentProjectDetails(regionCode);
        presenter.getAssessmentProjectList(20, regionCode);
        initListener();
    }

    private void initListener() {
        //刷新
        binding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh uses the region code from the loaded details. Until details arrive, it
                // falls back to the code from the arguments.
                String code = countryInfoBean != null ? countryInfoBean.getRegionCode() : regionCode;
                presenter.getAssessmentProjectList(20, code);
                presenter.getAssessmentProjectDetails(code);
            }
        });
        //走进XX
        binding.viewEntryOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SDClickUtils.isFastClick(view.hashCode())) {
                    return;
                }
                // Needs loaded details that carry an entry URL; otherwise the tap is ignored.
                if (countryInfoBean == null || countryInfoBean.getDetailEntryAreaUrl() == null) {
                    return;
                }
                //走进XX
                ARouter.getInstance().build("/webview/WebViewActivity").withString("web_url", countryInfoBean.getDetailEntryAreaUrl()).navigation();
            }
        });

        //移民评估
        binding.viewOtherAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SDClickUtils.isFastClick(view.hashCode())) {
                    return;
                }
                // Runs the login flow first. The assessment page opens only after a successful
                // login, and only if details with an assessment URL are loaded; cancelling does
                // nothing.
                LoginLaunchManager.performLoginWithBind(getActivity(), new LoginLaunchManager.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        if (countryInfoBean == null || countryInfoBean.getImmigrationAssessmentUrl() == null) {
                            return;
                        }
                        ARouter.getInstance()
                                .build("/webview/WebViewActivity")
                                .withString("web_url", countryInfoBean.getImmigrationAssessmentUrl())
                                .navigation();
                    }

                    @Override
                    public void onLoginUserCanceled() {

                    }
                });
            }
        });

        //项目点击
        otherTabProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SDClickUtils.isFastClick(view.hashCode())) {
                    return;
                }
                // Reads the tapped project from the adapter's data and opens its marketing URL.
                String mktUrl = otherTabProjectAdapter.getData().get(position).getMktUrl();
                //跳转webview
                ARouter.getInstance()
                        .build("/webview/WebViewActivity")
                        .withString("web_url", mktUrl)
                        .navigation();


            }
        });
    }

    private void setCountryInfo() {
        // Only called after a non-null details response; the entry label becomes the prefix 走进
        // followed by the country name.
        binding.tvOtherTabTitle.setText(countryInfoBean.getName());
        Glide.with(requireActivity())
                .load(countryInfoBean.getBanner())
                .into(viewBinding().ivTabOtherBg);
        binding.tvEntryOtherTitle.setText("走进" + countryInfoBean.getName());
    }

    private void setOtherProjectData() {
        if (otherProjectList == null) {
            otherProjectList = new ArrayList<>();
        }
        if (otherTabProjectAdapter == null) {
            // The adapter is built once around otherProjectList, which later responses refill in
            // place.
            otherTabProjectAdapter = new OtherTabProjectAdapter(getActivity(), R.layout.item_other_tab_project, otherProjectList);
        }
        binding.rvOtherProject.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvOtherProject.setAdapter(otherTabProjectAdapter);
        binding.rvOtherProject.setNestedScrollingEnabled(false);
    }

    /**
     * 获取某个国家的移民项目列表接口成功
     *
     * @param assessmentProjectList
     */
    @Override
    public void assessmentProjectListSuccess(List<OtherTabProjectBean.ListBean> assessmentProjectList) {
        // Stops the refresh spinner on every list response. An empty or null list still stops it
        // but keeps the previous projects.
        binding.srlRefreshLayout.finishRefresh();
        if (assessmentProjectList != null && assessmentProjectList.size() > 0) {
            otherProjectList.clear();
            otherProjectList.addAll(assessmentProjectList);
            otherTabProjectAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 获取某个国家的详情接口成功
     *
     * @param countryInfoBean
     */
    @Override
    public void assessmentProjectDetailsSuccess(CountryInfoBean countryInfoBean) {
        // A null response keeps the details and header from the last response.
        if (countryInfoBean == null) {
            return;
        }
        this.countryInfoBean = countryInfoBean;
        setCountryInfo();
    }
}
