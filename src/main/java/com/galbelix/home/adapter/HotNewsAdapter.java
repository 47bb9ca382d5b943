/*
 * Binds each article in a BaseQuickAdapter list row, filling its title, image, reading count and
 * publish time.
 */
package com.galbelix.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galbelix.home.R;
import com.galbelix.home.bean.HomeArticleBean;
import com.zenvotia.sdcommon.utils.SDImageUtils;

import java.util.List;

public class HotNewsAdapter extends BaseQuickAdapter<HomeArticleBean, BaseViewHolder> {

    private Context context;

    public HotNewsAdapter(Context context, int layoutResId, @Nullable List<HomeArticleBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * The reading count is shown after a fixed text label, and the publish time is displayed as
     * given without formatting.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeArticleBean item) {
        //标题
        helper.setText(R.id.item_tv_hot_news_title, item.getTitle());
        // 图片
        ImageView ivNews = helper.getView(R.id.item_iv_hot_news);
        // The image loads through SDImageUtils with this adapter's context, into the row's own
        // image view.
        SDImageUtils.with(context).load(item.getImageUrl()).into(ivNews);
        //阅读
        helper.setText(R.id.item_tv_hot_news_num, "阅读 " + item.getReadingNum());
        // 时间
        helper.setText(R.id.item_tv_hot_news_time, item.getPublishTime());
    }
}
