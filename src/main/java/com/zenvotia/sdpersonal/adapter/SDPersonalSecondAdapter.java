/*
 * Shows the second-level items of a SecondLevelEntity as numbered RecyclerView cards, filling in
 * title, purpose, scene, situation and content for each. The content text acts as a link only when
 * the item has a route URL. It then uses the sd_personal_color_0056fe colour, and a tap passes
 * that URL to the listener set through setSDPersonalSecondClickListener. The list is taken once in
 * the constructor, and a null entity or null list gives zero cards.
 */
package com.zenvotia.sdpersonal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.api.SDPersonalSecondListener;
import com.zenvotia.sdpersonal.entity.ItemSecondLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;

import java.util.List;

public class SDPersonalSecondAdapter extends RecyclerView.Adapter<SDPersonalSecondAdapter.ItemHolder> {

    private Context mContext;
    private List<ItemSecondLevelEntity> mList;

    public SDPersonalSecondAdapter(Context context, SecondLevelEntity secondLevelEntity) {
        mContext = context;
        if (secondLevelEntity != null) {
            mList = secondLevelEntity.getList();
        }
    }

    private SDPersonalSecondListener mSDPersonalSecondListener;

    /**
     * The field is read at tap time, so a listener set after binding also applies to cards already
     * shown. With none set, taps do nothing.
     */
    public void setSDPersonalSecondClickListener(SDPersonalSecondListener listener) {
        mSDPersonalSecondListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sd_personal_second_view, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        final ItemSecondLevelEntity entity = mList.get(i);
        // For a null item, the card keeps the text, colour and listener left from its last
        // binding.
        if (entity != null) {
            // Titles are numbered from 1 by adding one to the position, so the item at position 0
            // reads "1." followed by its description.
            itemHolder.item_title.setText((i + 1) + "." +entity.getDescribe());
            itemHolder.item_purpose.setText(entity.getPurpose());
            itemHolder.item_scene.setText(entity.getScene());
            itemHolder.item_situation.setText(entity.getSituation());
            // Null or empty content is shown as "-" so the content field is never blank.
            if (TextUtils.isEmpty(entity.getContent())) {
                itemHolder.item_content.setText("-");
            } else {
                itemHolder.item_content.setText(entity.getContent());
            }

            // The colour is set in both branches because a recycled holder keeps the colour of the
            // item it last showed.
            if (TextUtils.isEmpty(entity.getRouteUrl())) {
                itemHolder.item_content.setTextColor(ContextCompat.getColor(mContext,R.color.sd_personal_color_333333));
                // recycled holders may still carry a listener from an earlier item
                itemHolder.item_content.setOnClickListener(null);
            } else {
                itemHolder.item_content.setTextColor(ContextCompat.getColor(mContext,R.color.sd_personal_color_0056fe));
                // The click reads the route from the entity captured for this binding, so each tap
                // reports the URL of the item the card currently shows.
                itemHolder.item_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mSDPersonalSecondListener != null) {
                            mSDPersonalSecondListener.onClick(entity.getRouteUrl());
                        }
                    }
                });
            }


        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private View item_root;
        private TextView item_title;
        private TextView item_purpose;
        private TextView item_scene;
        private TextView item_situation;
        private TextView item_content;

        public ItemHolder(View itemView) {
            super(itemView);
            item_root = itemView;
            item_title = itemView.findViewById(R.id.item_sd_personal_second_title);
            item_purpose = itemView.findViewById(R.id.item_sd_personal_second_purpose);
            item_scene = itemView.findViewById(R.id.item_sd_personal_second_scene);
            item_situation = itemView.findViewById(R.id.item_sd_personal_second_situation);
            item_content = itemView.findViewById(R.id.item_sd_personal_second_content);
        }
    }
}
