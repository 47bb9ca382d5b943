/*
 * Binds menu entries to list rows, each showing the entry's icon and title, and forwards the entry
 * of a tapped row to a single registered listener. The dialog sets the list and the listener once,
 * after attaching the adapter, and a null list shows no rows.
 */
package com.zenvotia.sdshare.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdshare.R;
import com.zenvotia.sdshare.platform.menu.SDShareMenu;

import java.util.List;

public class SDShareDialogMenuAdapter extends RecyclerView.Adapter<SDShareDialogMenuAdapter.ViewHolder> {

    private Context mContext;
    private List<SDShareMenu> mSDShareMenus;
    private OnShareMenuItemClickListener mOnShareMenuItemClickListener;

    public SDShareDialogMenuAdapter( Context context ) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        // Inflates against the parent for its layout parameters but with attachToRoot false,
        // because RecyclerView adds the row view itself.
        return new ViewHolder( LayoutInflater.from( mContext ).inflate( R.layout.share_menu_item, parent, false ) );
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position ) {
        // The click listener is set again on every bind, so a recycled row always reports the
        // entry it currently shows.
        final SDShareMenu sSDShareMenu = mSDShareMenus.get( position );
        holder.mIvIcon.setImageResource( sSDShareMenu.getMenuRes() );
        holder.mTvTitle.setText( sSDShareMenu.getMenuTitle() );
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // With no listener registered, taps do nothing.
                if( mOnShareMenuItemClickListener != null ){
                    mOnShareMenuItemClickListener.onShareMenuItemClickListener( sSDShareMenu );
                }
            }
        } );
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so binding never runs before setSDShareMenus supplies
        // one.
        return mSDShareMenus == null ? 0 : mSDShareMenus.size();
    }

    public SDShareDialogMenuAdapter setSDShareMenus( List<SDShareMenu> SDShareMenus ) {
        mSDShareMenus = SDShareMenus;
        // The list is kept by reference; a later change to it needs another notify before the rows
        // update.
        notifyDataSetChanged();
        return this;
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public SDShareDialogMenuAdapter setOnShareMenuItemClickListener(OnShareMenuItemClickListener onShareMenuItemClickListener) {
        mOnShareMenuItemClickListener = onShareMenuItemClickListener;
        return this;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView mIvIcon;
        public TextView mTvTitle;
        public ViewHolder( View itemView ) {
            super( itemView );
            mIvIcon = itemView.findViewById( R.id.iv_icon );
            mTvTitle = itemView.findViewById( R.id.tv_title );
        }
    }

    public interface OnShareMenuItemClickListener{
        void onShareMenuItemClickListener(SDShareMenu sdShareMenu);
    }
}
