/*
 * Shows the first-level entries of a FirstLevelEntity as RecyclerView rows, each with the entry's
 * description and a divider line. A tap on a row passes that entry's type and description to the
 * listener set through setSDPersonalFirstClickListener. With no listener set, taps do nothing. The
 * list is taken once in the constructor, and a null entity or null list gives zero rows.
 */
package com.zenvotia.sdpersonal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.api.SDPersonalFirstListener;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.entity.ItemFirstLevelEntity;

import java.util.List;

public class SDPersonalFirstAdapter extends RecyclerView.Adapter<SDPersonalFirstAdapter.ItemHolder> {

    private Context mContext;
    private List<ItemFirstLevelEntity> mList;

    public SDPersonalFirstAdapter(Context context, FirstLevelEntity firstLevelEntity) {
        mContext = context;
        if (firstLevelEntity != null) {
            mList = firstLevelEntity.getList();
        }
    }

    private SDPersonalFirstListener mSDPersonalFirstClickListener;

    /**
     * The field is read when a row is tapped, so a listener set after binding also works for rows
     * already on screen.
     */
    public void setSDPersonalFirstClickListener(SDPersonalFirstListener listener) {
        mSDPersonalFirstClickListener = listener;
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sd_personal_first_view, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        final ItemFirstLevelEntity entity = mList.get(i);

        // Only the last row hides its divider. The else branch restores it because a recycled
        // holder may have had it hidden. For three entries, rows 0 and 1 show the line and row 2
        // does not.
        if (i == mList.size()-1) {
            itemHolder.item_line.setVisibility(View.GONE);
        } else {
            itemHolder.item_line.setVisibility(View.VISIBLE);
        }

        // For a null entry, the holder keeps the text and click handler it already had.
        if (entity != null) {
            itemHolder.item_text.setText(entity.getFirstTypeDes());
            itemHolder.item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSDPersonalFirstClickListener != null) {
                        mSDPersonalFirstClickListener.onClick(entity.getFirstType(),entity.getFirstTypeDes());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private View item_root;
        private TextView item_text;
        private View item_line;

        public ItemHolder(View itemView) {
            super(itemView);
            item_root = itemView;
            item_text = itemView.findViewById(R.id.item_sd_personal_first_text);
            item_line = itemView.findViewById(R.id.item_sd_personal_first_line);
        }
    }
}
