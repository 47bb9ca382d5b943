/*
 * Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator; no registry
 * serves it). A small working replacement with only what this project calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tab titles with an indicator under them, built from a CommonNavigatorAdapter when set on
 * a MagicIndicator, and driven by the page callbacks the MagicIndicator forwards. In adjust mode
 * the titles share the width; otherwise each keeps its own width and the row scrolls to keep the
 * selected title centred. With followTouch the indicator and row move along with a drag; without
 * it they move once the new page is selected. While disabled the row does not scroll by touch.
 */
public class CommonNavigator extends FrameLayout {

    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean followTouch = true;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();

    private int selectedIndex;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * position + offset of the last scroll callback, to tell the drag direction.
     */
    private float lastScrollPosition;
    /**
     * Set by onAttachToMagicIndicator, so a later setAdapter rebuilds at once.
     */
    private boolean attached;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            buildViews();
        }
    }

    /**
     * Called by MagicIndicator.setNavigator: builds the titles and indicator.
     */
    public void onAttachToMagicIndicator() {
        attached = true;
        buildViews();
    }

    private void buildViews() {
        removeAllViews();
        titleViews.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();

        // Titles sit above the indicator, so taps reach them
        FrameLayout content = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(context, i);
            if (!(titleView instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) titleView, lp);
            titleViews.add(titleView);
        }

        IPagerIndicator pagerIndicator = adapter.getIndicator(context);
        if (pagerIndicator instanceof View) {
            indicator = pagerIndicator;
            indicatorContainer.addView((View) pagerIndicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context) {
                @Override
                public boolean onInterceptTouchEvent(MotionEvent ev) {
                    return CommonNavigator.this.isEnabled() && super.onInterceptTouchEvent(ev);
                }

                @Override
                public boolean onTouchEvent(MotionEvent ev) {
                    return CommonNavigator.this.isEnabled() && super.onTouchEvent(ev);
                }
            };
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        // The selected title (the first, on a new navigator) starts selected, the rest not
        selectedIndex = Math.min(selectedIndex, Math.max(0, titleViews.size() - 1));
        lastScrollPosition = selectedIndex;
        for (int i = 0; i < titleViews.size(); i++) {
            if (i == selectedIndex) {
                titleViews.get(i).onSelected(i, titleViews.size());
            } else {
                titleViews.get(i).onDeselected(i, titleViews.size());
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(selectedIndex, 0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Titles are laid out now: hand their bounds to the indicator
        List<Rect> titleBounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            titleBounds.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds);
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            scrollToTitle(selectedIndex, 0, false);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleViews.isEmpty()) {
            return;
        }
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= lastScrollPosition;
        lastScrollPosition = scrollPosition;

        // The title of position is left and the next one entered, in proportion to the offset
        int count = titleViews.size();
        if (position >= 0 && position < count) {
            titleViews.get(position).onLeave(position, count, positionOffset, leftToRight);
        }
        if (position + 1 < count && positionOffset > 0) {
            titleViews.get(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
        }

        if (followTouch) {
            if (indicator != null) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            scrollToTitle(position, positionOffset, false);
        }
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        int count = titleViews.size();
        int lastIndex = selectedIndex;
        selectedIndex = position;
        if (lastIndex != position && lastIndex < count) {
            titleViews.get(lastIndex).onDeselected(lastIndex, count);
        }
        titleViews.get(position).onSelected(position, count);

        // Without followTouch, or with no scroll under way (a jump), move there now
        if (!followTouch || scrollState == SCROLL_STATE_IDLE) {
            if (indicator != null) {
                indicator.onPageScrolled(position, 0, 0);
            }
            scrollToTitle(position, 0, true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == SCROLL_STATE_IDLE && indicator != null) {
            // Settles exactly on the selected title
            indicator.onPageScrolled(selectedIndex, 0, 0);
        }
    }

    /**
     * Scrolls the row so the point between title position and the next (by offset) is centred.
     */
    private void scrollToTitle(int position, float offset, boolean smooth) {
        if (scrollView == null || titleContainer == null || titleContainer.getChildCount() == 0) {
            return;
        }
        int count = titleContainer.getChildCount();
        int current = Math.min(Math.max(position, 0), count - 1);
        int next = Math.min(current + 1, count - 1);
        View from = titleContainer.getChildAt(current);
        View to = titleContainer.getChildAt(next);
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        float toCenter = (to.getLeft() + to.getRight()) / 2f;
        int scrollX = (int) (fromCenter + (toCenter - fromCenter) * offset - scrollView.getWidth() / 2f);
        if (smooth) {
            scrollView.smoothScrollTo(scrollX, 0);
        } else {
            scrollView.scrollTo(scrollX, 0);
        }
    }
}
