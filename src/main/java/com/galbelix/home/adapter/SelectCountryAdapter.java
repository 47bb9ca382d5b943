/*
 * Binds country rows for a BaseQuickAdapter list with name and flag image. It marks the row whose
 * region code equals the code given at construction.
 */
package com.galbelix.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galbelix.home.R;
import com.galbelix.home.bean.CountryInfoBean;
import com.zenvotia.sdcommon.utils.SDImageUtils;

import java.util.List;

public class SelectCountryAdapter extends BaseQuickAdapter<CountryInfoBean, BaseViewHolder> {

    private Context context;
    /**
     * Fixed at construction and never changed afterwards, so the marked row stays the same for the
     * adapter's whole lifetime.
     */
    private String selectCountryCode;

    public SelectCountryAdapter(Context context, int layoutResId, @Nullable List<CountryInfoBean> data, String selectCountryCode) {
        super(layoutResId, data);
        this.context = context;
        this.selectCountryCode = selectCountryCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryInfoBean item) {
        // 国家名称
        helper.setText(R.id.item_tv_country_title, item.getName());
        // 图片
        ImageView ivFlag = helper.getView(R.id.item_iv_country);
        SDImageUtils.with(context).load(item.getNationalFlag()).into(ivFlag);
        //选中
        if (item.getRegionCode().equals(selectCountryCode)){
            // equals is called on the item's region code, so a null selected code matches no row.
            // Both marker views are set in each branch because rows are recycled.
            helper.setVisible(R.id.item_select_flag_bg, true);
            helper.setVisible(R.id.item_tv_select_flag, true);
        } else {
            helper.setVisible(R.id.item_select_flag_bg, false);
            helper.setVisible(R.id.item_tv_select_flag, false);
        }
    }
}
