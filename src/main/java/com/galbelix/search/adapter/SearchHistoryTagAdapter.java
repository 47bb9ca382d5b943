/*
 * Binds history strings to tag views for a flow layout. getView inflates one item layout per
 * entry, and initView sets that entry's text and routes taps to the single registered listener
 * with the entry and its position.
 */
package com.galbelix.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbelix.base.widget.flow.FlowAdapter;
import com.galbelix.search.R;

/**
 * 搜索历史记录的Tag标签
 */
public class SearchHistoryTagAdapter extends FlowAdapter<String> {

    public interface setOnItemClick {
        void onItemClick(String tag, int position);
    }

    /**
     * Optional; taps are ignored while it is null, and setting a new one replaces the old.
     */
    public setOnItemClick mOnItemClick;

    public void setOnItemClick(setOnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }


    @Override
    public View getView(ViewGroup parent, String bean, int position) {
        // Inflating with a null parent drops the layout_ attributes of the item's root element.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history_tag, null);
    }

    @Override
    public void initView(View view, String bean, int position) {
        TextView tvTag = view.findViewById(R.id.item_tv_tag);
        tvTag.setText(bean);
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(bean, position);
                }
            }
        });
    }

}
