/*
 * An activity that shows a bottom menu of share targets. A caller first calls createDialog to get
 * an instance that only fills an Intent: setMenuList turns recognised platform objects into menu
 * entries, setId attaches the listener key, and showDialog starts the activity from the global
 * context. The system then creates the instance that is shown; it reads those extras in initView
 * and fills a one-row horizontal list. When an entry is tapped, it runs that platform's share,
 * closes, and reports the choice to the click listener that SDShare stored under the id. onDestroy
 * drops both listeners for that id.
 */
package com.zenvotia.sdshare.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdshare.R;
import com.zenvotia.sdshare.SDShare;
import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.listeners.SDShareMenuClickListener;
import com.zenvotia.sdshare.platform.GlobleHelper;
import com.zenvotia.sdshare.platform.QQChartPlatform;
import com.zenvotia.sdshare.platform.SDSharePlatform;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;
import com.zenvotia.sdshare.platform.menu.SDShareMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击分享按钮后，具体的菜单弹框页面
 */
public class SDShareDialog extends Activity {

    private static final String EXTRA_DATA = "share_data";
    private static final String EXTRA_ID = "share_id";

    RecyclerView mRvGrid;
    TextView mTvCancel;
    TextView mTvTitle;

    /**
     * Built when the field is initialised, so SDShare.init must already have set
     * GlobleHelper.sContext before createDialog is called.
     */
    Intent mIntent = new Intent( GlobleHelper.sContext, SDShareDialog.class );
    String mId;
    ArrayList<SDShareMenu> sdShareMenuList;
    SDShareDialogMenuAdapter mSDShareDialogMenuAdapter;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        if( Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility( option);
        }

