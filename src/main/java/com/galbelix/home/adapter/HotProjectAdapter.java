/*
 * Binds project rows for a BaseQuickAdapter list: name, region, banner image and tags. It also
 * registers four child views for child-click events, so taps on them reach the adapter's
 * child-click listener along with the item position.
 */
package com.galbelix.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galbelix.base.widget.flow.FlowListView;
import com.galbelix.home.R;
import com.galbelix.home.bean.HomeProjectBean;
import com.zenvotia.sdcommon.utils.SDImageUtils;

import java.util.List;

public class HotProjectAdapter extends BaseQuickAdapter<HomeProjectBean.HomeProjectListBean, BaseViewHolder> {

    private Context context;

    public HotProjectAdapter(Context context,int layoutResId, @Nullable List<HomeProjectBean.HomeProjectListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProjectBean.HomeProjectListBean item) {
        //名称
        helper.setText(R.id.item_tv_project_name, item.getMktName());
        //国家
        helper.setText(R.id.item_tv_project_country, item.getRegionName());
        // 图片
        ImageView ivAdd = helper.getView(R.id.item_iv_project);
        // The extra options are passed to SDImageUtils's apply method unchanged.
        SDImageUtils.with(context).load(item.getBannerImgUrl())
                .apply(2.0f, true,true,false,false)
                .into(ivAdd);
        //标签
        FlowListView flTags = helper.getView(R.id.item_fl_project_tag);
        // Tags show only when the list is non-empty. The else branch hides the row of a recycled
        // view that earlier held tags.
        if (item.getMktTag() != null && item.getMktTag().size() > 0){
            TagsAdapter tagsAdapter = new TagsAdapter();
            tagsAdapter.setNewData(item.getMktTag());
            flTags.setVisibility(View.VISIBLE);
            flTags.setAdapter(tagsAdapter);
        } else {
            flTags.setVisibility(View.GONE);
        }
        // The name, region, image and tag views each report clicks as child clicks, so a listener
        // can tell which part of the row was tapped.
        helper.addOnClickListener(R.id.item_tv_project_name);
        helper.addOnClickListener(R.id.item_tv_project_country);
        helper.addOnClickListener(R.id.item_iv_project);
        helper.addOnClickListener(R.id.item_fl_project_tag);
    }
}
