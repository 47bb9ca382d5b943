/*
 * Lays out adapter-made children in wrapping rows. setAdapter registers a listener on the adapter,
 * so both it and later setNewData calls run bindViews, which removes every child and adds new ones
 * from the adapter in order. onMeasure groups the visible children into lines and stores each
 * line's children, width and height in three parallel lists. onLayout places children from those
 * lists, so it depends on the last measure pass. Each child must carry MarginLayoutParams, which
 * the layout-params overrides ensure.
 */
package com.galbelix.base.widget.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elmero.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow (wrap) layout fed by a FlowAdapter: children are placed left to right and wrap to a new
 * line when the width runs out.
 * Attributes (styleable FlowLayout; itemSpacing and lineSpacing in it are material's and unused):
 * flow_horizontalSpacing / flow_verticalSpacing: gaps between items and between lines;
 * flow_gravity: enum LEFT = 0 (default) or RIGHT = 1, the side each line is aligned to;
 * flow_fold + flow_foldLines: when fold is on, only the first foldLines lines are shown;
 * flow_equally + flow_equally_count: each line holds equally_count items of equal width.
 */
public class FlowListView extends ViewGroup {

    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_RIGHT = 1;

    private int horizontalSpacing;
    private int verticalSpacing;
    private int gravity = GRAVITY_LEFT;
    private boolean fold;
    private int foldLines = 1;
    private boolean equally;
    private int equallyCount = 1;

    private FlowAdapter<?> adapter;
    /**
     * A single listener instance, so setAdapter can hand it to an adapter and later take it back
     * by setting null.
     */
    private final FlowAdapter.OnDataChangedListener dataChangedListener = new FlowAdapter.OnDataChangedListener() {
        @Override
        public void onDataChanged() {
            bindViews();
        }
    };

    /**
     * Lines worked out by onMeasure and placed by onLayout: each line's children and size.
     */
    private final List<List<View>> lines = new ArrayList<>();
    /**
     * Parallel to lines: index i holds line i's width, including margins and inner spacing, and
     * the height of its tallest child with margins.
     */
    private final List<Integer> lineWidths = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();

    public FlowListView(Context context) {
        this(context, null);
    }

    public FlowListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyleAttr, 0);
        horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_flow_horizontalSpacing, 0);
        verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_flow_verticalSpacing, 0);
        gravity = typedArray.getInt(R.styleable.FlowLayout_flow_gravity, GRAVITY_LEFT);
        fold = typedArray.getBoolean(R.styleable.FlowLayout_flow_fold, false);
        foldLines = Math.max(1, typedArray.getInt(R.styleable.FlowLayout_flow_foldLines, 1));
        equally = typedArray.getBoolean(R.styleable.FlowLayout_flow_equally, false);
        // Clamped to at least 1, since equallyCount divides the line width in onMeasure and a
        // foldLines of 0 would drop every line.
        equallyCount = Math.max(1, typedArray.getInt(R.styleable.FlowLayout_flow_equally_count, 1));
        typedArray.recycle();
    }

    /**
     * Shows the adapter's items, and follows its later setNewData calls. The previous adapter, if
     * any, is let go.
     */
    public void setAdapter(FlowAdapter<?> adapter) {
        // Unhooks the old adapter so its later setNewData no longer rebuilds this view.
        if (this.adapter != null) {
            this.adapter.setOnDataChangedListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(dataChangedListener);
        }
        // Runs even with a null adapter, which just clears the children.
        bindViews();
    }

    /**
     * Rebuilds every child from the adapter.
     */
    private void bindViews() {
        removeAllViews();
        if (adapter != null) {
            addItemViews(adapter);
        }
    }

    private <T> void addItemViews(FlowAdapter<T> flowAdapter) {
        for (int i = 0; i < flowAdapter.getCount(); i++) {
            T item = flowAdapter.getItem(i);
            View view = flowAdapter.getView(this, item, i);
            flowAdapter.initView(view, item, i);
            // Item views without LayoutParams get the default wrap_content ones. Params of another
            // type fail checkLayoutParams and are converted, so the MarginLayoutParams casts in
            // onMeasure and onLayout hold.
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // UNSPECIFIED width never wraps
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        // Equal items share the line: with 3 per line, 300px and 10px spacing each gets 93px
        int equalWidth = 0;
        // Under UNSPECIFIED width equalWidth stays 0, so children measure themselves as usual but
        // lines still break every equallyCount items.
        if (equally && maxLineWidth != Integer.MAX_VALUE) {
            // Clamped at 0 when spacing eats the whole width; 0 then sends children back to their
            // own measure below.
            equalWidth = Math.max(0, (maxLineWidth - (equallyCount - 1) * horizontalSpacing) / equallyCount);
        }

        // Cleared on each pass so onLayout sees only this measure's lines.
        lines.clear();
        lineWidths.clear();
        lineHeights.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (equalWidth > 0) {
                // Exact slot width minus the child's side margins, so margins stay inside the
                // slot: a 93px slot with 5px on each side gives an 83px child.
                int childWidthSpec = MeasureSpec.makeMeasureSpec(
                        Math.max(0, equalWidth - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY);
                // Height follows the usual rules against this view's height spec, counting padding
                // and vertical margins as used space.
                int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
            } else {
                // Used widths are passed as 0, so each child may take the full width; wrapping is
                // decided after measuring.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            boolean lineFull = equally
                    ? line.size() >= equallyCount
                    : lineWidth + horizontalSpacing + childWidth > maxLineWidth;
            // The first child of a line never breaks it, so a child wider than the line still gets
            // a line of its own.
            if (!line.isEmpty() && lineFull) {
                lines.add(line);
                lineWidths.add(lineWidth);
                lineHeights.add(lineHeight);
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            // Spacing goes only between children, never before the first one.
            lineWidth += line.isEmpty() ? childWidth : horizontalSpacing + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            line.add(child);
        }
        // Closes the last line; with no visible children the lists stay empty and the content size
        // is 0.
        if (!line.isEmpty()) {
            lines.add(line);
            lineWidths.add(lineWidth);
            lineHeights.add(lineHeight);
        }

        // Folded: lines past foldLines are dropped and their children are not laid out
        while (fold && lines.size() > foldLines) {
            // Removes from the end so the first foldLines lines are the ones kept.
            int last = lines.size() - 1;
            lines.remove(last);
            lineWidths.remove(last);
            lineHeights.remove(last);
        }

        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < lines.size(); i++) {
            contentWidth = Math.max(contentWidth, lineWidths.get(i));
            // Width is the widest line; height adds one verticalSpacing between lines, so lines of
            // 40 and 30 with spacing 8 give 78.
            contentHeight += lineHeights.get(i) + (i > 0 ? verticalSpacing : 0);
        }
        // EXACTLY takes the given width, otherwise content plus padding; AT_MOST then caps it, and
        // UNSPECIFIED keeps the content width.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : contentWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // resolveSize applies the height spec the same way in one call.
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children of folded-away lines get an empty frame so they do not show
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
        int width = r - l;
        int top = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            // Right gravity subtracts the measured line width, margins and inner gaps included, so
            // the line ends at the right padding.
            int left = gravity == GRAVITY_RIGHT
                    ? width - getPaddingRight() - lineWidths.get(i) : getPaddingLeft();
            for (View child : lines.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop,
                        childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                // Moves past the child, its margins and one gap, matching how onMeasure summed the
                // line width.
                left += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin + horizontalSpacing;
            }
            // Each line is as tall as its tallest child with margins; shorter children sit at the
            // line's top.
            top += lineHeights.get(i) + verticalSpacing;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Zero margins, used for children added without params.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Keeps the margins when the given params already carry them; plain params get zero
        // margins.
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Anything else is rejected, so addView converts it through generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
