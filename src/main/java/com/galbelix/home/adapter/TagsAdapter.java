/*
 * Renders each tag string as a TextView inside a flow layout.
 */
package com.galbelix.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbelix.base.widget.flow.FlowAdapter;
import com.galbelix.home.R;

public class TagsAdapter extends FlowAdapter<String> {

    @Override
    public View getView(ViewGroup parent, String item, int position) {
        // With no parent passed, the root's layout attributes are not turned into layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tags_layout,null);
    }

    @Override
    public void initView(View layout, String item, int position) {
        TextView tvTag = layout.findViewById(R.id.item_tv_tag);
        tvTag.setText(item);
    }
}
