/*
 * A custom title bar that inflates its own layout into itself and offers chained setters for the
 * icons, texts, colours and visibility of each part. The back, close and share icons each have two
 * listener slots: an intercept listener, when set, runs instead of the normal one, so a screen can
 * take over a button and later remove the override to restore normal handling. The right text has
 * a single listener. All four constructors route to init, which must run before any setter because
 * the setters use the views it looks up.
 */
package com.zenvotia.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvotia.sdbridge.R;

/*
 * android actionbar
 */
public class SdTitlebar extends RelativeLayout {
    /**
     * These view fields are package-private, so classes in this package can also reach the views
     * directly.
     */
    RelativeLayout mRlRoot;//ActionBar跟布局
    View mStatusBar;//状态栏
    ImageView mIvBack;//回退按钮
    ImageView mIvClosed;//关闭按钮
    FrameLayout mTitleContainer;//中间容器，预留标题区域
    TextView mTvTitle;//标题文字
    ImageView mIvShare;//分享按钮
    TextView mTvRight;//右边按钮
    /**
     * Right-hand container found by id; this class only hands it out through getLlRight.
     */
    LinearLayout mLlRight;

    public SdTitlebar(Context context) {
        super(context);
        init(context, null);
    }

    public SdTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SdTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SdTitlebar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaches the inflated layout to this view, so the lookups below find its children. A
        // missing id would leave a field null, and the listener setup below would then throw.
        LayoutInflater.from(context).inflate(R.layout.sd_actionbar, this);
        mRlRoot = findViewById(R.id.rl_actionbar_root);
        mStatusBar = findViewById(R.id.v_status_bar);
        mIvBack = findViewById(R.id.iv_back);
        mIvClosed = findViewById(R.id.iv_closed);
        mTitleContainer = findViewById(R.id.title_container);
        mTvTitle = findViewById(R.id.tv_title);
        mIvShare = findViewById(R.id.iv_share);
        mTvRight = findViewById(R.id.tv_right);
        mLlRight = findViewById(R.id.ll_actionbar_right);

