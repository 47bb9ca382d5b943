/*
 * Binds project rows for another tab's BaseQuickAdapter list. Each row shows a category label,
 * title, banner, tags, short selling point, processing cycle, investment quota, residency type and
 * the amount to show. Text values are set exactly as the item returns them.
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
import com.galbelix.home.bean.OtherTabProjectBean;
import com.zenvotia.sdcommon.utils.SDImageUtils;

import java.util.List;

public class OtherTabProjectAdapter extends BaseQuickAdapter<OtherTabProjectBean.ListBean, BaseViewHolder> {

    private Context context;

    public OtherTabProjectAdapter(Context context, int layoutResId, @Nullable List<OtherTabProjectBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Apart from the tags, every field is written on each bind, so a recycled row is fully
     * overwritten.
     */
    @Override
    protected void convert(BaseViewHolder helper, OtherTabProjectBean.ListBean item) {
        //类型
        helper.setText(R.id.item_tv_other_project_type, item.getProductCategoryTag());
        //标题
        helper.setText(R.id.item_tv_other_project_title, item.getMktName());
        // 图片
        ImageView ivAdd = helper.getView(R.id.item_iv_other_project);
        // Unlike the hot project rows, the banner loads with no extra image options.
        SDImageUtils.with(context).load(item.getBannerImgUrl()).into(ivAdd);
        //标签
        FlowListView flTags = helper.getView(R.id.item_fl_other_project_tag);
        // The tag row shows only when there are tags. Hiding it otherwise stops a recycled row
        // from keeping an earlier item's tags.
        if (item.getMktTag() != null && item.getMktTag().size() > 0){
            flTags.setVisibility(View.VISIBLE);
            // A new tag adapter is built for each bind from this item's own list.
            TagsAdapter tagsAdapter = new TagsAdapter();
            tagsAdapter.setNewData(item.getMktTag());
            flTags.setAdapter(tagsAdapter);
        } else {
            flTags.setVisibility(View.GONE);
        }
        //描述
        helper.setText(R.id.item_tv_other_project_desc, item.getShortSellingPoint());
        //周期
        helper.setText(R.id.item_tv_other_project_time, item.getProcessingCycle());
        //投资额度
        helper.setText(R.id.item_tv_other_project_quota, item.getInvestmentQuota());
        //身份
        helper.setText(R.id.item_tv_other_project_identity, item.getResidencyType());
        //费用
        helper.setText(R.id.item_tv_other_project_charge, item.getShowAmount());
    }
}
