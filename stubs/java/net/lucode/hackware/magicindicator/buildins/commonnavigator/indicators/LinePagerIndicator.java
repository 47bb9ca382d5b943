/*
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator; no
 * registry serves it). A small working replacement with only what this project calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A line at the bottom, under the selected title, sliding to the next title as the pages scroll.
 * By default it spans the title's width; MODE_EXACTLY draws it lineWidth wide, centred under the
 * title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * Fixed width from setLineWidth.
     */
    public static final int MODE_EXACTLY = 2;
    private static final int MODE_MATCH_EDGE = 0;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    /**
     * Title i uses colors[i % length]; between titles the color blends.
     */
    private int[] colors;

    private List<Rect> titleBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titleBounds.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(position, 0), titleBounds.size() - 1);
        int next = Math.min(current + 1, titleBounds.size() - 1);
        Rect from = titleBounds.get(current);
        Rect to = titleBounds.get(next);

        float fromLeft;
        float fromRight;
        float toLeft;
        float toRight;
        if (mode == MODE_EXACTLY) {
            fromLeft = from.exactCenterX() - lineWidth / 2;
            fromRight = from.exactCenterX() + lineWidth / 2;
            toLeft = to.exactCenterX() - lineWidth / 2;
            toRight = to.exactCenterX() + lineWidth / 2;
        } else {
            fromLeft = from.left;
            fromRight = from.right;
            toLeft = to.left;
            toRight = to.right;
        }
        // Both edges move linearly with positionOffset. The library lets start and end
        // interpolators shape this movement, but this stub has no setters for them.
        float left = fromLeft + (toLeft - fromLeft) * positionOffset;
        float right = fromRight + (toRight - fromRight) * positionOffset;
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());

        if (colors != null && colors.length > 0) {
            int fromColor = colors[current % colors.length];
            int toColor = colors[next % colors.length];
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, fromColor, toColor));
        }
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