        // 设置全局事件监听
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intercept listener wins and the normal back listener is skipped entirely;
                // with neither set, the click does nothing.
                if (null != mInterceptBackIconClickListener) {
                    mInterceptBackIconClickListener.onClick(view);
                } else {
                    if (null != mBackIconClickListener) {
                        mBackIconClickListener.onClick(view);
                    }
                }
            }
        });

        // Follows the same intercept-first rule for the close icon.
        mIvClosed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mInterceptCloseIconClickListener) {
                    mInterceptCloseIconClickListener.onClick(view);
                } else {
                    if (null != mCloseIconClickListener) {
                        mCloseIconClickListener.onClick(view);
                    }
                }
            }
        });

        // Follows the same intercept-first rule for the share icon.
        mIvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mInterceptShareIconClickListener) {
                    mInterceptShareIconClickListener.onClick(view);
                } else {
                    if (null != mShareIconClickListener) {
                        mShareIconClickListener.onClick(view);
                    }
                }
            }
        });

        // The right text has no intercept slot, only the one listener.
        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mRightTextClickListener) {
                    mRightTextClickListener.onClick(view);
                }
            }
        });

        // Both start hidden, so callers must pass true to the visibility setters to show them. The
        // back and close icons keep whatever visibility the layout gives them.
        setShareIconVisiable(false);
        setRightTextVisiable(false);
    }

    //返回按钮
    public SdTitlebar setBackIcon(int resource) {
        mIvBack.setImageResource(resource);
        return this;
    }

    //关闭按钮
    public SdTitlebar setCloseIcon(int closeIcon) {
        mIvClosed.setImageResource(closeIcon);
        return this;
    }

    public SdTitlebar setCloseIconVisiable(boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so a hidden icon also gives up its space in the layout.
        mIvClosed.setVisibility(isVisible ? VISIBLE : View.GONE);
        return this;
    }

    //分享按钮
    public SdTitlebar setShareIcon(int shareIocn) {
        mIvShare.setImageResource(shareIocn);
        return this;
    }

    public SdTitlebar setShareIconVisiable(boolean isVisible) {
        mIvShare.setVisibility(isVisible ? VISIBLE : View.GONE);
        return this;
    }

    //文字按钮
    public SdTitlebar setRightText(String text) {
        mTvRight.setText(text);
        return this;
    }

    public SdTitlebar setRightTextColor(int rightTextColor) {
        mTvRight.setTextColor(rightTextColor);
        return this;
    }

    public SdTitlebar setRightTextVisiable(boolean isVisible) {
        mTvRight.setVisibility(isVisible ? VISIBLE : View.GONE);
        return this;
    }

    //标题
    public SdTitlebar setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public SdTitlebar setTitleColor(int titleTextColor) {
        mTvTitle.setTextColor(titleTextColor);
        return this;
    }

    /**
     * Adds the view without removing existing children, so repeated calls stack views in the
     * container. A view that already has a parent makes addView throw.
     */
    public SdTitlebar setTitleLayout(View titleView) {
        mTitleContainer.addView(titleView);
        return this;
    }

    public SdTitlebar setStatusBarVisiable(boolean isVisible) {
        mStatusBar.setVisibility(isVisible ? VISIBLE : View.GONE);
        return this;
    }

    public SdTitlebar setActionBarVisiable(boolean isVisible) {
        // Acts on the inflated root found by id, not on this SdTitlebar itself, so this view stays
        // in the hierarchy.
        mRlRoot.setVisibility(isVisible ? VISIBLE : View.GONE);
        return this;
    }

    public SdTitlebar setActionBarBackgroundColor(int color) {
        mRlRoot.setBackgroundColor(color);
        return this;
    }

    View.OnClickListener mInterceptBackIconClickListener;

    /**
     * Returns void, unlike most setters here, so it cannot be chained. Clear it with
     * removeInterceptBackIconClickListener.
     */
    public void setInterceptBackIconClickListener(View.OnClickListener backIconClickListener) {
        mInterceptBackIconClickListener = backIconClickListener;
    }

    public void removeInterceptBackIconClickListener() {
        mInterceptBackIconClickListener = null;
    }

    View.OnClickListener mBackIconClickListener;

    public SdTitlebar setBackIconClickListener(View.OnClickListener backIconClickListener) {
        mBackIconClickListener = backIconClickListener;
        return this;
    }

    View.OnClickListener mInterceptCloseIconClickListener;

    public void setInterceptCloseIconClickListener(View.OnClickListener closeIconClickListener) {
        mInterceptCloseIconClickListener = closeIconClickListener;
    }

    public View.OnClickListener getInterceptBackIconClickListener() {
        return mInterceptBackIconClickListener;
    }

    public void removeInterceptCloseIconClickListener() {
        mInterceptCloseIconClickListener = null;
    }

    View.OnClickListener mCloseIconClickListener;

    public SdTitlebar setCloseIconClickListener(View.OnClickListener closeIconClickListener) {
        mCloseIconClickListener = closeIconClickListener;
        return this;
    }

    View.OnClickListener mShareIconClickListener;
    View.OnClickListener mInterceptShareIconClickListener;

    public SdTitlebar setShareIconClickListener(View.OnClickListener shareIconClickListener) {
        mShareIconClickListener = shareIconClickListener;
        return this;
    }

    /**
     * Unlike the back and close intercept setters, this one returns this and has no remove method;
     * passing null clears it.
     */
    public SdTitlebar setInterceptShareIconClickListener(View.OnClickListener interceptShareIconClickListener) {
        this.mInterceptShareIconClickListener = interceptShareIconClickListener;
        return this;
    }

    View.OnClickListener mRightTextClickListener;

    public SdTitlebar setRightTextClickListener(View.OnClickListener rightTextClickListener) {
        mRightTextClickListener = rightTextClickListener;
        return this;
    }

    /**
     * The getters hand out the inner views. Setting a click listener on one of them directly
     * replaces the intercept-first routing that init installed.
     */
    public ImageView getIvBack() {
        return mIvBack;
    }

    public ImageView getIvClosed() {
        return mIvClosed;
    }

    public FrameLayout getTitleContainer() {
        return mTitleContainer;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public ImageView getIvShare() {
        return mIvShare;
    }

    public TextView getTvRight() {
        return mTvRight;
    }

    public RelativeLayout getRlRoot() {
        return mRlRoot;
    }

    public View getStatusBar() {
        return mStatusBar;
    }

    public LinearLayout getLlRight() {
        return mLlRight;
    }
}
