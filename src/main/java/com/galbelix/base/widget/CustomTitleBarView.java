/*
 * Builds a reusable title bar from an inflated binding, made of a background, a left icon and
 * text, a centre title, and a right icon and text. The constructor inflates the layout, applies
 * the XML attributes the tag sets, then wires click handlers, so the binding exists before
 * anything writes to it. The left icon finishes the hosting Activity. The left text reports
 * leftClick, and both right-side views report rightClick to one callback that can be set at any
 * time. Public setters change the same views after inflation.
 */
package com.galbelix.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmero.base.R;
import com.elmero.base.databinding.ViewCustomTitleBarBinding;

/**
 * 描述： 公用头布局
 */
public class CustomTitleBarView extends ConstraintLayout {
    /**
     * Set once in initView and never replaced; every setter and listener reaches the child views
     * through it.
     */
    private ViewCustomTitleBarBinding viewBinding;

    /**
     * Only the XML-inflation constructor exists, so the view cannot be created in code with a
     * Context alone.
     */
    public CustomTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this with true makes the inflated views children of this ConstraintLayout; it
        // must run before the attribute loop, which writes into them.
        viewBinding = ViewCustomTitleBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarViewStyle);
        // getIndexCount counts only attributes actually given on the tag, so unset ones leave the
        // layout's own values untouched.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // If both bgTitleColor and bgTitleDrawable are given, whichever index the loop reaches
            // later sets the final background of clTitle.
            if (index == R.styleable.TitleBarViewStyle_bgTitleColor) {
                int color = typedArray.getColor(index, getResources().getColor(R.color.color_060E41));
                viewBinding.clTitle.setBackgroundColor(color);
            } else if (index == R.styleable.TitleBarViewStyle_bgTitleDrawable) {
                // A value that is not a resource reference yields the fallback 0, which
                // setBackgroundResource treats as removing the background.
                int resourceId = typedArray.getResourceId(index, 0);
                viewBinding.clTitle.setBackgroundResource(resourceId);
            } else if (index == R.styleable.TitleBarViewStyle_leftDrawable) {
                int resourceId = typedArray.getResourceId(index, 0);
                viewBinding.titleBarIvLeft.setImageResource(resourceId);
            } else if (index == R.styleable.TitleBarViewStyle_leftTextColor) {
                int color = typedArray.getColor(index, getResources().getColor(R.color.color_060E41));
                viewBinding.titleBarTvLeft.setTextColor(color);
            } else if (index == R.styleable.TitleBarViewStyle_leftText) {
                String titleLeftText = typedArray.getString(index);
                viewBinding.titleBarTvLeft.setText(titleLeftText);
            } else if (index == R.styleable.TitleBarViewStyle_titleTextColor) {
                int color = typedArray.getColor(index, getResources().getColor(R.color.color_060E41));
                viewBinding.titleBarTitle.setTextColor(color);
            } else if (index == R.styleable.TitleBarViewStyle_title) {
                String titleText = typedArray.getString(index);
                viewBinding.titleBarTitle.setText(titleText);
            } else if (index == R.styleable.TitleBarViewStyle_rightDrawable) {
                int resourceId = typedArray.getResourceId(index, 0);
                viewBinding.titleBarIvRight.setImageResource(resourceId);
            } else if (index == R.styleable.TitleBarViewStyle_rightText) {
                String rightText = typedArray.getString(index);
                viewBinding.titleBarTvRight.setText(rightText);
            } else if (index == R.styleable.TitleBarViewStyle_rightTextColor) {
                int rightTextColor = typedArray.getColor(index, getResources().getColor(R.color.color_060E41));
                viewBinding.titleBarTvRight.setTextColor(rightTextColor);
            }
        }
        // Recycled only after the last read, since the array must not be used once returned to its
        // pool.
        typedArray.recycle();
        initListener(context);
    }

    /**
     * The captured context is the one given to the constructor; the left icon finishes it only
     * when it is an Activity, so with a wrapped context the tap does nothing.
     */
    private void initListener(Context context) {
        viewBinding.titleBarIvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        // The right text and the right icon both call rightClick, so the callback cannot tell them
        // apart; with no callback set, the tap is ignored.
        viewBinding.titleBarTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClick) {
                    onViewClick.rightClick();
                }
            }
        });
        // Unlike the left icon, the left text does not finish the Activity; it only forwards to
        // leftClick.
        viewBinding.titleBarTvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClick) {
                    onViewClick.leftClick();
                }
            }
        });
        viewBinding.titleBarIvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClick) {
                    onViewClick.rightClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        viewBinding.titleBarTitle.setText(title);
    }

    public void setTitleTextColor(int titleColor) {
        viewBinding.titleBarTitle.setTextColor(titleColor);
    }

    /**
     * Takes a drawable resource id; setRightDrawable works the same way.
     */
    public void setLeftDrawable(int drawable) {
        viewBinding.titleBarIvLeft.setImageResource(drawable);
    }

    public void setLeftText(String leftText) {
        viewBinding.titleBarTvLeft.setText(leftText);
    }

    public void setLeftTextColor(int leftTextColor) {
        viewBinding.titleBarTvLeft.setTextColor(leftTextColor);
    }

    public void setRightDrawable(int drawable) {
        viewBinding.titleBarIvRight.setImageResource(drawable);
    }

    public void setRightText(String rightText) {
        viewBinding.titleBarTvRight.setText(rightText);
    }

    public void setRightTextColor(int rightTextColor) {
        viewBinding.titleBarTvRight.setTextColor(rightTextColor);
    }

    /**
     * Null until set, directly or through setOnViewClick; each handler reads it at click time, so
     * a replacement takes effect on the next tap.
     */
    public onViewClick onViewClick;

    public void setOnViewClick(onViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    /**
     * Receives the text and right-icon taps; the left icon's finish does not go through it.
     */
    public interface onViewClick {
        void rightClick();

        void leftClick();
    }
}
