/*
 * Draws a horizontal bar whose filled width is progress divided by max of the padded content
 * width, using a color and height read from XML attributes. Progress is either set directly with
 * setNormalProgress, which clamps it and redraws, or animated up to max by setProgressAnim, which
 * sends each frame through setNormalProgress and calls a listener only when the animation finishes
 * by itself. Only one animation is kept at a time: starting a new one, cancelling, or detaching
 * from the window stops the current one and leaves the bar at its last value.
 */
package com.galbelix.webview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.galbelix.webview.R;

/**
 * 网页加载进度条
 * A flat bar filled from the left; attributes max, progress, progressColor and progressHeight.
 */
public class ProgressBarLoading extends View {

    private static final int DEFAULT_MAX = 100;
    private static final int DEFAULT_HEIGHT_DP = 2;

    private int max;
    private int progress;
    private int progressHeight;
    private Paint mPaint;
    private ValueAnimator mProgressAnim;

    public interface OnEndListener {
        void onEnd();
    }

    public ProgressBarLoading(Context context) {
        this(context, null);
    }

    public ProgressBarLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 2dp to whole pixels, rounding to nearest; e.g. density 3.0 gives 2 * 3.0 + 0.5
        // = 6.5, truncated to 6.
        int defaultHeight = (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.progress);
        max = typedArray.getInt(R.styleable.progress_max, DEFAULT_MAX);
        progress = typedArray.getInt(R.styleable.progress_progress, 0);
        int progressColor = typedArray.getColor(R.styleable.progress_progressColor,
                ContextCompat.getColor(context, R.color.colorPrimary));
        progressHeight = typedArray.getDimensionPixelSize(R.styleable.progress_progressHeight, defaultHeight);
        typedArray.recycle();
        // max has to stay positive, because onDraw divides by it and both progress setters clamp
        // to it.
        if (max <= 0) {
            max = DEFAULT_MAX;
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(progressColor);
    }

    /**
     * 直接设置进度，超出 0 到 max 的值取边界
     */
    public void setNormalProgress(int progress) {
        // With max 100: -5 becomes 0, 130 becomes 100 and 40 stays 40.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    /**
     * 从 progress 匀减速走到 max，走完后回调 listener；被取消时不回调
     */
    public void setProgressAnim(int progress, long duration, final OnEndListener listener) {
        // Stops any earlier animation first; its own cancel flag keeps its listener from firing.
        cancelProgressAnim();
        // The start is clamped like setNormalProgress and the end is always max, e.g. 30 animates
        // to 100.
        mProgressAnim = ValueAnimator.ofInt(Math.max(0, Math.min(max, progress)), max);
        mProgressAnim.setDuration(duration);
        mProgressAnim.setInterpolator(new DecelerateInterpolator());
        mProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setNormalProgress((Integer) animation.getAnimatedValue());
            }
        });
        // ValueAnimator calls onAnimationEnd after onAnimationCancel as well, so the flag is what
        // tells a cancel apart from a natural finish.
        mProgressAnim.addListener(new AnimatorListenerAdapter() {
            private boolean isCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                isCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isCanceled && listener != null) {
                    listener.onEnd();
                }
            }
        });
        mProgressAnim.start();
    }

    /**
     * 取消进度动画，进度停在当前值
     */
    public void cancelProgressAnim() {
        if (mProgressAnim != null) {
            mProgressAnim.cancel();
            // Clearing the field lets a repeated cancel do nothing.
            mProgressAnim = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the animator from redrawing a detached view or calling the listener after detach.
        cancelProgressAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for the bar height plus vertical padding, e.g. 6 + 2 + 2 = 10px; an exact height
        // from the parent still overrides it.
        int height = resolveSize(progressHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int contentWidth = getWidth() - left - getPaddingRight();
        // E.g. width 1080, no padding, progress 40 of max 100 gives right = 1080 * 0.4 = 432.
        float right = left + contentWidth * (float) progress / max;
        // The rectangle fills the whole padded height, so progressHeight only acts through
        // onMeasure.
        canvas.drawRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom(), mPaint);
    }
}
