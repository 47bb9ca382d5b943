/*
 * A ViewPager that decides, gesture by gesture, whether its own horizontal swipes or a vertically
 * scrolling parent gets the touch, and turns single taps into an item index. onTouchEvent first
 * feeds each event to a GestureDetector, then compares movement against the down point. Horizontal
 * movement keeps the parent from intercepting; vertical movement hands the gesture to the parent
 * and hides it from the pager. Taps come back through onSingleTapUp, which reduces the current
 * page by the cached adapter's list size before calling the registered onSimpleClickListener.
 */
package com.galbelix.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galbelix.home.adapter.AssessmentProjectAdapter;
import com.galbelix.home.bean.HomeAssessmentBean;
import com.zenvotia.sdcommon.utils.SDLogUtils;

import java.util.ArrayList;

public class VPGalleryView extends ViewPager implements GestureDetector.OnGestureListener {
    /**
     * Receives every touch event with this view as its listener; of the callbacks, only
     * onSingleTapUp does any work.
     */
    private GestureDetector mDetector;
    private AssessmentProjectAdapter mInfoAdapter;

    /**
     * Origin of the current gesture; every move is measured against it.
     */
    private float downX = 0;
    private float downY = 0;

    /**
     * Becomes true once a move counts as vertical and is reset on each down; it decides whether
     * later moves and the release are hidden from the pager.
     */
    private boolean isScroll;

    public VPGalleryView(Context context) {
        super(context);
        isScroll = false;
        init(context);
    }

    public VPGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isScroll = false;
        init(context);
    }

    private void init(Context context) {
        mDetector = new GestureDetector(context, this);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Only this adapter type is cached; setting any other adapter keeps the earlier cached
        // reference.
        if (adapter instanceof AssessmentProjectAdapter) {
            this.mInfoAdapter = (AssessmentProjectAdapter) adapter;
        }
    }

    private final OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) { }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so re-attaching never registers it twice.
        addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector is fed before the switch, so taps are recognised whichever branch returns.
        mDetector.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下
                // After the reset, the break lets the down reach the final super call, so the
                // pager still tracks the gesture.
                isScroll = false;
                downX = ev.getX();//获取x坐标
                downY = ev.getY();//获取y坐标
                break;
            case MotionEvent.ACTION_MOVE: //移动
                // With one child or none, no ownership decision is made and the move goes straight
                // to the pager.
                if (getChildCount() > 1) {
                    float currentX = ev.getX();
                    float currentY = ev.getY();
                    // A horizontal difference wins only when it exceeds the vertical one. The
                    // vertical branches need more than 100 px. For example,
                    // down at (200,500) and move to (200,380) gives 120, which counts as vertical.
                    if (downX - currentX > Math.abs(downY - currentY)) {
                        // Horizontal wins here. For example, a down at (300,500) moving to
                        // (180,520) gives 120 > 20, so the pager keeps the swipe.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        isScroll = false;
                        SDLogUtils.d("zzz", "右滑");
                    } else if (currentX - downX > Math.abs(downY - currentY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        isScroll = false;
                        SDLogUtils.d("zzz", "左滑");
                    } else if (downY - currentY > 100) {// 上滑
                        getParent().requestDisallowInterceptTouchEvent(false);
                        isScroll = true;
                        SDLogUtils.d("zzz", "上滑");
                    } else if (currentY - downY > 100) {// 下滑
                        getParent().requestDisallowInterceptTouchEvent(false);
                        isScroll = true;
                        SDLogUtils.d("zzz", "下滑");
                    }
                }
                // Consuming the move without calling super keeps the pages from dragging while the
                // parent scrolls.
                if (isScroll) {
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isScroll) {//上下滑动切换 父级拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isScroll) {
                    // A copy of the release, turned into a cancel, makes the pager abandon its
                    // drag instead of settling; the copy is recycled after use.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
        // Reached only from the ACTION_DOWN break; every other case returns inside the switch.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) { return false; }

    @Override
    public void onShowPress(MotionEvent e) { }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Needs both a listener and a cached adapter with a non-empty list. For example, current
        // item 5 with 2 entries reports 1; the tap is consumed either way.
        if (listener != null && mInfoAdapter != null) {
            ArrayList<HomeAssessmentBean.ListBean> infos = mInfoAdapter.getListData();
            if (infos != null && infos.size() != 0) {
                listener.setOnSimpleClickListener(getCurrentItem() % infos.size());
            }
        }

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) { }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Set through setOnSimpleClickListener; it stays null until then, so taps report nothing.
     */
    private onSimpleClickListener listener;

    public void setOnSimpleClickListener(onSimpleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback receiving the tapped entry's index within the adapter's list.
     */
    public interface onSimpleClickListener {
        void setOnSimpleClickListener(int clickItemPosition);
    }
}
