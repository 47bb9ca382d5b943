/*
 * Draws a row of page bars for a gallery. XML attributes set count, spacing, colors and sizes,
 * with defaults given in dp. initIndicatorCount resets count and selection, and changeIndicator
 * moves the selection. onMeasure and onDraw use the same width formula, where the selected bar
 * takes selectWidth and every other bar normalWidth, so the measured row and the drawn row agree.
 */
package com.galbelix.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galbelix.home.R;

/**
 * Row of page indicators under a gallery: one bar per item, the selected one drawn with its own
 * size and color. Bars are rounded rects, so equal width and height gives dots.
 */
public class BannerIndicatorView extends View {

    /**
     * Number of bars; the attribute value is stored as read, while initIndicatorCount clamps it at
     * zero, and both measure and draw treat zero or less as an empty row.
     */
    private int count;
    /**
     * Index of the highlighted bar; changeIndicator accepts only values from 0 to count - 1, and
     * initIndicatorCount resets it to 0.
     */
    private int selectPosition;

    private int margins;
    private int normalColor;
    private int normalWidth;
    private int normalHeight;
    private int selectColor;
    private int selectWidth;
    private int selectHeight;

    /**
     * Paint and rect are reused for every bar, recolored and reset on each pass, so onDraw
     * allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are in dp and scaled to pixels; e.g. at density 2 a normal bar is 12 by 12 px,
        // the selected one 24 by 12 px, with 8 px gaps.
        float density = getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicatorView, defStyleAttr, 0);
        count = typedArray.getInt(R.styleable.BannerIndicatorView_indicator_count, 0);
        margins = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_margins, (int) (4 * density));
        normalColor = typedArray.getColor(R.styleable.BannerIndicatorView_indicator_normal_color, Color.parseColor("#DDDDDD"));
        normalWidth = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_normal_width, (int) (6 * density));
        normalHeight = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_normal_height, (int) (6 * density));
        selectColor = typedArray.getColor(R.styleable.BannerIndicatorView_indicator_select_color, Color.parseColor("#00109F"));
        selectWidth = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_select_width, (int) (12 * density));
        selectHeight = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_select_height, (int) (6 * density));
        // Every attribute has been copied into fields, so the array can be released here.
        typedArray.recycle();
    }

    /**
     * Sets how many bars to show and selects the first one.
     */
    public void initIndicatorCount(int count) {
        this.count = Math.max(0, count);
        this.selectPosition = 0;
        // requestLayout is needed because the measured width depends on count; invalidate redraws
        // the reset selection.
        requestLayout();
        invalidate();
    }

    /**
     * Selects the bar at position; out-of-range positions are ignored. Called on every pager
     * scroll, so it redraws only when the selection changes.
     */
    public void changeIndicator(int position) {
        // A position equal to the current selection returns early, so repeated calls for the same
        // page cause no redraw.
        if (position < 0 || position >= count || position == selectPosition) {
            return;
        }
        selectPosition = position;
        // Only a redraw is needed: the row's total width does not depend on which bar is selected.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        if (count > 0) {
            // Gaps fall only between bars, so there are count - 1 of them; e.g. 5 bars of 12 px
            // with 8 px gaps and a 24 px selected bar give 4 × (12 + 8) + 24 = 104 px.
            contentWidth = (count - 1) * (normalWidth + margins) + selectWidth;
        }
        // Uses the taller of the two bar kinds so either fits; an empty row measures zero high.
        int contentHeight = count > 0 ? Math.max(normalHeight, selectHeight) : 0;
        // resolveSize keeps an exact size from the parent, caps the content size at an at-most
        // limit, and otherwise uses the content size plus padding.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        // The row is centred in the view, each bar centred vertically
        int contentWidth = (count - 1) * (normalWidth + margins) + selectWidth;
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centers the row in the space inside the padding; if that space is narrower than the row,
        // the difference is negative and the first bar starts left of the padding.
        float left = getPaddingLeft() + (innerWidth - contentWidth) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == selectPosition;
            int width = selected ? selectWidth : normalWidth;
            int height = selected ? selectHeight : normalHeight;
            paint.setColor(selected ? selectColor : normalColor);
            rect.set(left, centerY - height / 2f, left + width, centerY + height / 2f);
            // Half the shorter side makes each end a full semicircle: a 6 by 6 bar becomes a
            // circle and a 12 by 6 bar a pill.
            float radius = Math.min(width, height) / 2f;
            canvas.drawRoundRect(rect, radius, radius, paint);
            // Steps by the bar just drawn plus one gap, the same sum as contentWidth, so the last
            // bar ends exactly at the computed row width.
            left += width + margins;
        }
    }
}