        super.onCreate( savedInstanceState );
        // Must come before setContentView; Android rejects a window feature request once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView( R.layout.share_bottom_dialog );
        initView();
    }

    private void initView( ) {
        // finish only schedules the close and this method keeps running, so the views below are
        // still set up with a null list, which the adapter counts as zero items.
        if( ! getIntent().hasExtra( EXTRA_DATA ) )
            finish();
        sdShareMenuList = ( ArrayList<SDShareMenu> ) getIntent().getSerializableExtra( EXTRA_DATA );
        // Null when the menu was opened without listeners; the listener lookups then return null,
        // since SDShare stores its keys as UUID strings.
        mId = getIntent().getStringExtra( EXTRA_ID );

        mRvGrid = findViewById( R.id.rv_grid );
        mTvCancel = findViewById( R.id.tv_cancel );
        mTvTitle = findViewById( R.id.tv_title );
        mTvTitle.setText( "分享到" );
        mTvCancel.setText( "取消" );
        mTvCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                hideDialog();
            }
        } );
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager( this, 1, GridLayoutManager.HORIZONTAL, false );
        // 10dp converted to pixels; at a density of 3.0 this is 30px, so the padding is 30px left
        // and right and 60px top and bottom.
        int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10, getResources().getDisplayMetrics());
        mRvGrid.setPadding( margin ,margin*2 ,margin,margin*2);
        mRvGrid.setClipToPadding(false);//画布被裁减，bottomPadding被截断
        mRvGrid.setLayoutManager( gridLayoutManager );
        // Each item gets the margin on both sides, so neighbours sit 2*margin apart (60px in the
        // example above) and the first item starts padding plus margin (60px) from the edge.
        mRvGrid.addItemDecoration( new SpacesItemDecoration( margin ) );
        mSDShareDialogMenuAdapter = new SDShareDialogMenuAdapter( this );
        mRvGrid.setAdapter( mSDShareDialogMenuAdapter );
        mSDShareDialogMenuAdapter.setSDShareMenus( sdShareMenuList ).setOnShareMenuItemClickListener( new SDShareDialogMenuAdapter.OnShareMenuItemClickListener() {
            @Override
            public void onShareMenuItemClickListener( SDShareMenu sdShareMenu ) {
                SDSharePlatform<SDShareData> sSDSharePlatform = sdShareMenu.getSharePlatform();
                if (sSDSharePlatform != null) {
                    sSDSharePlatform.doShare();
                }
                // The menu closes whether or not the entry had a platform.
                hideDialog();
                if( sSDSharePlatform != null ) {
                    // Taking the listener out of the map means it fires at most once; onDestroy
                    // later finds nothing left for this id.
                    SDShareMenuClickListener menuClickListener = (( SDShare) SDShare.getInstance()).removeSDShareMenuClickListener( mId );
                    // Only these two platform classes, matched by simple class name, produce a
                    // callback; any other platform still takes the listener out, but nothing is
                    // called.
                    if (sSDSharePlatform.getClass().getSimpleName().equals( WXCirclePlatform.class.getSimpleName() )) {
                        if( menuClickListener != null) {
                            menuClickListener.onSDShareMenuClickListener(SDShareMenuClickListener.MenuType.wxCircle, sSDSharePlatform.getShareData() );
                        }
                    } else if (sSDSharePlatform.getClass().getSimpleName().equals( WXChartPlatform.class.getSimpleName() )) {
                        if( menuClickListener != null) {
                            menuClickListener.onSDShareMenuClickListener(SDShareMenuClickListener.MenuType.wxChart, sSDSharePlatform.getShareData() );
                        }
                    }
                }
            }
        } );
    }

    /**
     * Clears both listeners for this id however the dialog closes, whether by a menu tap, cancel
     * or back, so the singleton keeps no reference to them.
     */
    @Override
    protected void onDestroy() {
        (( SDShare) SDShare.getInstance()).removeSDShareMenuClickListener( mId );
        (( SDShare) SDShare.getInstance()).removeSDShareMenuDismissListener( mId );
        super.onDestroy();
    }

    /**
     * The returned instance is never shown; it only fills mIntent, and the system creates the
     * visible activity when showDialog starts it.
     */
    public static SDShareDialog createDialog() {
        return new SDShareDialog();
    }

    /**
     * A null or empty list adds no EXTRA_DATA, and the launched dialog then closes itself in
     * initView.
     */
    public SDShareDialog setMenuList(List<SDSharePlatform<SDShareData>> sSDSharePlatforms) {
        if (sSDSharePlatforms != null && sSDSharePlatforms.size() > 0) {
            ArrayList<SDShareMenu> sdShareMenuList = new ArrayList<>();
            for (SDSharePlatform<SDShareData> SDSharePlatform : sSDSharePlatforms) {
                Class<?> platformClass = SDSharePlatform.getClass();
                // The check uses exact class equality, so a subclass of a matched platform gets no
                // entry.
                if (WXChartPlatform.class.equals(platformClass)) {
                    sdShareMenuList.add(new SDShareMenu(R.drawable.share_session, "微信", SDSharePlatform));
                } else if (WXCirclePlatform.class.equals(platformClass)) {
                    sdShareMenuList.add(new SDShareMenu(R.drawable.share_circle, "朋友圈", SDSharePlatform));
                } else if (QQChartPlatform.class.equals(platformClass)) {
                }
            }

            // The ArrayList goes into the Intent as a Serializable extra and is read back with
            // getSerializableExtra in initView.
            mIntent.putExtra(EXTRA_DATA, sdShareMenuList);
        }
        return this;
    }

    /**
     * The id is the key under which SDShare stored the listeners for this menu.
     */
    public SDShareDialog setId(String id){
        mIntent.putExtra(EXTRA_ID, id);
        return this;
    }

    public void showDialog() {
        // Needed because starting an activity from a context that is not an Activity requires a
        // new task.
        mIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
        GlobleHelper.sContext.startActivity( mIntent );
    }

    public void hideDialog() {
        finish();
        // Called right after finish, it turns off the closing animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Adds horizontal spacing only; the top and bottom offsets stay at 0 because the RecyclerView
     * padding supplies the vertical space.
     */
    static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //处理的总宽度只比space，view的实际宽度是有gridLayoutManager控制的
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = 0;

            outRect.top = 0;
        }
    }

}
