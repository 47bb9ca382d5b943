/*
 * Binds adviser rows for a BaseQuickAdapter list, with name, description, round avatar and a row
 * of tags. Each bind builds a fresh TagsAdapter from the item's tag list.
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
import com.galbelix.home.bean.HomeProfessionalBean;
import com.zenvotia.sdcommon.utils.SDImageUtils;

import java.util.List;

public class HotProfessionalAdapter extends BaseQuickAdapter<HomeProfessionalBean.ProfessionalListBean, BaseViewHolder> {

    private Context context;

    public HotProfessionalAdapter(Context context, int layoutResId, @Nullable List<HomeProfessionalBean.ProfessionalListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProfessionalBean.ProfessionalListBean item) {
        helper.setText(R.id.item_tv_professional_name, item.getAdviserName());
        helper.setText(R.id.item_tv_professional_desc, item.getAdviserDesc());
        ImageView ivHead = helper.getView(R.id.item_iv_professional_head);
        // circular() crops the avatar into a circle before it goes into the view.
        SDImageUtils.with(context).load(item.getAdviserAvatar()).circular().into(ivHead);
        FlowListView flTags = helper.getView(R.id.item_fl_professional_tag);
        // Rows are recycled, so both branches set visibility; otherwise a row without tags could
        // still show the tags of an item bound to it earlier.
        if (item.getAdviserTag() != null && item.getAdviserTag().size() > 0){
            flTags.setVisibility(View.VISIBLE);
            // A new tag adapter per bind keeps one row's tags from leaking into another.
            TagsAdapter tagsAdapter = new TagsAdapter();
            tagsAdapter.setNewData(item.getAdviserTag());
            flTags.setAdapter(tagsAdapter);
        } else {
            flTags.setVisibility(View.GONE);
        }
    }
}
