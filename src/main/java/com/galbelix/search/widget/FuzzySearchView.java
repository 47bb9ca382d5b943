/*
 * Shows a scrolling list of fuzzy-match search suggestions. Both constructors inflate the binding
 * and then wire the RecyclerView to an inner adapter. setFuzzySearchList hands the adapter a
 * keyword and a new list. For each row, the adapter colours every occurrence of that keyword in
 * the name, picks an icon by type and joins the tags with "·". Taps and the start of user drags go
 * to the single ItemClickListener, which is read at event time and so can be registered before or
 * after data arrives.
 */
package com.galbelix.search.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galbelix.search.R;
import com.galbelix.search.bean.SearchFuzzyBean;
import com.galbelix.search.databinding.ViewFuzzySearchBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索补充提示选择
 */
public class FuzzySearchView extends ConstraintLayout {

    private ViewFuzzySearchBinding viewBinding;
    private FuzzySearchAdapter fuzzySearchAdapter;
    /**
     * Stays null until setItemClickListener is called; each callback checks for null, so events
     * before registration are dropped.
     */
    private ItemClickListener mItemClickListener = null;

    public FuzzySearchView(Context context) {
        super(context);
        initView();
    }

    public FuzzySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated layout becomes this view's children; the binding
        // must exist before initFuzzyAdapter touches rvSearchFuzzy.
        viewBinding = ViewFuzzySearchBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initFuzzyAdapter();
    }

    private void initFuzzyAdapter() {
        if (fuzzySearchAdapter == null) {
            // Starts with no data; rows arrive later through setNewData in setFuzzySearchList.
            fuzzySearchAdapter = new FuzzySearchAdapter(R.layout.item_search_fuzzy, null);
        }
        viewBinding.rvSearchFuzzy.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvSearchFuzzy.setHasFixedSize(true);
        viewBinding.rvSearchFuzzy.setAdapter(fuzzySearchAdapter);
        viewBinding.rvSearchFuzzy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when the state becomes dragging, so a drag gesture reports once
                // rather than on every scroll frame, and flings or settling never report.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && null != mItemClickListener) {
                    mItemClickListener.onScrolling();
                }
            }
        });
    }

    class FuzzySearchAdapter extends BaseQuickAdapter<SearchFuzzyBean, BaseViewHolder> {

        /**
         * An empty string turns highlighting off; it must not be null, because convert calls
         * isEmpty on it.
         */
        private String kwd = "";

        public FuzzySearchAdapter(int layoutResId, List<SearchFuzzyBean> data) {
            super(layoutResId, data);
        }

        void setSearchKwd(String keyword) {
            kwd = keyword;
        }

        @Override
        protected void convert(BaseViewHolder holder, SearchFuzzyBean item) {
            //模糊匹配文字选中
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getName());
            // This guard is needed because indexOf of an empty string returns start itself, so
            // start would never advance and the loop would not end.
            if (!kwd.isEmpty()) {
                // Marks non-overlapping, case-sensitive matches, for example with name "abcab" and
                // kwd "ab": a match at 0 colours 0..2 and sets start to 2, a match at 3 colours
                // 3..5 and sets start to 5, then indexOf returns -1 and the loop stops.
                for (int start = 0, index = 0; item.getName().indexOf(kwd, start) != -1; start = index + kwd.length()) {
                    index = item.getName().indexOf(kwd, start);
                    int color = getContext().getResources().getColor(com.elmero.base.R.color.color_00109F);
                    builder.setSpan(new ForegroundColorSpan(color), index, index + kwd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.setText(R.id.item_tv_search_fuzzy_content, builder);
            //设置图标
            ImageView typeIcon = holder.getView(R.id.item_iv_search_fuzzy);
            // Types other than these two clear the background, so a reused row shows no icon.
            switch (item.getType()) {
                case "region"://区域
                    typeIcon.setBackgroundResource(R.mipmap.ic_search_region);
                    break;
                case "immProduct":
                    typeIcon.setBackgroundResource(R.mipmap.ic_search_imm_product);
                    break;
                default:
                    typeIcon.setBackgroundResource(0);
                    break;
            }
            //设置特点
            TextView tags = holder.getView(R.id.item_tv_search_fuzzy_tags);
            StringBuilder tagsSb = new StringBuilder();
            if (null != item.getTags() && item.getTags().size() > 0) {
                for (String t : item.getTags()) {
                    tagsSb.append(t).append("·");
                }
                // For example, tags ["a","b"] build "a·b·"; trim removes only outer whitespace,
                // and the regex drops the final "·" to give "a·b".
                String tagsText = tagsSb.toString().trim().replaceAll("·$", "");
                tags.setVisibility(VISIBLE);
                tags.setText(tagsText);
            } else {
                // GONE collapses the space and keeps a recycled row from showing the tags of an
                // earlier item.
                tags.setVisibility(GONE);
            }
            //整体点击
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mItemClickListener) {
                        mItemClickListener.onClick(item.getType(), item.getName(), item.getCode(), item.getLink());
                    }
                }
            });
        }
    }

    public void setFuzzySearchList(String kwd, ArrayList<SearchFuzzyBean> dataList) {
        if (null != fuzzySearchAdapter) {
            fuzzySearchAdapter.setSearchKwd(kwd);
            // The keyword is set before the data, so the rows that setNewData rebinds already use
            // the new keyword.
            fuzzySearchAdapter.setNewData(dataList);
        }
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    public interface ItemClickListener {

        void onClick(String type, String name, String code, String link);

        void onScrolling();
    }

}
